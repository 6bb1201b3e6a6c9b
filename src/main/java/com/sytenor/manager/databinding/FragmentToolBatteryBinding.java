/*
 * Binds the fragment_tool_battery layout: a LinearLayout root holding six text views for level,
 * charge, capacity, health, voltage and temperature. inflate always creates the tree through
 * LayoutInflater and hands it to bind. bind looks up the six IDs in that order and builds the
 * binding only when every one is found; otherwise it throws naming the first absent ID. The
 * binding only stores references; callers write the text.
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

public final class FragmentToolBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six TextViews; the fields are listed in the same order bind searches for them.
   */
  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView voltageText;

  /**
   * Last lookup in bind; a missing temperatureText is reported only after the other five were
   * found.
   */
  @NonNull
  public final TextView temperatureText;

  private FragmentToolBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView levelText,
      @NonNull TextView chargeText,
      @NonNull TextView capacityText,
      @NonNull TextView healthText,
      @NonNull TextView voltageText,
      @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.levelText = levelText;
    this.chargeText = chargeText;
    this.capacityText = capacityText;
    this.healthText = healthText;
    this.voltageText = voltageText;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentToolBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The actual add is the explicit
    // addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tool_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The shared id variable is overwritten before each lookup, so when a null result breaks out,
    // id names that view.
    missingId: {
      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.chargeText;
      TextView chargeText = ViewBindings.findChildViewById(rootView, id);
      if (chargeText == null) {
        break missingId;
      }

      id = R.id.capacityText;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.healthText;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.voltageText;
      TextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // Reached only after all six lookups. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentToolBatteryBinding((LinearLayout) rootView,
          levelText,
          chargeText,
          capacityText,
          healthText,
          voltageText,
          temperatureText);
    }
    // Example: if healthText is missing, the fourth lookup breaks out, voltageText and
    // temperatureText are never searched, and the message ends with healthText's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
