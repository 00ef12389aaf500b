/*
 * Binds the four required views of the item_channel_list layout: a title group, a title name, a
 * title status image and an inner RecyclerView. inflate creates the layout and passes its root to
 * bind, which finds the four views by id and fails with a NullPointerException that names the
 * first one missing.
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

public final class ItemChannelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field uses the id itemChannelTitleGroup, written in camel case without underscores,
   * unlike its siblings; the lookup depends on that exact name.
   */
  @NonNull
  public final RelativeLayout itemChannelTitleGroup;

  @NonNull
  public final TextView itemChannelTitleName;

  @NonNull
  public final ImageView itemChannelTitleStatus;

  /**
   * Same id name, item_recyclerView, as in ItemBoxLeavingChildBinding; the search is limited to
   * this root, so the two layouts do not interfere.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Only bind calls this, after null-checking every view.
   */
  private ItemChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemChannelTitleGroup, @NonNull TextView itemChannelTitleName,
      @NonNull ImageView itemChannelTitleStatus, @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemChannelTitleGroup = itemChannelTitleGroup;
    this.itemChannelTitleName = itemChannelTitleName;
    this.itemChannelTitleStatus = itemChannelTitleStatus;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root is returned; parent only supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_channel_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; the first null leaves its id in id and jumps past the return
      // to the throw.
      id = R.id.itemChannelTitleGroup;
      RelativeLayout itemChannelTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelTitleGroup == null) {
        break missingId;
      }

      id = R.id.itemChannelTitle_name;
      TextView itemChannelTitleName = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelTitleName == null) {
        break missingId;
      }

      id = R.id.itemChannelTitle_status;
      ImageView itemChannelTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelTitleStatus == null) {
        break missingId;
      }

      id = R.id.item_recyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Casts the root; a root of any other type throws ClassCastException.
      return new ItemChannelListBinding((RelativeLayout) rootView, itemChannelTitleGroup,
          itemChannelTitleName, itemChannelTitleStatus, itemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
