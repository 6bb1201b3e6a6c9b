/*
 * Gives typed access to the layout_junk_list layout: a ConstraintLayout root holding a Button and
 * a RecyclerView. Both inflate overloads inflate R.layout.layout_junk_list and end in bind, which
 * resolves the two child views in order, button first. If either lookup returns null, bind throws
 * a NullPointerException that names the missing id, so bind does not return an instance with a
 * null child.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;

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
    public static LayoutJunkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJunkListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent provide layout params while
        // the addView call decides attachment; passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_junk_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJunkListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw; id
        // then holds the id whose lookup returned null, for example R.id.itemList when the button
        // was found but the list was not.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutJunkListBinding((ConstraintLayout) rootView, actionButton, itemList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
