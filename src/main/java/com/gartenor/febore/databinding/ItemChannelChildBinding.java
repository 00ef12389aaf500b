/*
 * Binds the five required child views of item_channel_child. inflate builds the layout and hands
 * its root to bind, which finds each view by id and constructs the binding only when all five are
 * present, throwing otherwise.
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

import com.gartenor.febore.R;

public final class ItemChannelChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemAvatarText;

  @NonNull
  public final TextView itemChannelContent;

  /**
   * Typed as plain View, so any view class with the id item_line satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNickname;

  /**
   * Reached only from bind, after all five views were found.
   */
  private ItemChannelChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull TextView itemAvatarText, @NonNull TextView itemChannelContent,
      @NonNull View itemLine, @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarText = itemAvatarText;
    this.itemChannelContent = itemChannelContent;
    this.itemLine = itemLine;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this item's root. If attaching is requested, it happens
    // just below through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // Ids here mix styles (itemAvatar_text, itemChannel_content beside item_avatar); each must
      // match the layout exactly, or bind throws for that name.
      id = R.id.itemAvatar_text;
      TextView itemAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText == null) {
        break missingId;
      }

      id = R.id.itemChannel_content;
      TextView itemChannelContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelContent == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemChannelChildBinding((RelativeLayout) rootView, itemAvatar, itemAvatarText,
          itemChannelContent, itemLine, itemNickname);
    }
    // id still holds the value from the failing lookup, so the message names that view, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
