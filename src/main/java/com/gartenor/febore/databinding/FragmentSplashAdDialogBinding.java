/*
 * Gives typed access to the splash-ad dialog layout, a FrameLayout root with one required
 * FrameLayout child. Both inflate overloads funnel into bind, which throws if that child is
 * missing.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentSplashAdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  private FragmentSplashAdDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it is attached explicitly below, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_splash_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdDialogBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed: a failed lookup throws at once
    // with that id's resource name.
    FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, R.id.splash_container);
    if (splashContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.splash_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a FrameLayout, separate from the container child found above.
    return new FragmentSplashAdDialogBinding((FrameLayout) rootView, splashContainer);
  }
}
