/*
 * Wraps the item_plaza_comment layout, whose root is a RelativeLayout, and exposes its twelve
 * required child views as public final fields. These include avatar images, several text views, a
 * nested RecyclerView, a SquareImageView and a ShapeTextView. Both inflate overloads delegate to
 * bind, which checks every ID in turn before calling the private constructor, so a returned
 * binding never carries a null view.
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

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemPlazaCommentBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, whose return type is narrowed from View
   * to RelativeLayout so callers need no cast.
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
  public final ShapeTextView itemMoreComment;

  @NonNull
  public final TextView itemNickname;

  /**
   * Only the reference is stored here; nothing in this class gives the nested list an adapter or
   * layout manager, so the caller must set those before it can show rows.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView itemThumbs;

  @NonNull
  public final TextView itemTimeAndIp;

  private ItemPlazaCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatarCircle, @NonNull LinearLayout itemBottomGroup,
      @NonNull TextView itemContent, @NonNull RelativeLayout itemContentGroup,
      @NonNull SquareImageView itemContentImage, @NonNull TextView itemMore,
      @NonNull ShapeTextView itemMoreComment, @NonNull TextView itemNickname,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView itemThumbs,
      @NonNull TextView itemTimeAndIp) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemBottomGroup = itemBottomGroup;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemContentImage = itemContentImage;
    this.itemMore = itemMore;
    this.itemMoreComment = itemMoreComment;
    this.itemNickname = itemNickname;
    this.itemRecyclerView = itemRecyclerView;
    this.itemThumbs = itemThumbs;
    this.itemTimeAndIp = itemTimeAndIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlazaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no parent to build
    // LayoutParams from, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlazaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done with addView below. A true
    // attachToParent paired with a null parent would throw at that call.
    View root = inflater.inflate(R.layout.item_plaza_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlazaCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById searches the views beneath rootView, and its generic result is cast to
      // the local variable's type. A view with this ID but a different class therefore fails with
      // ClassCastException at this assignment.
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

      id = R.id.item_more_comment;
      ShapeTextView itemMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreComment == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_recyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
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

      // The cast assumes a RelativeLayout root; the field order here must match the private
      // constructor's parameters.
      return new ItemPlazaCommentBinding((RelativeLayout) rootView, itemAvatar, itemAvatarCircle,
          itemBottomGroup, itemContent, itemContentGroup, itemContentImage, itemMore,
          itemMoreComment, itemNickname, itemRecyclerView, itemThumbs, itemTimeAndIp);
    }
    // For example, if only item_time_and_ip is absent, all eleven earlier lookups succeed, id ends
    // as R.id.item_time_and_ip, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
