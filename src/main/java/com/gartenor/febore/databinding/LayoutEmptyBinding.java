/*
 * Binds the layout_empty layout: the LinearLayout root serves as llEmpty, and bind finds an
 * ImageView and a TextView beneath it by id. Inflation flows through inflate into bind, which
 * throws naming the first of the two ids it cannot find.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmpty;

  @NonNull
  public final TextView loadingEmptyText;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ImageView loadingEmpty, @NonNull TextView loadingEmptyText) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadingEmpty = loadingEmpty;
    this.loadingEmptyText = loadingEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the attach step follows separately.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The root view itself is the llEmpty layout.
    LinearLayout llEmpty = (LinearLayout) rootView;

    // The image is checked before the text, so when both are absent the error names loading_empty.
    int id;
    missingId: {
      id = R.id.loading_empty;
      ImageView loadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      id = R.id.loading_empty_text;
      TextView loadingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyText == null) {
        break missingId;
      }

      // Reached only with both lookups non-null; llEmpty and rootView are the same LinearLayout.
      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmpty, loadingEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
