/*
 * Binds the avatar image and name text of item_channel_user. inflate creates the layout and bind
 * finds both views by id, throwing a NullPointerException that names the missing id if either is
 * absent.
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

public final class ItemChannelUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after construction, because bind checks it before the constructor runs.
   */
  @NonNull
  public final ImageView itemChannelUserAvatar;

  @NonNull
  public final TextView itemChannelUserName;

  private ItemChannelUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemChannelUserAvatar, @NonNull TextView itemChannelUserName) {
    this.rootView = rootView;
    this.itemChannelUserAvatar = itemChannelUserAvatar;
    this.itemChannelUserName = itemChannelUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item's root is returned. parent, if given, supplies layout params
    // and is attached to only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_channel_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Camel-case ids here (itemChannelUserAvatar, itemChannelUserName) differ from the
      // underscore style of the other bindings and must match the layout exactly.
      id = R.id.itemChannelUserAvatar;
      ImageView itemChannelUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelUserAvatar == null) {
        break missingId;
      }

      id = R.id.itemChannelUserName;
      TextView itemChannelUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemChannelUserBinding((RelativeLayout) rootView, itemChannelUserAvatar,
          itemChannelUserName);
    }
    // Reached only after a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
