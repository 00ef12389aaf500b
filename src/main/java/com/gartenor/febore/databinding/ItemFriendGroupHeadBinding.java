/*
 * Wraps an item_friend_group_head layout whose binding exposes only its RelativeLayout root and no
 * child views. inflate inflates without attaching, optionally adds the root to a parent, and then
 * calls bind, which only checks and casts the root.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class ItemFriendGroupHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFriendGroupHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_group_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGroupHeadBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation of rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException rather than the
    // NullPointerException used above.
    return new ItemFriendGroupHeadBinding((RelativeLayout) rootView);
  }
}
