/*
 * Binds the layout_tool_scanning layout: a ConstraintLayout root containing a LottieAnimationView
 * and a TextView. inflate builds the tree from R.layout.layout_tool_scanning and passes it to
 * bind, which can also wrap an existing tree. bind resolves the animation before the status text
 * and throws a NullPointerException naming the first id it cannot find.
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
import com.airbnb.lottie.LottieAnimationView;
import com.sytenor.manager.R;

public final class LayoutToolScanningBinding implements ViewBinding {

    /**
     * Filled from the view with id R.id.lottieAnimation, not an id matching the field name.
     */
    public final LottieAnimationView scanAnimation;

    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutToolScanningBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView scanAnimation,
            @NonNull TextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.scanAnimation = scanAnimation;
        this.statusText = statusText;
    }

    @NonNull
    public static LayoutToolScanningBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if the animation is found but the status text is
        // not, the message names R.id.statusText.
        int id = R.id.lottieAnimation;
        LottieAnimationView scanAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (scanAnimation != null) {
            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText != null) {
                // Throws ClassCastException if rootView is not a ConstraintLayout.
                return new LayoutToolScanningBinding((ConstraintLayout) rootView, scanAnimation, statusText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutToolScanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolScanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to addView below, while a non-null parent still supplies layout
        // params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_tool_scanning, parent, false);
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
