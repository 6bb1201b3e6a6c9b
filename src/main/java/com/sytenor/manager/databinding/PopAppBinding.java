/*
 * Binds the pop_app layout, a LinearLayout root holding three TextViews named uninstall, share and
 * playStore, to final fields that callers can attach click handlers to. inflate produces the view
 * tree and routes it through bind. bind resolves the three ids in order and either returns a
 * binding or throws NullPointerException naming the first id not found.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PopAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uninstall;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView playStore;

  private PopAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uninstall,
      @NonNull TextView share,
      @NonNull TextView playStore) {
    this.rootView = rootView;
    this.uninstall = uninstall;
    this.share = share;
    this.playStore = playStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is passed, so the parent only
    // shapes the root's layout params. The manual addView below runs only when attachToParent is
    // set, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.uninstall;
      TextView uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.playStore;
      TextView playStore = ViewBindings.findChildViewById(rootView, id);
      if (playStore == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new PopAppBinding((LinearLayout) rootView, uninstall, share, playStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
