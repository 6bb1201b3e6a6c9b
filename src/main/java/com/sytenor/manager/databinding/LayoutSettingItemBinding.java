/*
 * Binds the layout_setting_item layout: a ShapeLinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree from R.layout.layout_setting_item and delegates to bind, which
 * also works on a tree inflated elsewhere. bind looks up the icon first and the label second, and
 * throws a NullPointerException naming whichever id it fails to find.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.sytenor.manager.R;

public final class LayoutSettingItemBinding implements ViewBinding {

    /**
     * Filled from the view with id R.id.settingIcon, which differs from the field name.
     */
    public final ImageView icon;

    public final TextView label;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    public LayoutSettingItemBinding(
            @NonNull ShapeLinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull TextView label
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static LayoutSettingItemBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so when the icon is found but R.id.label is not, the
        // exception message carries the resource name of R.id.label.
        int id = R.id.settingIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // Throws ClassCastException if the layout's root is not a ShapeLinearLayout.
                return new LayoutSettingItemBinding((ShapeLinearLayout) rootView, icon, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to addView below, while a non-null parent still supplies layout
        // params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootLayout;
    }
}
