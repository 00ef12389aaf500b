/*
 * Wraps the collection_popup_window layout: a RelativeLayout root and four TextViews with ids
 * collection_add_label, collection_combine, collection_delete and collection_select. Creation goes
 * through inflate, then bind. bind checks the four ids in that order and either builds the binding
 * or throws, so no field of a returned instance is null.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class CollectionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collectionAddLabel;

  @NonNull
  public final TextView collectionCombine;

  @NonNull
  public final TextView collectionDelete;

  @NonNull
  public final TextView collectionSelect;

  /**
   * Only bind constructs this, passing views it has already checked.
   */
  private CollectionPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionAddLabel, @NonNull TextView collectionCombine,
      @NonNull TextView collectionDelete, @NonNull TextView collectionSelect) {
    this.rootView = rootView;
    this.collectionAddLabel = collectionAddLabel;
    this.collectionCombine = collectionCombine;
    this.collectionDelete = collectionDelete;
    this.collectionSelect = collectionSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it provide layout params while addView below controls
    // attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionPopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here, skipping the return; id then names the lookup that failed.
    missingId: {
      id = R.id.collection_add_label;
      TextView collectionAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionAddLabel == null) {
        break missingId;
      }

      id = R.id.collection_combine;
      TextView collectionCombine = ViewBindings.findChildViewById(rootView, id);
      if (collectionCombine == null) {
        break missingId;
      }

      id = R.id.collection_delete;
      TextView collectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (collectionDelete == null) {
        break missingId;
      }

      id = R.id.collection_select;
      TextView collectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (collectionSelect == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type throws ClassCastException.
      return new CollectionPopupWindowBinding((RelativeLayout) rootView, collectionAddLabel,
          collectionCombine, collectionDelete, collectionSelect);
    }
    // Turns the numeric id into its resource name so the message is readable, for example ending
    // in id/collection_delete when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
