/*
 * View binding for fragment_collection_message: bind finds four required child views by id and
 * pairs them with the root LinearLayout, or throws a NullPointerException naming the first id it
 * could not find. inflate never attaches while inflating; it adds the root to the parent
 * afterwards when asked and always finishes through bind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentCollectionMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionContent;

  @NonNull
  public final TextView collectionFrom;

  @NonNull
  public final TextView collectionLabel;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private FragmentCollectionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionContent, @NonNull TextView collectionFrom,
      @NonNull TextView collectionLabel, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.collectionContent = collectionContent;
    this.collectionFrom = collectionFrom;
    this.collectionLabel = collectionLabel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the inflater returns the new root itself; a true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_collection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMessageBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn so a failure can name it.
    int id;
    // The first null result leaves the block; later lookups are not tried.
    missingId: {
      id = R.id.collection_content;
      TextView collectionContent = ViewBindings.findChildViewById(rootView, id);
      if (collectionContent == null) {
        break missingId;
      }

      id = R.id.collection_from;
      TextView collectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (collectionFrom == null) {
        break missingId;
      }

      id = R.id.collection_label;
      TextView collectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionLabel == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new FragmentCollectionMessageBinding((LinearLayout) rootView, collectionContent,
          collectionFrom, collectionLabel, titleView);
    }
    // The resource name makes the error message readable, for example naming collection_content
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
