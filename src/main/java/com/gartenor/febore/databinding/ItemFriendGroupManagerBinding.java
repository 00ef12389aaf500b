/*
 * Binds the item_friend_group_manager layout, with a RelativeLayout root, to three typed child
 * references: the itemFriendGroupManagerDelete image, the itemFriendGroupManagerLine view and the
 * itemFriendGroupManagerName text. inflate inflates the layout without attaching it, optionally
 * adds it to a parent, and always finishes through bind. bind performs the one-time ID lookups and
 * refuses to build a binding unless every child is present. Callers then read the public final
 * fields instead of searching the view tree again.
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

public final class ItemFriendGroupManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFriendGroupManagerDelete;

  @NonNull
  public final View itemFriendGroupManagerLine;

  @NonNull
  public final TextView itemFriendGroupManagerName;

  private ItemFriendGroupManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFriendGroupManagerDelete,
      @NonNull View itemFriendGroupManagerLine, @NonNull TextView itemFriendGroupManagerName) {
    this.rootView = rootView;
    this.itemFriendGroupManagerDelete = itemFriendGroupManagerDelete;
    this.itemFriendGroupManagerLine = itemFriendGroupManagerLine;
    this.itemFriendGroupManagerName = itemFriendGroupManagerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under the attachToParent flag. When that flag is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_friend_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGroupManagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Lookups run delete, line, then name. Each break leaves id at the ID that could not be found,
    // so the exception always names the first missing one.
    missingId: {
      id = R.id.itemFriendGroupManager_delete;
      ImageView itemFriendGroupManagerDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroupManagerDelete == null) {
        break missingId;
      }

      id = R.id.itemFriendGroupManager_line;
      View itemFriendGroupManagerLine = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroupManagerLine == null) {
        break missingId;
      }

      id = R.id.itemFriendGroupManager_name;
      TextView itemFriendGroupManagerName = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroupManagerName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of another type throws ClassCastException.
      return new ItemFriendGroupManagerBinding((RelativeLayout) rootView,
          itemFriendGroupManagerDelete, itemFriendGroupManagerLine, itemFriendGroupManagerName);
    }
    // For example, a layout lacking itemFriendGroupManager_delete fails on the very first lookup,
    // and the message names that ID even if the other two are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
