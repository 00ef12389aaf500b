/*
 * Wraps the point new-user layout, whose FrameLayout root is the only view it exposes; bind looks
 * up no children, so it succeeds for any FrameLayout root.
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

public final class FragmentPointNewUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPointNewUserBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointNewUserBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check fails early with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new FragmentPointNewUserBinding((FrameLayout) rootView);
  }
}
