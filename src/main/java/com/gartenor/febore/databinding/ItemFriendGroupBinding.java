/*
 * Wraps an item_friend_group layout with a RelativeLayout root and exposes its two children, the
 * itemFriendGroupLine view and the itemFriendGroupName text. inflate inflates without attaching,
 * optionally adds the root to a parent, then hands it to bind. bind resolves both children by ID
 * and throws if either is absent, so every field is non-null on any binding that exists.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemFriendGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemFriendGroupLine;

  @NonNull
  public final TextView itemFriendGroupName;

  private ItemFriendGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemFriendGroupLine, @NonNull TextView itemFriendGroupName) {
    this.rootView = rootView;
    this.itemFriendGroupLine = itemFriendGroupLine;
    this.itemFriendGroupName = itemFriendGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only, and attaching happens below. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_friend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Lookups run in a fixed order, line first and then name. A break leaves id at the first ID
    // that could not be found, and later lookups are skipped.
    missingId: {
      id = R.id.itemFriendGroup_line;
      View itemFriendGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroupLine == null) {
        break missingId;
      }

      id = R.id.itemFriendGroup_name;
      TextView itemFriendGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroupName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemFriendGroupBinding((RelativeLayout) rootView, itemFriendGroupLine,
          itemFriendGroupName);
    }
    // For example, if itemFriendGroup_line is present but itemFriendGroup_name is not, id is
    // R.id.itemFriendGroup_name and that resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
