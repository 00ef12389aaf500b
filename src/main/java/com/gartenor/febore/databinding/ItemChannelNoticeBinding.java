/*
 * Binds eight required child views of the item_channel_notice layout. inflate creates the layout
 * and passes the root to bind, which looks up each view by id in field order. The binding is built
 * only when all eight are found; otherwise bind throws a NullPointerException naming the first
 * missing id. Each field's declared type must match the view class in the layout, because the
 * lookup result is assigned without a check.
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

public final class ItemChannelNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContent;

  /**
   * Here item_content_group is a LinearLayout, whereas the same id is a RelativeLayout in
   * ItemBoxLeavingChildBinding; each binding's field type has to match its own layout.
   */
  @NonNull
  public final LinearLayout itemContentGroup;

  /**
   * itemGroup is looked up and assigned as an ImageView, so the layout's item_group view must be
   * an ImageView or a subclass.
   */
  @NonNull
  public final ImageView itemGroup;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemIsTop;

  @NonNull
  public final ImageView itemMenu;

  @NonNull
  public final TextView itemRead;

  @NonNull
  public final TextView itemTime;

  /**
   * Private; bind is the only caller and passes views that are all non-null.
   */
  private ItemChannelNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemContent,
      @NonNull LinearLayout itemContentGroup, @NonNull ImageView itemGroup,
      @NonNull ImageView itemImage, @NonNull ImageView itemIsTop, @NonNull ImageView itemMenu,
      @NonNull TextView itemRead, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemGroup = itemGroup;
    this.itemImage = itemImage;
    this.itemIsTop = itemIsTop;
    this.itemMenu = itemMenu;
    this.itemRead = itemRead;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the notice root; passing parent lets its layout
    // params apply.
    View root = inflater.inflate(R.layout.item_channel_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent is true on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_group;
      LinearLayout itemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemContentGroup == null) {
        break missingId;
      }

      id = R.id.item_group;
      ImageView itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_isTop;
      ImageView itemIsTop = ViewBindings.findChildViewById(rootView, id);
      if (itemIsTop == null) {
        break missingId;
      }

      id = R.id.item_menu;
      ImageView itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      id = R.id.item_read;
      TextView itemRead = ViewBindings.findChildViewById(rootView, id);
      if (itemRead == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ItemChannelNoticeBinding((RelativeLayout) rootView, itemContent, itemContentGroup,
          itemGroup, itemImage, itemIsTop, itemMenu, itemRead, itemTime);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
