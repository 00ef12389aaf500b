/*
 * Gives typed access to the edit-content layout: its LinearLayout root, an EditText and a
 * ShapeTextView button. bind looks up each required child by id and throws a NullPointerException
 * naming the first one missing. inflate delegates to bind after attaching the root to a parent
 * when asked.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class FragmentEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ShapeTextView stvBtn;

  private FragmentEditContentBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ShapeTextView stvBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.stvBtn = stvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent adds the root here and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Leaving this labelled block early skips construction and falls through to the error below,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // editText is checked first, so when both views are absent the message names editText.
      id = R.id.stvBtn;
      ShapeTextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      return new FragmentEditContentBinding((LinearLayout) rootView, editText, stvBtn);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
