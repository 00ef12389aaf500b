/*
 * Binds the comment_view layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up seven child views by id and returns a binding holding them, or throws an
 * exception naming the first id it could not find. The root is a RelativeLayout that also serves
 * as bottomGroup, so getRoot() and bottomGroup return the same view, and callers then use the
 * public final fields directly.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class CommentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this name.
   */
  @NonNull
  public final RelativeLayout bottomGroup;

  @NonNull
  public final ShapeTextView commentBtn;

  @NonNull
  public final LinearLayout commentGroup;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView commentImageBtn;

  @NonNull
  public final ImageView commentImageDelete;

  @NonNull
  public final RelativeLayout commentImageGroup;

  @NonNull
  public final EditText editText;

  private CommentViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomGroup,
      @NonNull ShapeTextView commentBtn, @NonNull LinearLayout commentGroup,
      @NonNull ImageView commentImage, @NonNull ImageView commentImageBtn,
      @NonNull ImageView commentImageDelete, @NonNull RelativeLayout commentImageGroup,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.commentBtn = commentBtn;
    this.commentGroup = commentGroup;
    this.commentImage = commentImage;
    this.commentImageBtn = commentImageBtn;
    this.commentImageDelete = commentImageDelete;
    this.commentImageGroup = commentImageGroup;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the inflater returns the inflated root that bind needs rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the view passed in is not a RelativeLayout, before
    // any child lookup runs.
    RelativeLayout bottomGroup = (RelativeLayout) rootView;

    // Each lookup leaves its id behind so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if
    // comment_group is absent, id still holds comment_group when the block is left, and
    // comment_image onward are never searched.
    missingId: {
      id = R.id.comment_btn;
      ShapeTextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_group;
      LinearLayout commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_image_btn;
      ImageView commentImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentImageBtn == null) {
        break missingId;
      }

      id = R.id.comment_image_delete;
      ImageView commentImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (commentImageDelete == null) {
        break missingId;
      }

      id = R.id.comment_image_group;
      RelativeLayout commentImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentImageGroup == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new CommentViewBinding((RelativeLayout) rootView, bottomGroup, commentBtn,
          commentGroup, commentImage, commentImageBtn, commentImageDelete, commentImageGroup,
          editText);
    }
    // Reached only through a break, never after the return; it turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
