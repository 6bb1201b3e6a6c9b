/*
 * Wraps the layout_empty layout, whose ConstraintLayout root holds one required TextView with id
 * R.id.emptyText. inflate builds the tree from R.layout.layout_empty and passes it to bind; bind
 * can also be called on a tree inflated elsewhere. bind returns an instance only when that
 * TextView is found, and otherwise throws.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

public final class LayoutEmptyBinding implements ViewBinding {

    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutEmptyBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        int id = R.id.emptyText;
        // Searches the views under rootView for the id; a null result leads to the
        // NullPointerException below, whose message carries the id's resource name.
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutEmptyBinding((ConstraintLayout) rootView, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false defers attachment to addView below, while a non-null parent still supplies
        // layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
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
