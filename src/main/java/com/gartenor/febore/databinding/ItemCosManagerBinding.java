/*
 * Binds the item_cos_manager layout's two required children, a SquareImageView and an ImageView,
 * to final fields on a RelativeLayout root; inflate hands the root to bind, which throws for the
 * first missing child.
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

public final class ItemCosManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView itemImage;

  @NonNull
  public final ImageView itemPlay;

  private ItemCosManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView itemImage, @NonNull ImageView itemPlay) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemPlay = itemPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCosManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCosManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout itself is returned; addView attaches it only when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cos_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCosManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then play; if item_image is missing, item_play is not checked and
    // the message names R.id.item_image.
    missingId: {
      id = R.id.item_image;
      // The found view must be a SquareImageView; a plain ImageView with this ID fails the cast on
      // assignment.
      SquareImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, else this cast throws ClassCastException.
      return new ItemCosManagerBinding((RelativeLayout) rootView, itemImage, itemPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
