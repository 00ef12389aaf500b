/*
 * Wraps the item_ranking layout, whose root is a LinearLayout, and exposes seven required child
 * views: two avatar images, a divider view and four text views. Both inflate overloads end in
 * bind, which looks up each ID in a fixed order and throws on the first missing one. It calls the
 * private constructor only when all seven are present, so no field of a returned binding is null.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemRankingBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, unlike the RelativeLayout roots of the other bindings here, and
   * getRoot returns that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarCircle;

  @NonNull
  public final TextView itemGold;

  /**
   * Typed as plain View, so any view class with this ID is accepted and the lookup cannot fail on
   * type, only on absence.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemSort;

  @NonNull
  public final TextView itemTitle;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatarCircle, @NonNull TextView itemGold, @NonNull View itemLine,
      @NonNull TextView itemNickname, @NonNull TextView itemSort, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemGold = itemGold;
    this.itemLine = itemLine;
    this.itemNickname = itemNickname;
    this.itemSort = itemSort;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; the addView below does that, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break carry the missing view's ID out of the block to
    // the error message.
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

      id = R.id.item_gold;
      TextView itemGold = ViewBindings.findChildViewById(rootView, id);
      if (itemGold == null) {
        break missingId;
      }

      id = R.id.item_line;
      // Because the target type is View, this lookup matches any view with the item_line ID.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_sort;
      TextView itemSort = ViewBindings.findChildViewById(rootView, id);
      if (itemSort == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a RelativeLayout root, for
      // example, throws ClassCastException here.
      return new ItemRankingBinding((LinearLayout) rootView, itemAvatar, itemAvatarCircle,
          itemGold, itemLine, itemNickname, itemSort, itemTitle);
    }
    // If item_sort is missing but the earlier four are found, id is R.id.item_sort and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
