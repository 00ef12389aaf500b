/*
 * Gives typed access to the search title views: an EditText, its clear ImageView and a cancel
 * TextView. inflate puts the layout's views straight into parent and then binds parent itself, so
 * getRoot returns the caller's parent and not a view of this layout.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * Binding for the include_search_title_view layout (a merge layout: a search box with a clear button and a
 * cancel text). Screens bind it on their own root, where the include put its views.
 */
public final class IncludeSearchTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView editTextClear;

  @NonNull
  public final TextView titleCancel;

  /**
   * Only bind calls this, after all three views were found.
   */
  private IncludeSearchTitleViewBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView editTextClear, @NonNull TextView titleCancel) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextClear = editTextClear;
    this.titleCancel = titleCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflate adds the views to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent; its return
    // value is not needed, because bind looks the views up under parent.
    inflater.inflate(R.layout.include_search_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeSearchTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editText, editTextClear, titleCancel, and on the first null result break leaves
    // the block with id set to that view's id.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.editTextClear;
      ImageView editTextClear = ViewBindings.findChildViewById(rootView, id);
      if (editTextClear == null) {
        break missingId;
      }
      id = R.id.titleCancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }
      // rootView is kept as passed, with no cast, so any View can serve as the root.
      return new IncludeSearchTitleViewBinding(rootView, editText, editTextClear, titleCancel);
    }
    // Reports the missing id by its full resource name, such as one ending in id/titleCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
