/*
 * Binds the views of one collection card row of the fourth type: a CardView, a content text view,
 * a label image and a user text view. These are held as final fields beside the RelativeLayout
 * root, and the set of fields matches the second type. The inflate methods inflate the layout and
 * pass the result to bind. bind resolves the four ids in order and constructs the binding only
 * when all are present, otherwise it throws naming the first absent id.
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

import com.gartenor.febore.R;

public final class ItemCollectionType4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemCollectionGroup;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImageLabel;

  @NonNull
  public final TextView itemUser;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemCollectionType4Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemCollectionGroup, @NonNull TextView itemContent,
      @NonNull ImageView itemImageLabel, @NonNull TextView itemUser) {
    this.rootView = rootView;
    this.itemCollectionGroup = itemCollectionGroup;
    this.itemContent = itemContent;
    this.itemImageLabel = itemImageLabel;
    this.itemUser = itemUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row inflated with no parent, so its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only uses the parent for layout parameters. Adding the view
    // happens below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The camel-case id must match the layout's spelling exactly, unlike the underscored ids
      // that follow.
      id = R.id.itemCollectionGroup;
      CardView itemCollectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionGroup == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // If itemCollectionGroup and item_content resolve but item_image_label does not, id holds
      // R.id.item_image_label at the break, so that view is named and item_user is skipped.
      id = R.id.item_image_label;
      ImageView itemImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLabel == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      // Reached only after four successful lookups. A root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ItemCollectionType4Binding((RelativeLayout) rootView, itemCollectionGroup,
          itemContent, itemImageLabel, itemUser);
    }
    // Converts the failing int id into a readable resource name just for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
