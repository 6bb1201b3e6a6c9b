package com.sytenor.manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class AdapterAppBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Two ImageViews and three TextViews share types, so argument order decides the fields.
   * iconImage is the second image and nameText the last text.
   */
  public AdapterAppBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView iconImage, @NonNull TextView nameSizeText, @NonNull TextView sizeText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
