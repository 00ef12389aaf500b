/*
 * Binds the item_box_leaving_child layout. inflate builds the layout and passes its root to bind,
 * which looks up eleven required child views by id and hands them, with the root, to the private
 * constructor. A binding is only created through bind, so every public field holds a view found
 * under the same root and none is null. If any lookup fails, bind throws instead of returning a
 * partial binding, and the root must be a RelativeLayout because bind casts it.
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

public final class ItemBoxLeavingChildBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatarCircle;

  @NonNull
  public final ShapeTextView itemCall;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final RelativeLayout itemContentGroup;

  @NonNull
  public final SquareImageView itemContentImage;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final TextView itemName;

  /**
   * The binding only locates this nested list; any adapter or layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout itemTimeGroup;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument has already been
   * checked for null.
   */
  private ItemBoxLeavingChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatarCircle, @NonNull ShapeTextView itemCall,
      @NonNull TextView itemContent, @NonNull RelativeLayout itemContentGroup,
      @NonNull SquareImageView itemContentImage, @NonNull ImageView itemMore,
      @NonNull TextView itemName, @NonNull RecyclerView itemRecyclerView,
      @NonNull TextView itemTime, @NonNull LinearLayout itemTimeGroup) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarCircle = itemAvatarCircle;
    this.itemCall = itemCall;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemContentImage = itemContentImage;
    this.itemMore = itemMore;
    this.itemName = itemName;
    this.itemRecyclerView = itemRecyclerView;
    this.itemTime = itemTime;
    this.itemTimeGroup = itemTimeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxLeavingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxLeavingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the item's own root rather than
    // parent; parent is still passed so that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.item_box_leaving_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxLeavingChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // each id must belong to a view inside the layout.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_circle;
      ImageView itemAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarCircle == null) {
        break missingId;
      }

      id = R.id.item_call;
      ShapeTextView itemCall = ViewBindings.findChildViewById(rootView, id);
      if (itemCall == null) {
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
      ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_recyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_time_group;
      LinearLayout itemTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, for example if
      // bind is handed some other view.
      return new ItemBoxLeavingChildBinding((RelativeLayout) rootView, itemAvatar, itemAvatarCircle,
          itemCall, itemContent, itemContentGroup, itemContentImage, itemMore, itemName,
          itemRecyclerView, itemTime, itemTimeGroup);
    }
    // getResourceName yields the full package:type/entry name, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
