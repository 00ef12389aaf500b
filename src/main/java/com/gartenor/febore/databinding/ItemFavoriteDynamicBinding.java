/*
 * Holds the item_favorite_dynamic layout: a RelativeLayout root with ten required child views kept
 * as final fields. Both inflate methods create the views and delegate to bind, which fetches each
 * child by id in field order. On the first null it leaves its labelled block and throws with that
 * id's name. When all ten are present, it returns a new binding from the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * A view binding class for the layout item_favorite_dynamic
 */
public final class ItemFavoriteDynamicBinding implements ViewBinding {
  /**
   * The inflated root, returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout itemImageGroup;

  /**
   * Typed RecyclerView, so the view under item_image_recyclerView must be that class or a
   * subclass. The id's mixed case appears in the field name.
   */
  @NonNull
  public final RecyclerView itemImageRecyclerView;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final LinearLayout itemSingleGroup;

  @NonNull
  public final TextView itemTime;

  /**
   * Only bind calls this, with views already confirmed non-null, so the fields need no further
   * checks.
   */
  private ItemFavoriteDynamicBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemAddress,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull ImageView itemImage,
      @NonNull RelativeLayout itemImageGroup, @NonNull RecyclerView itemImageRecyclerView,
      @NonNull TextView itemNickname, @NonNull ImageView itemPlay,
      @NonNull LinearLayout itemSingleGroup, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemImageGroup = itemImageGroup;
    this.itemImageRecyclerView = itemImageRecyclerView;
    this.itemNickname = itemNickname;
    this.itemPlay = itemPlay;
    this.itemSingleGroup = itemSingleGroup;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then has no layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own RelativeLayout whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_favorite_dynamic, parent, false);
    // Manual attachment; it needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteDynamicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and is available to
    // build the message.
    int id;
    missingId: {
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // item_image and item_image_group are different ids. A layout holding only the group fails
      // here, before item_image_group is ever looked up.
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_group;
      RelativeLayout itemImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemImageGroup == null) {
        break missingId;
      }

      id = R.id.item_image_recyclerView;
      RecyclerView itemImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      id = R.id.item_single_group;
      LinearLayout itemSingleGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleGroup == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all ten
      // lookups have passed.
      return new ItemFavoriteDynamicBinding((RelativeLayout) rootView, itemAddress, itemAvatar,
          itemContent, itemImage, itemImageGroup, itemImageRecyclerView, itemNickname, itemPlay,
          itemSingleGroup, itemTime);
    }
    // For a missing item_play, the message reads "Missing required view with ID:
    // <package>:id/item_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
