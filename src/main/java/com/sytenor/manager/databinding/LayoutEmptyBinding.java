package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytenor.manager.R;

/**
 * Views of the empty layout; bind rejects a root that lacks emptyText.
 */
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
        TextView emptyText = (TextView) ViewBindings.a(id, rootView);
        if (emptyText != null) {
            // The cast throws ClassCastException unless the root view is a ConstraintLayout.
            return new LayoutEmptyBinding((ConstraintLayout) rootView, emptyText);
        }
        // This is reached only when the lookup returned null, and the message carries the resource
        // name of emptyText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
