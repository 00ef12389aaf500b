/*
 * Gives typed access to the icon and message views of the toast_layout layout. The inflate
 * overloads build the layout, optionally add it to a parent, and pass the root to bind. bind finds
 * toast_icon and then toast_message, and throws a NullPointerException naming the first one that
 * is absent. The root RelativeLayout is also exposed as toastContainer, so that field and getRoot
 * return the same view.
 */
package com.selsavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastContainer;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMessage;

  /**
   * Private, so only bind creates instances, after both children are found.
   */
  private ToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toastContainer, @NonNull ImageView toastIcon,
      @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException before the
    // missing-ID check can run.
    RelativeLayout toastContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // If both children are missing, only toast_icon is reported, because the search stops at the
      // first failure.
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      return new ToastLayoutBinding((RelativeLayout) rootView, toastContainer, toastIcon,
          toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
