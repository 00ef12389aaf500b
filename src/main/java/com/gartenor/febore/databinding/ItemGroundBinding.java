/*
 * Wraps one inflated item_ground layout, whose root is a RelativeLayout, and holds a typed
 * reference to each of its seventeen required child views so callers can use them without repeated
 * lookups. Both inflate overloads build the view and pass it to bind. bind looks up every child by
 * id in a fixed order and calls the private constructor only after all of them are found, so a
 * binding never exists with a view missing. If any lookup fails, bind throws a
 * NullPointerException naming the first id it could not find.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemGroundBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a layout with a root of another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor from bind's lookup of the matching R.id
   * entry and never reassigned, so callers can read any of them without a null check.
   */
  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final LinearLayout itemBottomGroup;

  @NonNull
  public final ShapeTextView itemChat;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemHugNum;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout itemImageGroup;

  @NonNull
  public final RecyclerView itemImageRecyclerView;

  @NonNull
  public final TextView itemLikeNum;

  @NonNull
  public final TextView itemMore;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final TextView itemReplyNum;

  @NonNull
  public final LinearLayout itemSingleGroup;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemWatch;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * was found before it is stored.
   */
  private ItemGroundBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemAddress,
      @NonNull ImageView itemAvatar, @NonNull LinearLayout itemBottomGroup,
      @NonNull ShapeTextView itemChat, @NonNull TextView itemContent, @NonNull TextView itemHugNum,
      @NonNull ImageView itemImage, @NonNull RelativeLayout itemImageGroup,
      @NonNull RecyclerView itemImageRecyclerView, @NonNull TextView itemLikeNum,
      @NonNull TextView itemMore, @NonNull TextView itemNickname, @NonNull ImageView itemPlay,
      @NonNull TextView itemReplyNum, @NonNull LinearLayout itemSingleGroup,
      @NonNull TextView itemTime, @NonNull TextView itemWatch) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAvatar = itemAvatar;
    this.itemBottomGroup = itemBottomGroup;
    this.itemChat = itemChat;
    this.itemContent = itemContent;
    this.itemHugNum = itemHugNum;
    this.itemImage = itemImage;
    this.itemImageGroup = itemImageGroup;
    this.itemImageRecyclerView = itemImageRecyclerView;
    this.itemLikeNum = itemLikeNum;
    this.itemMore = itemMore;
    this.itemNickname = itemNickname;
    this.itemPlay = itemPlay;
    this.itemReplyNum = itemReplyNum;
    this.itemSingleGroup = itemSingleGroup;
    this.itemTime = itemTime;
    this.itemWatch = itemWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which bind needs; the parent still supplies layout params, and attaching is done
    // below with addView only when asked.
    View root = inflater.inflate(R.layout.item_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroundBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it still holds the id of the
    // view that was not found.
    int id;
    // Labelled block: a failed lookup breaks to the error path after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.item_address;
      // Searches the root's descendants; the result is cast to the declared type, so a view with
      // this id but a different class throws ClassCastException instead of reaching the error
      // path.
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bottom_group;
      LinearLayout itemBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomGroup == null) {
        break missingId;
      }

      id = R.id.item_chat;
      ShapeTextView itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_hug_num;
      TextView itemHugNum = ViewBindings.findChildViewById(rootView, id);
      if (itemHugNum == null) {
        break missingId;
      }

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

      id = R.id.item_like_num;
      TextView itemLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeNum == null) {
        break missingId;
      }

      id = R.id.item_more;
      TextView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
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

      id = R.id.item_reply_num;
      TextView itemReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyNum == null) {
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

      // The order of the checks decides which id is reported when several are missing: if both
      // item_time and item_watch are absent, the error names item_time.
      id = R.id.item_watch;
      TextView itemWatch = ViewBindings.findChildViewById(rootView, id);
      if (itemWatch == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded.
      return new ItemGroundBinding((RelativeLayout) rootView, itemAddress, itemAvatar,
          itemBottomGroup, itemChat, itemContent, itemHugNum, itemImage, itemImageGroup,
          itemImageRecyclerView, itemLikeNum, itemMore, itemNickname, itemPlay, itemReplyNum,
          itemSingleGroup, itemTime, itemWatch);
    }
    // Converts the numeric id back into its full resource name of the form package:id/entry, e.g.
    // com.gartenor.febore:id/item_watch, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
