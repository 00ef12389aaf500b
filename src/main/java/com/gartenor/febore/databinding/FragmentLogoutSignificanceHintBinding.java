/*
 * Wraps the root LinearLayout of the fragment_logout_significance_hint layout, which exposes no
 * child views. Both inflate overloads inflate without attaching and then hand the root to bind,
 * which rejects null and casts it to LinearLayout; when attaching is requested, the view is added
 * to parent before binding.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class FragmentLogoutSignificanceHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLogoutSignificanceHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutSignificanceHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutSignificanceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout_significance_hint, parent, false);
    // Inflation always passes false, so the view is attached here instead; a true attachToParent
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutSignificanceHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLogoutSignificanceHintBinding((LinearLayout) rootView);
  }
}
