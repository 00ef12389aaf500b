/*
 * Binds the item_new_user_info layout: its root RelativeLayout and five child views, among them
 * one ShapeTextView. inflate builds the tree, optionally adds it to a parent, then calls bind.
 * bind resolves the five ids in order and creates the binding only when all of them are present;
 * otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemNewUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemSex;

  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final TextView itemTime;

  private ItemNewUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull TextView itemName, @NonNull ShapeTextView itemSex, @NonNull ImageView itemStatus,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemSex = itemSex;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; with false the inflater returns this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_new_user_info, parent, false);
    // When true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_sex;
      // A view with this id that is not a ShapeTextView throws ClassCastException at this
      // assignment instead of the missing-view exception.
      ShapeTextView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_status;
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a RelativeLayout or this cast throws.
      return new ItemNewUserInfoBinding((RelativeLayout) rootView, itemAvatar, itemName, itemSex,
          itemStatus, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With item_time missing, the four earlier lookups pass and the message names item_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
