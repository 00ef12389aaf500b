/*
 * Wraps the splash-ad layout: a RelativeLayout root holding a background ImageView and a
 * FrameLayout container. inflate builds the view tree and hands it to bind, which resolves both
 * children by id and throws if either is missing.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashBackground;

  @NonNull
  public final FrameLayout splashContainer;

  private FragmentSplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashBackground, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashBackground = splashBackground;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it is attached below on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first missing one breaks out with id still set to it, so the
    // message names that view.
    missingId: {
      id = R.id.splash_background;
      ImageView splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; splashContainer is a different resource id from the
      // splash_container used by the dialog layout's binding.
      return new FragmentSplashAdBinding((RelativeLayout) rootView, splashBackground,
          splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
