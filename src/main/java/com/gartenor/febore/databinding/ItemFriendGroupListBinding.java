/*
 * Holds typed references to the six named views of the item_friend_group_list layout, with a
 * RelativeLayout root: the itemFriend RecyclerView, the itemGroupName text, the itemGroupStatus
 * image, two line views, and the nested itemTitleGroup RelativeLayout. Both inflate overloads end
 * in bind, which resolves every child by ID once, in a fixed order, before constructing the
 * binding. A binding is therefore only created when all six views exist. Its fields are final and
 * never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemFriendGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemFriend;

  @NonNull
  public final TextView itemGroupName;

  @NonNull
  public final ImageView itemGroupStatus;

  @NonNull
  public final View itemLine1;

  @NonNull
  public final View itemLine2;

  @NonNull
  public final RelativeLayout itemTitleGroup;

  private ItemFriendGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemFriend, @NonNull TextView itemGroupName,
      @NonNull ImageView itemGroupStatus, @NonNull View itemLine1, @NonNull View itemLine2,
      @NonNull RelativeLayout itemTitleGroup) {
    this.rootView = rootView;
    this.itemFriend = itemFriend;
    this.itemGroupName = itemGroupName;
    this.itemGroupStatus = itemGroupStatus;
    this.itemLine1 = itemLine1;
    this.itemLine2 = itemLine2;
    this.itemTitleGroup = itemTitleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for LayoutParams. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGroupListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // IDs are checked in the order item_friend, itemGroupName, itemGroupStatus, item_line1,
    // item_line2, itemTitleGroup. A break leaves id at the first ID that could not be found.
    // findChildViewById searches beneath rootView, so itemTitleGroup must be a descendant and
    // cannot be the root itself.
    missingId: {
      id = R.id.item_friend;
      RecyclerView itemFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemFriend == null) {
        break missingId;
      }

      id = R.id.itemGroupName;
      TextView itemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.itemGroupStatus;
      ImageView itemGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupStatus == null) {
        break missingId;
      }

      id = R.id.item_line1;
      View itemLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine1 == null) {
        break missingId;
      }

      id = R.id.item_line2;
      View itemLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine2 == null) {
        break missingId;
      }

      id = R.id.itemTitleGroup;
      // The found view is assigned without a cast check here. If the view with this ID is not a
      // RelativeLayout, a ClassCastException is thrown rather than a missing-view error.
      RelativeLayout itemTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleGroup == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast of rootView throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemFriendGroupListBinding((RelativeLayout) rootView, itemFriend, itemGroupName,
          itemGroupStatus, itemLine1, itemLine2, itemTitleGroup);
    }
    // For example, if only item_line2 is absent, the first four lookups pass, id is
    // R.id.item_line2, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
