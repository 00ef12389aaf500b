/*
 * Holds typed references to the views of the search_friend_item layout and builds them from an
 * inflated or existing root. bind finds four child views by id, reports the first one missing
 * through a NullPointerException naming its resource, and reuses the root itself as
 * searchItemGroup.
 */
package com.gartenor.febore.databinding;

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

import com.gartenor.febore.R;

public final class SearchFriendItemBinding implements ViewBinding {
  /**
   * Same view as searchItemGroup; both fields point at the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchItemContent;

  @NonNull
  public final RelativeLayout searchItemGroup;

  @NonNull
  public final ImageView searchItemImage;

  /**
   * Typed as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View searchItemLine;

  @NonNull
  public final TextView searchItemTitle;

  private SearchFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchItemContent, @NonNull RelativeLayout searchItemGroup,
      @NonNull ImageView searchItemImage, @NonNull View searchItemLine,
      @NonNull TextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemContent = searchItemContent;
    this.searchItemGroup = searchItemGroup;
    this.searchItemImage = searchItemImage;
    this.searchItemLine = searchItemLine;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflating, so bind still receives the item
    // root.
    View root = inflater.inflate(R.layout.search_friend_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendItemBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error at the end can name the missing view.
    int id;
    missingId: {
      // Only searchItemContent is checked before the group, which comes from casting the root and
      // throws ClassCastException rather than the missing-view error if the root is not a
      // RelativeLayout.
      id = R.id.searchItemContent;
      TextView searchItemContent = ViewBindings.findChildViewById(rootView, id);
      if (searchItemContent == null) {
        break missingId;
      }

      // the root view itself is the group
      RelativeLayout searchItemGroup = (RelativeLayout) rootView;

      id = R.id.searchItemImage;
      ImageView searchItemImage = ViewBindings.findChildViewById(rootView, id);
      if (searchItemImage == null) {
        break missingId;
      }

      id = R.id.searchItemLine;
      View searchItemLine = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLine == null) {
        break missingId;
      }

      id = R.id.searchItemTitle;
      TextView searchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemTitle == null) {
        break missingId;
      }

      return new SearchFriendItemBinding((RelativeLayout) rootView, searchItemContent,
          searchItemGroup, searchItemImage, searchItemLine, searchItemTitle);
    }
    // Reached only through a break; the name comes from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
