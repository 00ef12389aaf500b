/*
 * Binds the item_image_detail layout, a RelativeLayout root with a PhotoView and a nested
 * RelativeLayout, to typed fields. inflate creates the view and bind checks for both children by
 * id before building the object. A missing child makes bind throw a NullPointerException with that
 * child's resource name.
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

import com.gartenor.febore.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  /**
   * A descendant found by id, separate from rootView even though both are RelativeLayouts; use
   * getRoot for the outer view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemImageDetailBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root for bind; addView below attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The photoView lookup runs first, so when both children are missing, the error reports
      // photoView.
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemImageDetailBinding((RelativeLayout) rootView, photoView, relativeLayout);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which is turned
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
