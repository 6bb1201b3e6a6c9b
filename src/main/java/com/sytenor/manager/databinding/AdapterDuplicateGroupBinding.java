/*
 * Binds the adapter_duplicate_group layout: a LinearLayout root holding a text view and a
 * RecyclerView. inflate builds the tree and always passes it to bind, which finds both children by
 * ID and fails with the name of the first missing one. bind only stores the RecyclerView and sets
 * no adapter or layout manager on it, so the caller has to configure it after binding.
 */
package com.sytenor.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sytenor.manager.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class AdapterDuplicateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupText;

  /**
   * Plain reference to the inner list view. bind leaves its adapter and layout manager untouched.
   */
  @NonNull
  public final RecyclerView itemListView;

  private AdapterDuplicateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupText,
      @NonNull RecyclerView itemListView) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.itemListView = itemListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, for example the item view a RecyclerView holder wraps.
    return rootView;
  }

  @NonNull
  public static AdapterDuplicateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDuplicateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens on the next line when asked,
    // so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.adapter_duplicate_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDuplicateGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two lookups in order, groupText then itemListView. id always holds the ID being checked, so
    // the throw below reports whichever was missing first.
    missingId: {
      id = R.id.groupText;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.itemListView;
      RecyclerView itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterDuplicateGroupBinding((LinearLayout) rootView, groupText, itemListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
