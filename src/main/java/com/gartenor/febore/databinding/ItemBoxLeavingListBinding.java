/*
 * Binds the thirteen required child views of the item_box_leaving_list layout to public fields.
 * inflate creates the layout and passes its root to bind, which finds each view by id, throws on
 * the first one that is absent, and otherwise builds the binding through the private constructor.
 * Fields such as itemDynamicName and itemDynamicName1, or itemGroup1 and itemGroup2, each use a
 * separate id, so each must exist separately in the layout.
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

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

public final class ItemBoxLeavingListBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCommentContent;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDynamicContent;

  @NonNull
  public final TextView itemDynamicContent1;

  /**
   * The lookup result is assigned to SquareImageView without a type check, so the layout must
   * declare that class or a subclass for item_dynamic_image, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SquareImageView itemDynamicImage;

  @NonNull
  public final SquareImageView itemDynamicImage1;

  @NonNull
  public final TextView itemDynamicName;

  @NonNull
  public final TextView itemDynamicName1;

  @NonNull
  public final RelativeLayout itemGroup1;

  @NonNull
  public final RelativeLayout itemGroup2;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so bind, which has null-checked all thirteen views, is the only way to construct a
   * binding.
   */
  private ItemBoxLeavingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull TextView itemCommentContent, @NonNull TextView itemContent,
      @NonNull TextView itemDynamicContent, @NonNull TextView itemDynamicContent1,
      @NonNull SquareImageView itemDynamicImage, @NonNull SquareImageView itemDynamicImage1,
      @NonNull TextView itemDynamicName, @NonNull TextView itemDynamicName1,
      @NonNull RelativeLayout itemGroup1, @NonNull RelativeLayout itemGroup2,
      @NonNull TextView itemNickname, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemCommentContent = itemCommentContent;
    this.itemContent = itemContent;
    this.itemDynamicContent = itemDynamicContent;
    this.itemDynamicContent1 = itemDynamicContent1;
    this.itemDynamicImage = itemDynamicImage;
    this.itemDynamicImage1 = itemDynamicImage1;
    this.itemDynamicName = itemDynamicName;
    this.itemDynamicName1 = itemDynamicName1;
    this.itemGroup1 = itemGroup1;
    this.itemGroup2 = itemGroup2;
    this.itemNickname = itemNickname;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxLeavingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxLeavingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's root; with true, inflate would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_box_leaving_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxLeavingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Id names such as item_avatar and item_time also appear in the other bindings. R.id gives
      // one int per name and the search is confined to this root, so the shared names do not
      // clash.
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_comment_content;
      TextView itemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentContent == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content;
      TextView itemDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_content1;
      TextView itemDynamicContent1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicContent1 == null) {
        break missingId;
      }

      id = R.id.item_dynamic_image;
      SquareImageView itemDynamicImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImage == null) {
        break missingId;
      }

      id = R.id.item_dynamic_image1;
      SquareImageView itemDynamicImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicImage1 == null) {
        break missingId;
      }

      id = R.id.item_dynamic_name;
      TextView itemDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicName == null) {
        break missingId;
      }

      id = R.id.item_dynamic_name1;
      TextView itemDynamicName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicName1 == null) {
        break missingId;
      }

      id = R.id.item_group1;
      RelativeLayout itemGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup1 == null) {
        break missingId;
      }

      id = R.id.item_group2;
      RelativeLayout itemGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup2 == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is some other view type.
      return new ItemBoxLeavingListBinding((RelativeLayout) rootView, itemAvatar, itemCommentContent,
          itemContent, itemDynamicContent, itemDynamicContent1, itemDynamicImage, itemDynamicImage1,
          itemDynamicName, itemDynamicName1, itemGroup1, itemGroup2, itemNickname, itemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message such as package:id/item_nickname when that
    // view is missing, rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
