/*
 * Binds the adapter_explore_main_fragment layout: a LinearLayout root with a cover image and two
 * text views. inflate creates the tree, optionally adds it to a parent, and then calls bind. bind
 * resolves imgCover, tvTitle and tvNext in that order, and each must exist, or it throws naming
 * the first one missing. Instances come only from bind, so all three fields are always set.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AdapterExploreMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found under R.id.imgCover; bind stores it without changing its image.
   */
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNext;

  private AdapterExploreMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCover,
      @NonNull TextView tvTitle,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExploreMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExploreMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the view is added
    // once, by the explicit addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_explore_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExploreMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block replaces a chain of else branches: a null result breaks out with id
    // naming the missing view, and a full pass returns inside the block.
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new AdapterExploreMainFragmentBinding((LinearLayout) rootView,
          imgCover,
          tvTitle,
          tvNext);
    }
    // Example: if only tvNext is absent, the first two lookups succeed, id is R.id.tvNext, and the
    // message ends with tvNext's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
