/*
 * Wraps the inflated fragment_dynamic layout, a FrameLayout that holds the dynamic_top image and
 * the refreshTitleHint text view. inflate creates the views and passes the root to bind, which
 * looks up both children by id and stores them in final fields.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dynamicTop;

  @NonNull
  public final TextView refreshTitleHint;

  private FragmentDynamicBinding(@NonNull FrameLayout rootView, @NonNull ImageView dynamicTop,
      @NonNull TextView refreshTitleHint) {
    this.rootView = rootView;
    this.dynamicTop = dynamicTop;
    this.refreshTitleHint = refreshTitleHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here; attaching is done by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // id of the first required child view that is missing
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds that view's id, so
    // the error names the first child that is missing. For example, if dynamic_top is found but
    // refreshTitleHint is not, the message ends with the refreshTitleHint resource name.
    missingId: {
      id = R.id.dynamic_top;
      ImageView dynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTop == null) {
        break missingId;
      }

      id = R.id.refreshTitleHint;
      TextView refreshTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitleHint == null) {
        break missingId;
      }

      return new FragmentDynamicBinding((FrameLayout) rootView, dynamicTop, refreshTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
