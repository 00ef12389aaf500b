/*
 * Plain view binding for fragment_collection_media: bind looks up five required child views by id
 * and wraps them with the root LinearLayout, or throws naming the first missing id. inflate always
 * inflates without attaching, adds the root to the parent by hand when asked, and then passes it
 * to bind, so both entry points go through the same checks.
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

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentCollectionMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionFrom;

  @NonNull
  public final SquareImageView collectionImage;

  @NonNull
  public final TextView collectionLabel;

  @NonNull
  public final ImageView collectionPlayer;

  @NonNull
  public final TitleView titleView;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentCollectionMediaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionFrom, @NonNull SquareImageView collectionImage,
      @NonNull TextView collectionLabel, @NonNull ImageView collectionPlayer,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.collectionFrom = collectionFrom;
    this.collectionImage = collectionImage;
    this.collectionLabel = collectionLabel;
    this.collectionPlayer = collectionPlayer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a detached root whose layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent; adding it afterward
    // gives the same tree. With attachToParent true the parent must be non-null, or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collection_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMediaBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the error path can report which view was absent.
    int id;
    // Any failed lookup breaks out of this block, skipping construction and falling through to the
    // exception.
    missingId: {
      id = R.id.collection_from;
      TextView collectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (collectionFrom == null) {
        break missingId;
      }

      id = R.id.collection_image;
      SquareImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.collection_label;
      TextView collectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionLabel == null) {
        break missingId;
      }

      id = R.id.collection_player;
      ImageView collectionPlayer = ViewBindings.findChildViewById(rootView, id);
      if (collectionPlayer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCollectionMediaBinding((LinearLayout) rootView, collectionFrom,
          collectionImage, collectionLabel, collectionPlayer, titleView);
    }
    // Converts the numeric id to its resource name, so the message shows the view name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
