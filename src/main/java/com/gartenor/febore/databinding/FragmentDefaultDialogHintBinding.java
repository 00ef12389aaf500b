/*
 * Binds the hint dialog layout by finding its text view and two buttons by id, failing fast if any
 * is absent. inflate creates the view tree without attaching, optionally adds it to a parent, and
 * then goes through bind, so each instance holds all four views non-null.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for fragment_default_dialog_hint: its root and the views the screen reaches by id.
 */
public final class FragmentDefaultDialogHintBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView dialogContent;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnSubmit;

  private FragmentDefaultDialogHintBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView dialogContent, @NonNull android.widget.TextView btnCancel, @NonNull android.widget.TextView btnSubmit) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentDefaultDialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the dialog root's layout params stay unresolved until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultDialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.fragment_default_dialog_hint, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultDialogHintBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to the failing lookup, skipping the
    // constructor and reaching the throw.
    missingId: {
      id = R.id.dialog_content;
      android.widget.TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      android.widget.TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      android.widget.TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a LinearLayout.
      return new FragmentDefaultDialogHintBinding((android.widget.LinearLayout) rootView, dialogContent, btnCancel, btnSubmit);
    }
    // Converts the id into its resource name, so the error names the view. For example, a layout
    // lacking btnSubmit reports btnSubmit after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
