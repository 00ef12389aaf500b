/*
 * Binds the five views of one collection card row of the third type: a CardView, two image views
 * and two text views. These are exposed as final fields with the RelativeLayout root. Both inflate
 * methods inflate the layout and then call bind. bind checks the ids in a fixed order and only
 * calls the private constructor once every view is found, so no field of a returned binding is
 * null. A missing view instead causes an exception naming its id.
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

public final class ItemCollectionType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so callers cannot build a binding from unchecked views.
   */
  private ItemCollectionType3Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemCollectionGroup, @NonNull ImageView itemImage,
      @NonNull ImageView itemImageLabel, @NonNull TextView itemTitle, @NonNull TextView itemUser) {
    this.rootView = rootView;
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
  public static ItemCollectionType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached and its layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent serves only for layout parameters, and a true
    // attachToParent below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // This id is camel case, unlike the underscored ids below, and must match the layout's
      // declaration exactly.
      id = R.id.itemCollectionGroup;
      CardView itemCollectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionGroup == null) {
        break missingId;
      }

      // The found view is typed as ImageView here. A view of an unrelated class under this id
      // would fail the cast rather than yield null.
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

      // With id set just before each lookup, a missing item_title leaves id at R.id.item_title.
      // The item_user lookup that follows never runs.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      // All five views exist at this point. The root must be a RelativeLayout for the cast to
      // succeed.
      return new ItemCollectionType3Binding((RelativeLayout) rootView, itemCollectionGroup,
          itemImage, itemImageLabel, itemTitle, itemUser);
    }
    // The resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
