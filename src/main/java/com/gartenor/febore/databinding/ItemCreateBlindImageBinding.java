/*
 * Binds the item_create_blind_image layout's delete and image ImageViews to final fields on a
 * RelativeLayout root; both inflate overloads end in bind, which returns the holder only when both
 * IDs resolve.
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

import com.gartenor.febore.R;

public final class ItemCreateBlindImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImage;

  private ItemCreateBlindImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDelete, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateBlindImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateBlindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the layout's own root is returned; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_blind_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateBlindImageBinding bind(@NonNull View rootView) {
    int id;
    // Checks item_delete before item_image, so a layout missing both reports item_delete.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The same item_image ID is bound as a SquareImageView in ItemCosManagerBinding, but here
      // any ImageView satisfies the lookup.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new ItemCreateBlindImageBinding((RelativeLayout) rootView, itemDelete, itemImage);
    }
    // id still holds the failing lookup's ID, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
