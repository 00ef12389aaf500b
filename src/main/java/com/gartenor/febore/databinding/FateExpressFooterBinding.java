/*
 * Wraps the fate_express_footer layout, a RelativeLayout with no children bound by id, so bind
 * only checks for null and casts the root.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class FateExpressFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FateExpressFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateExpressFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FateExpressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached below, and only when requested.
    View root = inflater.inflate(R.layout.fate_express_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateExpressFooterBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no child lookup that would otherwise fail;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FateExpressFooterBinding((RelativeLayout) rootView);
  }
}
