/*
 * Binds a hint dialog layout with a FrameLayout root and three text views: cancel, content and
 * submit. bind looks each one up by id in a fixed order and throws at the first one missing, so it
 * never returns a partial binding. The inflate overloads inflate detached, add the root to the
 * parent if asked, and then call bind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentCommonHintDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintCancel;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final TextView hintSubmit;

  private FragmentCommonHintDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hintCancel, @NonNull TextView hintContent, @NonNull TextView hintSubmit) {
    this.rootView = rootView;
    this.hintCancel = hintCancel;
    this.hintContent = hintContent;
    this.hintSubmit = hintSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; the attaching is done below by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonHintDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in the order cancel, content, submit; if both content and submit are missing,
    // the error names content.
    missingId: {
      TextView hintCancel = ViewBindings.findChildViewById(rootView, R.id.hint_cancel);
      if (hintCancel == null) {
        id = R.id.hint_cancel;
        break missingId;
      }

      TextView hintContent = ViewBindings.findChildViewById(rootView, R.id.hint_content);
      if (hintContent == null) {
        id = R.id.hint_content;
        break missingId;
      }

      TextView hintSubmit = ViewBindings.findChildViewById(rootView, R.id.hint_submit);
      if (hintSubmit == null) {
        id = R.id.hint_submit;
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new FragmentCommonHintDialogBinding((FrameLayout) rootView, hintCancel, hintContent,
          hintSubmit);
    }
    // Turns the id into its full resource name so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
