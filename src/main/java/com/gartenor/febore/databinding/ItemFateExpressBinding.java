/*
 * Holds the item_fate_express layout: a RelativeLayout root with seven required children,
 * including a CardView and two ShapeTextViews. inflate builds the tree and calls bind, which looks
 * up each child in turn. Bind either returns a binding holding all seven or throws naming the
 * first missing id.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

/**
 * A view binding class for the layout item_fate_express
 */
public final class ItemFateExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * A CardView rather than a plain layout class, so the view under item_avatar_group must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView itemAvatarGroup;

  @NonNull
  public final ShapeTextView itemChat;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ShapeTextView itemOnline;

  @NonNull
  public final TextView itemTime;

  /**
   * Its id is userSex, with no item_ prefix, and the field carries that name as it stands.
   */
  @NonNull
  public final ImageView userSex;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemFateExpressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull CardView itemAvatarGroup, @NonNull ShapeTextView itemChat,
      @NonNull TextView itemNickname, @NonNull ShapeTextView itemOnline, @NonNull TextView itemTime,
      @NonNull ImageView userSex) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarGroup = itemAvatarGroup;
    this.itemChat = itemChat;
    this.itemNickname = itemNickname;
    this.itemOnline = itemOnline;
    this.itemTime = itemTime;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFateExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFateExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes are read against it; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_fate_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFateExpressBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the failure path can report it.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_group;
      CardView itemAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarGroup == null) {
        break missingId;
      }

      id = R.id.item_chat;
      ShapeTextView itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_online;
      ShapeTextView itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // This is the last lookup. If only userSex were absent, the first six lookups succeed, this
      // break fires with id still R.id.userSex, and the message ends in id/userSex.
      id = R.id.userSex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      return new ItemFateExpressBinding((RelativeLayout) rootView, itemAvatar, itemAvatarGroup,
          itemChat, itemNickname, itemOnline, itemTime, userSex);
    }
    // Converts the id to its package:id/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
