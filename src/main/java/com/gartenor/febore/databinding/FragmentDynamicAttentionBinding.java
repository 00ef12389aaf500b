/*
 * Holds the inflated fragment_dynamic_attention layout, whose root is a FrameLayout and which
 * exposes no child views; inflate builds a new view tree, while bind wraps one that already
 * exists.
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

public final class FragmentDynamicAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDynamicAttentionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent must be non-null when
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicAttentionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentDynamicAttentionBinding((FrameLayout) rootView);
  }
}
