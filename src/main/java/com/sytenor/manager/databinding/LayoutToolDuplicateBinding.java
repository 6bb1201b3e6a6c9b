/*
 * Gives typed access to the layout_tool_duplicate layout, a ConstraintLayout root with a Button
 * and a RecyclerView held in resultList. Both inflate overloads inflate
 * R.layout.layout_tool_duplicate and finish in bind, which resolves R.id.actionButton and then
 * R.id.resultList. A missing view makes bind throw a NullPointerException whose message names that
 * id, so bind does not return an instance with a null child.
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
    public static LayoutToolDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolDuplicateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a non-null parent give root layout params, and addView
        // then attaches it; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_tool_duplicate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolDuplicateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any null lookup breaks out of this block, skipping the return; id then names the failed
        // lookup, for example R.id.resultList when the button exists but the list does not.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutToolDuplicateBinding((ConstraintLayout) rootView, actionButton, resultList);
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
