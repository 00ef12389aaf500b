/*
 * Binds the six views of one collection card row of the first type and exposes them as final
 * fields beside the RelativeLayout root: a CardView, a SquareImageView, an image container, two
 * image views and a text view. Both inflate methods inflate the layout and then call bind. bind
 * looks up each id beneath the root in a fixed order and calls the private constructor only after
 * all six resolve, so a returned binding never holds a null view. Any failed lookup ends in an
 * exception that names the id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

/**
 * Each instance is tied to the single inflated row whose views it holds.
 */
public final class ItemCollectionType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemCollectionGroup;

  /**
   * Declared with the exact SquareImageView type, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final SquareImageView itemImage;

  @NonNull
  public final RelativeLayout itemImageGroup;

  @NonNull
  public final ImageView itemImageLabel;

  @NonNull
  public final ImageView itemImagePlay;

  @NonNull
  public final TextView itemUser;

  /**
   * Private, so bind is the only entry point, and it always supplies six checked, non-null views.
   */
  private ItemCollectionType1Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemCollectionGroup, @NonNull SquareImageView itemImage,
      @NonNull RelativeLayout itemImageGroup, @NonNull ImageView itemImageLabel,
      @NonNull ImageView itemImagePlay, @NonNull TextView itemUser) {
    this.rootView = rootView;
    this.itemCollectionGroup = itemCollectionGroup;
    this.itemImage = itemImage;
    this.itemImageGroup = itemImageGroup;
    this.itemImageLabel = itemImageLabel;
    this.itemImagePlay = itemImagePlay;
    this.itemUser = itemUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout parameters are not resolved until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Adding to
    // the parent happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // This id is written in camel case, unlike the other ids here, so the layout must declare it
      // under exactly that name for the lookup to match.
      id = R.id.itemCollectionGroup;
      CardView itemCollectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionGroup == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared local type. If the layout held a
      // different class under this id, the cast would fail at this assignment instead of producing
      // null.
      id = R.id.item_image;
      SquareImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_group;
      RelativeLayout itemImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemImageGroup == null) {
        break missingId;
      }

      id = R.id.item_image_label;
      ImageView itemImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLabel == null) {
        break missingId;
      }

      // Order matters for reporting. If both item_image_play and item_user were missing, id would
      // be R.id.item_image_play at the break, so only that one is named.
      id = R.id.item_image_play;
      ImageView itemImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePlay == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ItemCollectionType1Binding((RelativeLayout) rootView, itemCollectionGroup,
          itemImage, itemImageGroup, itemImageLabel, itemImagePlay, itemUser);
    }
    // Resolves the last attempted id to its resource name only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
