/*
 * Binds the item_more_account layout: its root RelativeLayout plus five child views, reached
 * through either inflate overload or by calling bind directly. bind resolves the children by id
 * one after another and keeps the current id so that a failure can name it. It builds an instance
 * only when no lookup returned null, and the fields are final, so they never change afterwards.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemMoreAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemPoint;

  @NonNull
  public final TextView itemTime;

  private ItemMoreAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull TextView itemContent, @NonNull TextView itemName,
      @NonNull ShapeTextView itemPoint, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.itemPoint = itemPoint;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached, with no parent from
    // which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params; attaching is done separately, so the view
    // returned is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_more_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_point;
      // A view with this id that is not a ShapeTextView fails the implicit cast with
      // ClassCastException rather than failing the null check.
      ShapeTextView itemPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemMoreAccountBinding((RelativeLayout) rootView, itemAvatar, itemContent,
          itemName, itemPoint, itemTime);
    }
    // getResourceName turns the int id into its full resource name, ending in id/item_point for
    // example, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
