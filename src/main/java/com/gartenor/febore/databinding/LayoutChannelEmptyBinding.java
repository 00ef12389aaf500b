/*
 * Binds the layout_channel_empty layout, whose LinearLayout root doubles as the llNetError field,
 * plus one ImageView found by id. The inflate overloads end in bind, which throws if that
 * ImageView cannot be found.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class LayoutChannelEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout llNetError;

  @NonNull
  public final ImageView loadingEmpty;

  private LayoutChannelEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetError, @NonNull ImageView loadingEmpty) {
    this.rootView = rootView;
    this.llNetError = llNetError;
    this.loadingEmpty = loadingEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_channel_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelEmptyBinding bind(@NonNull View rootView) {
    // The root view itself is the llNetError layout.
    LinearLayout llNetError = (LinearLayout) rootView;

    // Only loading_empty is looked up, so this is the only id the error path can report.
    int id;
    missingId: {
      id = R.id.loading_empty;
      ImageView loadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; a root that is not a LinearLayout would
      // already have thrown ClassCastException at the first cast.
      return new LayoutChannelEmptyBinding((LinearLayout) rootView, llNetError, loadingEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
