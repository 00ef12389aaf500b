/*
 * Gives typed access to the views of the item_truth_comment_child layout. Both inflate overloads
 * build the view tree and pass its root to bind, which finds eleven child views by id and hands
 * them, with the root, to the private constructor. Because bind throws before constructing when
 * any lookup fails, no instance ever holds a null view field. The fields are final and set once,
 * so a binding always refers to the tree it was built from.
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

import com.gartenor.febore.R;

public final class ItemTruthCommentChildBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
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
  public final TextView itemMore;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNickname2;

  @NonNull
  public final LinearLayout itemNicknameGroup;

  @NonNull
  public final ImageView itemReplyIv;

  @NonNull
  public final TextView itemTimeAndIp;

  private ItemTruthCommentChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatarCircle, @NonNull LinearLayout itemBottomGroup,
      @NonNull TextView itemContent, @NonNull RelativeLayout itemContentGroup,
      @NonNull TextView itemMore, @NonNull TextView itemNickname, @NonNull TextView itemNickname2,
      @NonNull LinearLayout itemNicknameGroup, @NonNull ImageView itemReplyIv,
      @NonNull TextView itemTimeAndIp) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemBottomGroup = itemBottomGroup;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemMore = itemMore;
    this.itemNickname = itemNickname;
    this.itemNickname2 = itemNickname2;
    this.itemNicknameGroup = itemNicknameGroup;
    this.itemReplyIv = itemReplyIv;
    this.itemTimeAndIp = itemTimeAndIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruthCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruthCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type without adding the view; attaching is done just below.
    View root = inflater.inflate(R.layout.item_truth_comment_child, parent, false);
    // Parent is dereferenced here, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first view that is absent, so only that id is
   * reported even if later ones are absent too.
   */
  @NonNull
  public static ItemTruthCommentChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw below;
    // the return is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // Example: if item_avatar is found but item_avatar_circle is not, id still holds
      // R.id.item_avatar_circle at the break, and the message names that resource.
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

      id = R.id.item_time_and_ip;
      TextView itemTimeAndIp = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeAndIp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemTruthCommentChildBinding((RelativeLayout) rootView, itemAvatar,
          itemAvatarCircle, itemBottomGroup, itemContent, itemContentGroup, itemMore, itemNickname,
          itemNickname2, itemNicknameGroup, itemReplyIv, itemTimeAndIp);
    }
    // Converts the numeric id left by the failed step into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
