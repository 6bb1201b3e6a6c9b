package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method; the caller supplies the button and list, and no lookup or type check
 * happens here.
 */
public final class LayoutLargeFileBinding implements ViewBinding {

    public final Button actionButton;

    public final RecyclerView fileList;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutLargeFileBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull RecyclerView fileList
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
