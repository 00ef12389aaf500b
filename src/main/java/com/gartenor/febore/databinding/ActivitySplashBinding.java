/*
 * Wraps the splash layout, whose root and only id-bearing child are both FrameLayouts. inflate
 * builds the view and hands it to bind, which returns a binding with splashContainer or throws
 * naming the missing id.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for activity_splash: its root and the views the screen reaches by id.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching is decided below, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splashContainer;
      // The search covers only the children of rootView, so the root itself cannot stand in for
      // splashContainer.
      android.widget.FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws.
      return new ActivitySplashBinding((android.widget.FrameLayout) rootView, splashContainer);
    }
    // id still holds R.id.splashContainer here, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
