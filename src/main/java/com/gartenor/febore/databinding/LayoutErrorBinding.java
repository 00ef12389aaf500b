/*
 * Binds the layout_error layout: the LinearLayout root is exposed as both rootView and llError,
 * and bind resolves the loading_error_img ImageView and loading_error_tv TextView beneath it.
 * inflate always ends in bind, which throws naming the first of those ids it cannot find.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingErrorImg;

  @NonNull
  public final TextView loadingErrorTv;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull ImageView loadingErrorImg, @NonNull TextView loadingErrorTv) {
    this.rootView = rootView;
    this.llError = llError;
    this.loadingErrorImg = loadingErrorImg;
    this.loadingErrorTv = loadingErrorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fixed to layout_error; parent only guides layout params.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    // Requires a non-null parent when true, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // The root view itself is the llError layout.
    LinearLayout llError = (LinearLayout) rootView;

    // The image lookup runs before the text lookup, so a layout lacking both reports
    // loading_error_img.
    int id;
    missingId: {
      id = R.id.loading_error_img;
      ImageView loadingErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorImg == null) {
        break missingId;
      }

      id = R.id.loading_error_tv;
      TextView loadingErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorTv == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, llError, loadingErrorImg,
          loadingErrorTv);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
