/*
 * Wraps the item_mine_gift_item layout in an object that holds six of its child views, each found
 * and checked once. Both inflate overloads end in bind, which looks the children up by id in a
 * fixed order and only then calls the private constructor. So every child field of an existing
 * instance is non-null; a layout lacking any of the ids throws instead, naming the first absent
 * view.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.gartenor.febore.R;

public final class ItemMineGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final SquareImageView itemGift;

  @NonNull
  public final ShapeRelativeLayout itemGiftGroup;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final LinearLayout itemUserGroup;

  private ItemMineGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull SquareImageView itemGift, @NonNull ShapeRelativeLayout itemGiftGroup,
      @NonNull TextView itemGiftName, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemUserGroup) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemGift = itemGift;
    this.itemGiftGroup = itemGiftGroup;
    this.itemGiftName = itemGiftName;
    this.itemNickname = itemNickname;
    this.itemUserGroup = itemUserGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_gift_item, parent, false);
    // attachToRoot stays false even when a parent is given: the parent only supplies layout
    // params, and the inflater then returns this layout's own root rather than the parent, which
    // is what bind must receive.
    if (attachToParent) {
      // A true flag needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGiftItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_avatar;
      // The generic result is cast to ImageView on assignment, so a view with this id but another
      // type throws ClassCastException here instead of reaching the missing-view path.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_gift;
      SquareImageView itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_gift_group;
      ShapeRelativeLayout itemGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftGroup == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_user_group;
      LinearLayout itemUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemUserGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a RelativeLayout or this
      // cast throws.
      return new ItemMineGiftItemBinding((RelativeLayout) rootView, itemAvatar, itemGift,
          itemGiftGroup, itemGiftName, itemNickname, itemUserGroup);
    }
    // Turns the numeric id into its resource name so the error names the view, for example
    // "com.gartenor.febore:id/item_gift".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported: with item_gift and item_nickname both missing, the
    // checks stop at item_gift.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
