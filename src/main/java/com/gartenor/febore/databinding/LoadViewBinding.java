/*
 * Wraps a loading layout with a FrameLayout root and a single TextView, built by bind after one id
 * lookup and reached through both inflate overloads.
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

public final class LoadViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogLoadingText;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private LoadViewBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogLoadingText) {
    this.rootView = rootView;
    this.dialogLoadingText = dialogLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while inflation stays detached, and attaching happens by
    // hand afterward. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_loading_text;
      // The search covers the root's descendants, so the text view cannot be the root itself.
      TextView dialogLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the text view is found.
      return new LoadViewBinding((FrameLayout) rootView, dialogLoadingText);
    }
    // With a single lookup, the message always names dialog_loading_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
