/*
 * Binds the layout_top_bar layout: a ConstraintLayout root with an ImageView and a title TextView.
 * inflate creates the tree from R.layout.layout_top_bar and hands it to bind, which callers can
 * also use on a view they inflated themselves. bind looks up R.id.icon and then R.id.titleText and
 * throws a NullPointerException naming the first id that returns null.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

public final class LayoutTopBarBinding implements ViewBinding {

    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public LayoutTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View rootView) {
        // id holds the current lookup's id, so a missing title after a found icon yields a message
        // with the resource name of R.id.titleText.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // Throws ClassCastException if rootView is not a ConstraintLayout.
                return new LayoutTopBarBinding((ConstraintLayout) rootView, icon, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a non-null parent supply layout params before addView
        // attaches root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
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
