package com.sytenor.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytenor.manager.R;

/**
 * Binds the result list; bind requires a RecyclerView under R.id.resultList.
 */
public final class LayoutLargeFileResultBinding implements ViewBinding {

    public final RecyclerView resultList;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutLargeFileResultBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView resultList
    ) {
        this.rootLayout = rootLayout;
        this.resultList = resultList;
    }

    @NonNull
    public static LayoutLargeFileResultBinding bind(@NonNull View rootView) {
        int id = R.id.resultList;
        RecyclerView resultList = (RecyclerView) ViewBindings.a(id, rootView);
        if (resultList != null) {
            // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
            return new LayoutLargeFileResultBinding((ConstraintLayout) rootView, resultList);
        }
        // This is reached only when no view came back for resultList, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
