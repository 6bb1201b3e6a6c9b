/*
 * Binds the fragment_single_explore layout: a ShapeConstraintLayout root, stored as rootLayout,
 * with one ShapeButton, exploreButton. bind throws if the button is missing.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.sytenor.manager.R;

public final class FragmentSingleExploreBinding implements ViewBinding {
  /**
   * The root field here is named rootLayout rather than rootView; getRoot returns it.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeButton exploreButton;

  public FragmentSingleExploreBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeButton exploreButton) {
    this.rootLayout = rootLayout;
    this.exploreButton = exploreButton;
  }

  @NonNull
  public static FragmentSingleExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind to cast.
    View root = inflater.inflate(R.layout.fragment_single_explore, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.exploreButton;
      // A view with this ID that is not a ShapeButton fails the assignment with
      // ClassCastException.
      ShapeButton exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      // The root cast runs only once the button is found; a different root type throws here.
      return new FragmentSingleExploreBinding((ShapeConstraintLayout) rootView, exploreButton);
    }
    // Example: without exploreButton the message ends in package:id/exploreButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final ShapeConstraintLayout getRoot() {
    return rootLayout;
  }
}
