package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method, so callers pass views they already found to the constructor and nothing
 * checks them against a layout.
 */
public final class LayoutJunkListBinding implements ViewBinding {

    public final Button actionButton;

    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutJunkListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button actionButton,
            @NonNull RecyclerView itemList
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
