/*
 * Provides view binding for fragment_app_chat and holds only its LinearLayout root. inflate
 * creates the layout, and bind wraps an existing root without looking up any children.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

/**
 * View binding for fragment_app_chat, whose root must be a LinearLayout.
 */
public final class FragmentAppChatBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private FragmentAppChatBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppChatBinding bind(@NonNull View rootView) {
    // With no child lookups, binding cannot fail on a missing id; it throws ClassCastException if
    // the root is not a LinearLayout.
    return new FragmentAppChatBinding((android.widget.LinearLayout) rootView);
  }
}
