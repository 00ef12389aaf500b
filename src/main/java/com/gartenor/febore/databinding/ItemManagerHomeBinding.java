/*
 * Binds the item_manager_home layout, a RelativeLayout root with one ShapeTextView child, to a
 * typed field. inflate builds the view and bind finds the child by id; if the child is not there,
 * bind throws a NullPointerException with its resource name.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemManagerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView itemTitle;

  private ItemManagerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root, which bind needs; attaching is done
    // separately with addView on request.
    View root = inflater.inflate(R.layout.item_manager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_title;
      // A view with this id but not a ShapeTextView throws ClassCastException here instead of
      // reaching the missing-view error.
      ShapeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a root of any other class fails at
      // this point.
      return new ItemManagerHomeBinding((RelativeLayout) rootView, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
