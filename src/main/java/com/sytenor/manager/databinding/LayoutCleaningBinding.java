/*
 * Holds typed references to the views of the layout_cleaning layout: a ConstraintLayout root, a
 * LottieAnimationView and two TextViews. Callers get an instance from inflate, which builds the
 * tree from R.layout.layout_cleaning and hands it to bind, or from bind on a tree they already
 * inflated. bind resolves the three child ids in a fixed order and throws NullPointerException
 * naming the first one it cannot find, so an instance it returns has no null child field.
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

public final class LayoutCleaningBinding implements ViewBinding {

    /**
     * Filled from the view with id R.id.lottieAnimation; the field name and the id differ.
     */
    public final LottieAnimationView cleaningAnimation;

    public final TextView firstText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final TextView secondText;

    public LayoutCleaningBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView cleaningAnimation,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.rootLayout = rootLayout;
        this.cleaningAnimation = cleaningAnimation;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static LayoutCleaningBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that after a failed lookup it still holds the
        // failing id; for example, if the animation is found but firstText is not, the exception
        // message ends with the resource name of R.id.firstText.
        int id = R.id.lottieAnimation;
        LottieAnimationView cleaningAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (cleaningAnimation != null) {
            id = R.id.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                id = R.id.secondText;
                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new LayoutCleaningBinding((ConstraintLayout) rootView, cleaningAnimation, firstText, secondText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutCleaningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCleaningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves attaching to the addView call below, while a non-null parent
        // still lets the inflater build layout params for root; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_cleaning, parent, false);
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
