/*
 * Binds the layout_empty_conversation layout: its LinearLayout root is stored both as rootView and
 * as llEmpty, and bind locates the loading_empty ImageView and loading_empty_text TextView inside
 * it. A binding is returned only when both are found; otherwise bind throws with the unresolved
 * resource name.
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

public final class LayoutEmptyConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind takes it from the root cast, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmpty;

  @NonNull
  public final TextView loadingEmptyText;

  private LayoutEmptyConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull ImageView loadingEmpty,
      @NonNull TextView loadingEmptyText) {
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
  public static LayoutEmptyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment, when requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.layout_empty_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyConversationBinding bind(@NonNull View rootView) {
    // The root view itself is the llEmpty layout.
    LinearLayout llEmpty = (LinearLayout) rootView;

    // Two lookups follow, image then text; the first null ends the block with id set to that view.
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

      // Both lookups succeeded here; this cast of rootView matches the earlier one, so it cannot
      // fail at this point.
      return new LayoutEmptyConversationBinding((LinearLayout) rootView, llEmpty, loadingEmpty,
          loadingEmptyText);
    }
    // getResourceName maps the failing id back to its full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
