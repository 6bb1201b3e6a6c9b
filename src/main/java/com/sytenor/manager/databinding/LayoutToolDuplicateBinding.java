package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method, so callers build it from views they already hold and nothing verifies
 * them.
 */
public final class LayoutToolDuplicateBinding implements ViewBinding {

    public final Button actionButton;

    public final RecyclerView resultList;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutToolDuplicateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull RecyclerView resultList
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.resultList = resultList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
