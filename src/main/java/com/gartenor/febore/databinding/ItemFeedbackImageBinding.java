/*
 * Holds the item_feedback_image layout: a RelativeLayout root with an ImageView and a
 * SquareImageView, both required. bind looks them up in that order and throws naming the first one
 * missing. The inflate methods only create the views and call bind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

/**
 * A view binding class for the layout item_feedback_image
 */
public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFeedbackDelete;

  /**
   * SquareImageView is a class outside android.widget, so the view at itemFeedback_image must be
   * that class.
   */
  @NonNull
  public final SquareImageView itemFeedbackImage;

  private ItemFeedbackImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFeedbackDelete, @NonNull SquareImageView itemFeedbackImage) {
    this.rootView = rootView;
    this.itemFeedbackDelete = itemFeedbackDelete;
    this.itemFeedbackImage = itemFeedbackImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachment, if requested, happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first. If the delete view is absent, the message names
      // itemFeedback_delete even when the image view is missing too.
      id = R.id.itemFeedback_delete;
      ImageView itemFeedbackDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackDelete == null) {
        break missingId;
      }

      id = R.id.itemFeedback_image;
      SquareImageView itemFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackImage == null) {
        break missingId;
      }

      return new ItemFeedbackImageBinding((RelativeLayout) rootView, itemFeedbackDelete,
          itemFeedbackImage);
    }
    // The full resource name goes into the message, for example <package>:id/itemFeedback_image
    // when only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
