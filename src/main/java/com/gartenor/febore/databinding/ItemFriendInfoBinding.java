/*
 * Holds typed references to the item_friend_info layout's RelativeLayout root and its itemAvatar
 * image, itemLine1 view and itemNickname text. Both inflate overloads pass the inflated root to
 * bind. bind looks each child up once by ID and either returns a fully populated binding or throws
 * naming the missing view. The fields are final, so the references taken at bind time are the ones
 * callers see for the binding's lifetime.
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

public final class ItemFriendInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemLine1;

  @NonNull
  public final TextView itemNickname;

  private ItemFriendInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull View itemLine1, @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemLine1 = itemLine1;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams at this point. Attaching happens separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Order is item_avatar, item_line1, item_nickname. A break leaves id at the first ID that was
    // not found beneath rootView.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_line1;
      View itemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine1 == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemFriendInfoBinding((RelativeLayout) rootView, itemAvatar, itemLine1,
          itemNickname);
    }
    // For example, if item_avatar and item_line1 are found but item_nickname is not, id is
    // R.id.item_nickname and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
