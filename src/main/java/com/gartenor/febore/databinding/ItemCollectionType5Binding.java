/*
 * Binds the six views of one collection card row of the fifth type: an address text view, a
 * CardView, two image views, a title and a user text view. These are exposed as final fields
 * beside the RelativeLayout root. Both inflate methods inflate the layout and hand it to bind.
 * bind looks up each id in a fixed order and calls the private constructor only after all six
 * resolve, so every field of a returned binding is non-null. The first missing view stops the
 * lookups and is named in the thrown exception.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemCollectionType5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final CardView itemCollectionGroup;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUser;

  /**
   * Private, so construction happens only inside bind, after every argument has been checked.
   */
  private ItemCollectionType5Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAddress, @NonNull CardView itemCollectionGroup,
      @NonNull ImageView itemImage, @NonNull ImageView itemImageLabel, @NonNull TextView itemTitle,
      @NonNull TextView itemUser) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCollectionGroup = itemCollectionGroup;
    this.itemImage = itemImage;
    this.itemImageLabel = itemImageLabel;
    this.itemTitle = itemTitle;
    this.itemUser = itemUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionType5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached with its layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any parent passed only supplies layout
    // parameters, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_collection_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Unlike the other card types, this one checks item_address first. If the address view is
      // missing, the message names item_address even when other views are also absent.
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      // This id is camel case and must match the layout's declaration exactly, or the lookup
      // returns null.
      id = R.id.itemCollectionGroup;
      CardView itemCollectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionGroup == null) {
        break missingId;
      }

      // The view is returned as an ImageView. A different class under this id would fail the cast
      // instead of yielding null.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_label;
      ImageView itemImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLabel == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // This is the last of six lookups, and reaching the return below requires every earlier one
      // to have found its view.
      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ItemCollectionType5Binding((RelativeLayout) rootView, itemAddress,
          itemCollectionGroup, itemImage, itemImageLabel, itemTitle, itemUser);
    }
    // Resolves the id last assigned above, which is the one that failed, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
