/*
 * Wraps a friend-list item layout with a RelativeLayout root. It exposes six descendants: two
 * ImageViews, a ShapeLinearLayout and three TextViews. The inflate overloads end in bind, which
 * finds each descendant by id in a fixed order and throws naming the first missing id. It casts
 * the root to RelativeLayout only after all six are found.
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

import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.gartenor.febore.R;

public final class MarkingFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * itemAvatar and itemAvatarCircle are found under separate ids, so both must exist in the
   * layout.
   */
  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarCircle;

  /**
   * The view carrying item_btn must be a ShapeLinearLayout or a subclass of it; the typed
   * assignment in bind casts it.
   */
  @NonNull
  public final ShapeLinearLayout itemBtn;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemSign;

  /**
   * The constructor is private and only bind calls it, so no field can be null.
   */
  private MarkingFriendItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatarCircle, @NonNull ShapeLinearLayout itemBtn,
      @NonNull TextView itemContent, @NonNull TextView itemName, @NonNull TextView itemSign) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemBtn = itemBtn;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.itemSign = itemSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkingFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkingFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while inflation stays detached, and attachment
    // is done by hand. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.marking_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkingFriendItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run avatar, avatar circle, button, content, name, sign, and the first null
    // breaks out with id set to that view.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_circle;
      ImageView itemAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarCircle == null) {
        break missingId;
      }

      id = R.id.item_btn;
      // A view with this id of another class fails with a ClassCastException at this assignment,
      // not at the null check.
      ShapeLinearLayout itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Example: the first five views are found but item_sign is missing, so id holds
      // R.id.item_sign and the message names it.
      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      // The root cast is the last step, after every child lookup succeeded.
      return new MarkingFriendItemBinding((RelativeLayout) rootView, itemAvatar, itemAvatarCircle,
          itemBtn, itemContent, itemName, itemSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
