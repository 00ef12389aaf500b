/*
 * Inflates the container activity layout, whose FrameLayout root is also the content host, so
 * containerContent and the root are the same view object. Both inflate overloads end in bind,
 * which casts the view without any id lookup.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerContent;

  private ActivityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerContent) {
    this.rootView = rootView;
    this.containerContent = containerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view, so no child lookup is needed; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout containerContent = (FrameLayout) rootView;

    return new ActivityContainerBinding((FrameLayout) rootView, containerContent);
  }
}
