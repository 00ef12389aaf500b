/*
 * Holds typed references to the views of the item_follow layout, whose root is a RelativeLayout:
 * the itemAvatar image, the itemFollow ShapeTextView, the itemLine view and the itemNickname text.
 * Both inflate overloads funnel into bind, which looks each child up by ID once and passes them to
 * the private constructor. bind can also wrap a view that was inflated elsewhere. The fields are
 * final, so a binding never changes after construction, and getRoot returns the same view that
 * bind received.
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

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ShapeTextView itemFollow;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNickname;

  private ItemFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ShapeTextView itemFollow, @NonNull View itemLine, @NonNull TextView itemNickname) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemFollow = itemFollow;
    this.itemLine = itemLine;
    this.itemNickname = itemNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent still supplies LayoutParams, while attaching
    // is done by hand below. When attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. findChildViewById searches the views beneath rootView, not rootView itself.
    // Reaching the return means all four views were found.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_follow;
      ShapeTextView itemFollow = ViewBindings.findChildViewById(rootView, id);
      if (itemFollow == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemFollowBinding((RelativeLayout) rootView, itemAvatar, itemFollow, itemLine,
          itemNickname);
    }
    // Only reached by a break. For example, if item_follow is absent, id stays R.id.item_follow
    // and the message carries that resource's full package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
