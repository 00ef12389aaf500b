/*
 * Binds the item_new_friend layout to ten typed child views, held in final public fields next to
 * the private root. Callers go through inflate, which creates the hierarchy and hands its root to
 * bind, or they call bind on an existing view. bind checks the ten ids in field declaration order,
 * stops at the first one it cannot find and throws with that id's name; otherwise it constructs
 * the binding in one step. No field is reassigned, so a binding stays tied to the views it was
 * created with.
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

public final class ItemNewFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemAvatarGroup;

  @NonNull
  public final TextView itemAvatarText;

  @NonNull
  public final ImageView itemNewFriendAvatar;

  @NonNull
  public final ShapeTextView itemNewFriendBtn1;

  @NonNull
  public final ShapeTextView itemNewFriendBtn2;

  @NonNull
  public final TextView itemNewFriendContent;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View itemNewFriendLine;

  @NonNull
  public final TextView itemNewFriendNickname;

  @NonNull
  public final TextView itemNewFriendStatus;

  @NonNull
  public final TextView itemNewFriendTime;

  /**
   * Takes ten children plus the root, all null-checked beforehand by bind, which is its sole
   * caller.
   */
  private ItemNewFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAvatarGroup, @NonNull TextView itemAvatarText,
      @NonNull ImageView itemNewFriendAvatar, @NonNull ShapeTextView itemNewFriendBtn1,
      @NonNull ShapeTextView itemNewFriendBtn2, @NonNull TextView itemNewFriendContent,
      @NonNull View itemNewFriendLine, @NonNull TextView itemNewFriendNickname,
      @NonNull TextView itemNewFriendStatus, @NonNull TextView itemNewFriendTime) {
    this.rootView = rootView;
    this.itemAvatarGroup = itemAvatarGroup;
    this.itemAvatarText = itemAvatarText;
    this.itemNewFriendAvatar = itemNewFriendAvatar;
    this.itemNewFriendBtn1 = itemNewFriendBtn1;
    this.itemNewFriendBtn2 = itemNewFriendBtn2;
    this.itemNewFriendContent = itemNewFriendContent;
    this.itemNewFriendLine = itemNewFriendLine;
    this.itemNewFriendNickname = itemNewFriendNickname;
    this.itemNewFriendStatus = itemNewFriendStatus;
    this.itemNewFriendTime = itemNewFriendTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a standalone root that the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, while the parent argument still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_new_friend, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFriendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_avatar_group;
      // The lookup skips rootView itself and searches below it, so the root cannot stand in for
      // this RelativeLayout even though both have the same type.
      RelativeLayout itemAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarGroup == null) {
        break missingId;
      }

      id = R.id.item_avatar_text;
      TextView itemAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText == null) {
        break missingId;
      }

      // This id is spelled itemNewFriend_avatar, unlike the item_ ids above; the layout must
      // declare exactly this name or the lookup returns null.
      id = R.id.itemNewFriend_avatar;
      ImageView itemNewFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendAvatar == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_btn1;
      ShapeTextView itemNewFriendBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendBtn1 == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_btn2;
      ShapeTextView itemNewFriendBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendBtn2 == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_content;
      TextView itemNewFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendContent == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_line;
      View itemNewFriendLine = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendLine == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_nickname;
      TextView itemNewFriendNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendNickname == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_status;
      TextView itemNewFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendStatus == null) {
        break missingId;
      }

      id = R.id.itemNewFriend_time;
      TextView itemNewFriendTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFriendTime == null) {
        break missingId;
      }

      // All ten checks have passed; the remaining risk is the cast, which throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemNewFriendBinding((RelativeLayout) rootView, itemAvatarGroup, itemAvatarText,
          itemNewFriendAvatar, itemNewFriendBtn1, itemNewFriendBtn2, itemNewFriendContent,
          itemNewFriendLine, itemNewFriendNickname, itemNewFriendStatus, itemNewFriendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout holding the first four views but lacking itemNewFriend_btn2 arrives
    // here with id equal to R.id.itemNewFriend_btn2, and the message ends in
    // id/itemNewFriend_btn2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
