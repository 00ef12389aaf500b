/*
 * Holds direct references to the seventeen named child views of an item_dynamic layout whose root
 * is a RelativeLayout, so callers can fill them without searching by id each time. Both inflate
 * methods build the view tree and pass its root to bind. Bind looks up every required child and
 * stops at the first one missing; if none is missing, it hands all of them to the private
 * constructor at once. The object keeps nothing but these final references, so it stays valid for
 * as long as the inflated views do.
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

/**
 * A view binding class for the layout item_dynamic
 */
public final class ItemDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarCircle;

  @NonNull
  public final LinearLayout itemBottomGroup;

  /**
   * Typed as ShapeTextView rather than an android.widget class, so the view under item_chat must
   * be of that class or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeTextView itemChat;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemHugNum;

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
  public final LinearLayout itemNicknameGroup;

  @NonNull
  public final TextView itemReplyNum;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RelativeLayout itemTimeGroup;

  @NonNull
  public final TextView itemWatch;

  /**
   * Private, so every instance comes from bind with all views already checked; the arguments map
   * one to one onto the fields above.
   */
  private ItemDynamicBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemAddress,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemAvatarCircle,
      @NonNull LinearLayout itemBottomGroup, @NonNull ShapeTextView itemChat,
      @NonNull TextView itemContent, @NonNull TextView itemHugNum,
      @NonNull RelativeLayout itemImageGroup, @NonNull RecyclerView itemImageRecyclerView,
      @NonNull TextView itemLikeNum, @NonNull TextView itemMore, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemNicknameGroup, @NonNull TextView itemReplyNum,
      @NonNull TextView itemTime, @NonNull RelativeLayout itemTimeGroup,
      @NonNull TextView itemWatch) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemBottomGroup = itemBottomGroup;
    this.itemChat = itemChat;
    this.itemContent = itemContent;
    this.itemHugNum = itemHugNum;
    this.itemImageGroup = itemImageGroup;
    this.itemImageRecyclerView = itemImageRecyclerView;
    this.itemLikeNum = itemLikeNum;
    this.itemMore = itemMore;
    this.itemNickname = itemNickname;
    this.itemNicknameGroup = itemNicknameGroup;
    this.itemReplyNum = itemReplyNum;
    this.itemTime = itemTime;
    this.itemTimeGroup = itemTimeGroup;
    this.itemWatch = itemWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from. The root's
    // layout_ attributes are therefore ignored until a parent gives it params when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's root and not the
    // parent. The parent still lets the root's layout_ attributes become LayoutParams of the
    // parent's kind.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    // Attaching is done by hand afterward; passing true with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a failed lookup it still names the view that
    // was missing.
    int id;
    // Every break leaves this labelled block and falls through to the exception below; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.item_address;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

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

      // Lookups run in field order and stop at the first miss. If item_more and item_watch were
      // both absent, only item_more is reported.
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

      id = R.id.item_nickname_group;
      LinearLayout itemNicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameGroup == null) {
        break missingId;
      }

      id = R.id.item_reply_num;
      TextView itemReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyNum == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_time_group;
      RelativeLayout itemTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeGroup == null) {
        break missingId;
      }

      id = R.id.item_watch;
      TextView itemWatch = ViewBindings.findChildViewById(rootView, id);
      if (itemWatch == null) {
        break missingId;
      }

      // The root cast runs only once all seventeen children were found.
      return new ItemDynamicBinding((RelativeLayout) rootView, itemAddress, itemAvatar,
          itemAvatarCircle, itemBottomGroup, itemChat, itemContent, itemHugNum, itemImageGroup,
          itemImageRecyclerView, itemLikeNum, itemMore, itemNickname, itemNicknameGroup,
          itemReplyNum, itemTime, itemTimeGroup, itemWatch);
    }
    // getResourceName turns the integer id into its full name of the form package:id/entry. For a
    // missing item_time this gives the message "Missing required view with ID:
    // <package>:id/item_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
