/*
 * Builds a typed holder for the point dialog layout. inflate loads the layout resource, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up four required child views
 * and throws a NullPointerException naming the first id it cannot find. The result exposes those
 * views as public fields and the FrameLayout root through getRoot.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.gartenor.febore.R;

public final class FragmentPointDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeRelativeLayout btnClose;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final ImageView itemTop;

  @NonNull
  public final TextView taskPoint;

  private FragmentPointDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeRelativeLayout btnClose, @NonNull LinearLayout itemGroup,
      @NonNull ImageView itemTop, @NonNull TextView taskPoint) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemGroup = itemGroup;
    this.itemTop = itemTop;
    this.taskPoint = taskPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the lines below; if attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_point_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in the listed order, which the code after the block reports.
    missingId: {
      id = R.id.btnClose;
      ShapeRelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_top;
      ImageView itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.task_point;
      TextView taskPoint = ViewBindings.findChildViewById(rootView, id);
      if (taskPoint == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentPointDialogBinding((FrameLayout) rootView, btnClose, itemGroup, itemTop,
          taskPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
