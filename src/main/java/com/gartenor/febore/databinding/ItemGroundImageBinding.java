/*
 * Binds the item_ground_image layout, a RelativeLayout root holding a SquareImageView and an
 * ImageView, to two typed fields. inflate builds the view and bind looks up both children by id;
 * if either is absent, bind throws a NullPointerException with that id's resource name instead of
 * creating the object.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

public final class ItemGroundImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView itemGroundImage;

  @NonNull
  public final ImageView itemGroundImagePlay;

  private ItemGroundImageBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView itemGroundImage, @NonNull ImageView itemGroundImagePlay) {
    this.rootView = rootView;
    this.itemGroundImage = itemGroundImage;
    this.itemGroundImagePlay = itemGroundImagePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; when asked,
    // attaching to the parent is done afterwards through addView.
    View root = inflater.inflate(R.layout.item_ground_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroundImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if itemGroundImage is found but itemGroundImagePlay is
    // not, the error reports itemGroundImagePlay.
    missingId: {
      id = R.id.itemGroundImage;
      SquareImageView itemGroundImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGroundImage == null) {
        break missingId;
      }

      id = R.id.itemGroundImagePlay;
      ImageView itemGroundImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (itemGroundImagePlay == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemGroundImageBinding((RelativeLayout) rootView, itemGroundImage,
          itemGroundImagePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
