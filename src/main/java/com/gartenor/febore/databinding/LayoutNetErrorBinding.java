/*
 * Wraps a network-error layout, a LinearLayout root holding one ImageView, so callers get both
 * through final fields. The inflate overloads end in bind, which casts the root and finds the
 * image by id, throwing if it is absent.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class LayoutNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, filled by casting the root view rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final ImageView loadingEmpty;

  private LayoutNetErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNetError,
      @NonNull ImageView loadingEmpty) {
    this.rootView = rootView;
    this.llNetError = llNetError;
    this.loadingEmpty = loadingEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached while the parent supplies layout params, and attaching is done by
    // hand afterward. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout llNetError = (LinearLayout) rootView;

      id = R.id.loading_empty;
      // The search covers the root's descendants, not the root itself.
      ImageView loadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      return new LayoutNetErrorBinding((LinearLayout) rootView, llNetError, loadingEmpty);
    }
    // There is only one lookup, so the message can only name loading_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
