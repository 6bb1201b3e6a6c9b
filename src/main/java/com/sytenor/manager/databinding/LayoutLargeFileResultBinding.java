/*
 * Wraps the layout_large_file_result layout, a ConstraintLayout root with one required
 * RecyclerView bound from R.id.resultList. inflate creates the tree from
 * R.layout.layout_large_file_result and passes it to bind, which can also be called on an existing
 * tree. bind returns an instance when the list is found and throws NullPointerException otherwise.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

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
        // Searches the views under rootView; null means the layout lacks R.id.resultList, and the
        // message below then carries that id's resource name.
        RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (resultList != null) {
            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutLargeFileResultBinding((ConstraintLayout) rootView, resultList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutLargeFileResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLargeFileResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to addView below, while a non-null parent still supplies layout
        // params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_large_file_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
