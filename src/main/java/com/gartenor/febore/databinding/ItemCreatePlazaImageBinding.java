/*
 * Binds the item_create_plaza_image layout's delete, image and play children to final fields on a
 * RelativeLayout root. The inflate overloads produce a root and pass it to bind, which looks up
 * all three in order and throws for the first one that is absent.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

public final class ItemCreatePlazaImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFeedbackDelete;

  /**
   * Must be a SquareImageView in the layout; the other two fields accept any ImageView.
   */
  @NonNull
  public final SquareImageView itemFeedbackImage;

  @NonNull
  public final ImageView itemFeedbackPlay;

  private ItemCreatePlazaImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFeedbackDelete, @NonNull SquareImageView itemFeedbackImage,
      @NonNull ImageView itemFeedbackPlay) {
    this.rootView = rootView;
    this.itemFeedbackDelete = itemFeedbackDelete;
    this.itemFeedbackImage = itemFeedbackImage;
    this.itemFeedbackPlay = itemFeedbackPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePlazaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePlazaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the returned view is this layout's RelativeLayout;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_create_plaza_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePlazaImageBinding bind(@NonNull View rootView) {
    int id;
    // Order is delete, image, play; if only itemFeedback_play is missing, the first two lookups
    // succeed and id is R.id.itemFeedback_play when the break reaches the throw.
    missingId: {
      id = R.id.itemFeedback_delete;
      ImageView itemFeedbackDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackDelete == null) {
        break missingId;
      }

      id = R.id.itemFeedback_image;
      SquareImageView itemFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackImage == null) {
        break missingId;
      }

      id = R.id.itemFeedback_play;
      ImageView itemFeedbackPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackPlay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new ItemCreatePlazaImageBinding((RelativeLayout) rootView, itemFeedbackDelete,
          itemFeedbackImage, itemFeedbackPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
