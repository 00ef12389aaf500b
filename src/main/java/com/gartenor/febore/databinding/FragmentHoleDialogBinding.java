/*
 * Inflates the fragment_hole_dialog layout, or wraps a view already inflated from it, and holds
 * typed references to its FrameLayout root and two children. Both inflate overloads end in bind,
 * which looks up each required child by ID and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class FragmentHoleDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout holeDialogGroup;

  @NonNull
  public final ShapeTextView holeHintBtn;

  private FragmentHoleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout holeDialogGroup, @NonNull ShapeTextView holeHintBtn) {
    this.rootView = rootView;
    this.holeDialogGroup = holeDialogGroup;
    this.holeHintBtn = holeHintBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // makes inflate return the layout's own root rather than the parent, which bind needs so it
    // can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_hole_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the code after the block can report it.
    missingId: {
      id = R.id.hole_dialog_group;
      ShapeLinearLayout holeDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (holeDialogGroup == null) {
        break missingId;
      }

      id = R.id.holeHint_btn;
      ShapeTextView holeHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (holeHintBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a view of another type fails here with
      // ClassCastException.
      return new FragmentHoleDialogBinding((FrameLayout) rootView, holeDialogGroup, holeHintBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
