/*
 * Holds the views of the fragment_create_truth layout under a LinearLayout root: a text field, a
 * size label, a title bar and a send button. It is plain view binding, with no data variables or
 * click wiring. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and throws as soon as one is absent, so a returned instance
 * always holds every view.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentCreateTruthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextSize;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ShapeTextView truthSendBtn;

  private FragmentCreateTruthBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView editTextSize, @NonNull TitleView titleView,
      @NonNull ShapeTextView truthSendBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextSize = editTextSize;
    this.titleView = titleView;
    this.truthSendBtn = truthSendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTruthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTruthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so that layout params are applied, and never attaches it here, since
    // attaching happens below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_truth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTruthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. The lookups
    // run in the order editText, editTextSize, titleView, truthSendBtn.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextSize;
      TextView editTextSize = ViewBindings.findChildViewById(rootView, id);
      if (editTextSize == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.truthSendBtn;
      ShapeTextView truthSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (truthSendBtn == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentCreateTruthBinding((LinearLayout) rootView, editText, editTextSize,
          titleView, truthSendBtn);
    }
    // Example: if editText and editTextSize are found but titleView is not, id still holds
    // R.id.titleView, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
