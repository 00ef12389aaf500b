/*
 * Wraps the item_recommend_channel layout, a RelativeLayout root with six required child views: an
 * avatar image, three text views and two divider views. Its resource IDs use an itemSearchChannel_
 * prefix mixing camel case and underscores, and the fields carry the same names in camel case.
 * inflate produces the root and passes it to bind, which checks each ID before building the
 * instance, so every field is non-null.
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

public final class ItemRecommendChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name comes from the ID itemSearchChannel_avatar with the underscore removed and the
   * next letter capitalized.
   */
  @NonNull
  public final ImageView itemSearchChannelAvatar;

  @NonNull
  public final TextView itemSearchChannelAvatarText;

  @NonNull
  public final TextView itemSearchChannelContent;

  /**
   * Typed as plain View, like itemSearchChannelLine2, so these lookups accept any view class and
   * fail only when the ID is absent.
   */
  @NonNull
  public final View itemSearchChannelLine1;

  @NonNull
  public final View itemSearchChannelLine2;

  @NonNull
  public final TextView itemSearchChannelNickname;

  private ItemRecommendChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSearchChannelAvatar, @NonNull TextView itemSearchChannelAvatarText,
      @NonNull TextView itemSearchChannelContent, @NonNull View itemSearchChannelLine1,
      @NonNull View itemSearchChannelLine2, @NonNull TextView itemSearchChannelNickname) {
    this.rootView = rootView;
    this.itemSearchChannelAvatar = itemSearchChannelAvatar;
    this.itemSearchChannelAvatarText = itemSearchChannelAvatarText;
    this.itemSearchChannelContent = itemSearchChannelContent;
    this.itemSearchChannelLine1 = itemSearchChannelLine1;
    this.itemSearchChannelLine2 = itemSearchChannelLine2;
    this.itemSearchChannelNickname = itemSearchChannelNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to turn them into
    // LayoutParams, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes attachToRoot false, and attaching happens only through the
    // addView below. parent must therefore be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendChannelBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the search, so a break leaves id pointing at the
    // first view that could not be found.
    missingId: {
      id = R.id.itemSearchChannel_avatar;
      ImageView itemSearchChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelAvatar == null) {
        break missingId;
      }

      id = R.id.itemSearchChannel_avatar_text;
      // This TextView and the avatar ImageView are separate views under separate IDs. The binding
      // only holds both and decides nothing about which one is visible.
      TextView itemSearchChannelAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelAvatarText == null) {
        break missingId;
      }

      id = R.id.itemSearchChannel_content;
      TextView itemSearchChannelContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelContent == null) {
        break missingId;
      }

      id = R.id.itemSearchChannel_line1;
      View itemSearchChannelLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelLine1 == null) {
        break missingId;
      }

      id = R.id.itemSearchChannel_line2;
      View itemSearchChannelLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelLine2 == null) {
        break missingId;
      }

      id = R.id.itemSearchChannel_nickname;
      TextView itemSearchChannelNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchChannelNickname == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and the six arguments must follow the
      // constructor's parameter order exactly.
      return new ItemRecommendChannelBinding((RelativeLayout) rootView, itemSearchChannelAvatar,
          itemSearchChannelAvatarText, itemSearchChannelContent, itemSearchChannelLine1,
          itemSearchChannelLine2, itemSearchChannelNickname);
    }
    // For example, if itemSearchChannel_line2 is absent, the first four lookups succeed, id ends
    // as R.id.itemSearchChannel_line2, and getResourceName yields
    // package:id/itemSearchChannel_line2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
