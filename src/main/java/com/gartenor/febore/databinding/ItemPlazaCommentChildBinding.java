/*
 * Wraps the item_plaza_comment_child layout and exposes thirteen required child views as public
 * final fields. It shares many IDs with ItemPlazaCommentBinding, such as item_avatar, item_content
 * and item_thumbs, but has no nested RecyclerView or item_more_comment view. Instead it adds a
 * second nickname text, a nickname container and a reply image. inflate always ends in bind, which
 * verifies every ID before building the instance, so all fields are non-null.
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
import com.gartenor.febore.R;

public final class ItemPlazaCommentChildBinding implements ViewBinding {
  /**
   * getRoot returns this RelativeLayout; it is the same view passed to bind, not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarCircle;

  @NonNull
  public final LinearLayout itemBottomGroup;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final RelativeLayout itemContentGroup;

  @NonNull
  public final SquareImageView itemContentImage;

  @NonNull
  public final TextView itemMore;

  @NonNull
  public final TextView itemNickname;

  /**
   * This is a second TextView next to itemNickname inside itemNicknameGroup's layout area. The
   * binding only holds it and sets no text.
   */
  @NonNull
  public final TextView itemNickname2;

  @NonNull
  public final LinearLayout itemNicknameGroup;

  @NonNull
  public final ImageView itemReplyIv;

  @NonNull
  public final TextView itemThumbs;

  @NonNull
  public final TextView itemTimeAndIp;

  private ItemPlazaCommentChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemAvatarCircle,
      @NonNull LinearLayout itemBottomGroup, @NonNull TextView itemContent,
      @NonNull RelativeLayout itemContentGroup, @NonNull SquareImageView itemContentImage,
      @NonNull TextView itemMore, @NonNull TextView itemNickname, @NonNull TextView itemNickname2,
      @NonNull LinearLayout itemNicknameGroup, @NonNull ImageView itemReplyIv,
      @NonNull TextView itemThumbs, @NonNull TextView itemTimeAndIp) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemBottomGroup = itemBottomGroup;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemContentImage = itemContentImage;
    this.itemMore = itemMore;
    this.itemNickname = itemNickname;
    this.itemNickname2 = itemNickname2;
    this.itemNicknameGroup = itemNicknameGroup;
    this.itemReplyIv = itemReplyIv;
    this.itemThumbs = itemThumbs;
    this.itemTimeAndIp = itemTimeAndIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlazaCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the caller decides later
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlazaCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps one code path whether
    // or not the parent is used. A null parent together with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_plaza_comment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlazaCommentChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so on a break id names exactly the view that was
    // missing. A layout lacking several views reports only the first one in this order.
    missingId: {
      id = R.id.item_avatar;
      // IDs such as item_avatar also occur in other layouts. The search is limited to this
      // rootView's tree, so it finds the view in this inflated item.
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

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_group;
      RelativeLayout itemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemContentGroup == null) {
        break missingId;
      }

      id = R.id.item_content_image;
      SquareImageView itemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemContentImage == null) {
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

      id = R.id.item_nickname2;
      TextView itemNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname2 == null) {
        break missingId;
      }

      id = R.id.item_nickname_group;
      LinearLayout itemNicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameGroup == null) {
        break missingId;
      }

      id = R.id.item_reply_iv;
      ImageView itemReplyIv = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyIv == null) {
        break missingId;
      }

      id = R.id.item_thumbs;
      TextView itemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbs == null) {
        break missingId;
      }

      id = R.id.item_time_and_ip;
      TextView itemTimeAndIp = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeAndIp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and the arguments follow the
      // constructor's parameter order exactly.
      return new ItemPlazaCommentChildBinding((RelativeLayout) rootView, itemAvatar,
          itemAvatarCircle, itemBottomGroup, itemContent, itemContentGroup, itemContentImage,
          itemMore, itemNickname, itemNickname2, itemNicknameGroup, itemReplyIv, itemThumbs,
          itemTimeAndIp);
    }
    // For example, with item_reply_iv missing, id holds R.id.item_reply_iv and the exception
    // message ends in that resource's name, in the form package:id/item_reply_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
