/*
 * Wraps an empty-search layout, a LinearLayout root with an ImageView and a TextView, exposing
 * them as final fields. The inflate overloads end in bind, which casts the root and looks up both
 * children by id in a fixed order. It throws naming the first id not found.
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

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, since bind fills it by casting the root view.
   */
  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final ImageView loadingEmpty;

  @NonNull
  public final TextView loadingEmptyText;

  private LayoutSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchEmpty, @NonNull ImageView loadingEmpty,
      @NonNull TextView loadingEmptyText) {
    this.rootView = rootView;
    this.llSearchEmpty = llSearchEmpty;
    this.loadingEmpty = loadingEmpty;
    this.loadingEmptyText = loadingEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens by hand when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of any other type fails here with a ClassCastException, before the children are
      // searched.
      LinearLayout llSearchEmpty = (LinearLayout) rootView;

      id = R.id.loading_empty;
      ImageView loadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      // The image is checked before the text, so when both are absent the error names
      // loading_empty.
      id = R.id.loading_empty_text;
      TextView loadingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyText == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((LinearLayout) rootView, llSearchEmpty, loadingEmpty,
          loadingEmptyText);
    }
    // Example: loading_empty is found but loading_empty_text is not, so id still holds
    // R.id.loading_empty_text and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
