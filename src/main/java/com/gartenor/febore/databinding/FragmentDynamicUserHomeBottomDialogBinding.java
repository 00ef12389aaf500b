/*
 * Gives typed access to the root FrameLayout of the bottom dialog layout, which exposes no child
 * views; instances come only from inflate or bind because the constructor is private.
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

public final class FragmentDynamicUserHomeBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDynamicUserHomeBottomDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicUserHomeBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicUserHomeBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so when attachToParent is true the root is added
    // here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_user_home_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicUserHomeBottomDialogBinding bind(@NonNull View rootView) {
    // An explicit check turns a null root into a NullPointerException naming rootView before the
    // cast to FrameLayout is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDynamicUserHomeBottomDialogBinding((FrameLayout) rootView);
  }
}
