/*
 * Binds the four views of one collection card row of the second type: a CardView, a content text
 * view, a label image and a user text view. These are exposed as final fields beside the
 * RelativeLayout root. Both inflate methods inflate the layout and delegate to bind. bind checks
 * each id in order and builds the binding only when all four exist, otherwise it throws with the
 * name of the first missing id.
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

public final class ItemCollectionType2Binding implements ViewBinding {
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
   * Private, so a binding can only come from bind after every view has been null-checked.
   */
  private ItemCollectionType2Binding(@NonNull RelativeLayout rootView,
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
  public static ItemCollectionType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only informs the layout parameters, and adding it is
    // left to the check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // The CardView id is camel case while the rest use underscores, so the layout must declare
      // it with exactly this spelling.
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

      // id always holds the id of the current lookup. If item_content resolved but
      // item_image_label did not, the message names item_image_label and item_user is never
      // checked.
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

      // Only reached when all four lookups succeeded. The cast throws ClassCastException for a
      // root of any other class.
      return new ItemCollectionType2Binding((RelativeLayout) rootView, itemCollectionGroup,
          itemContent, itemImageLabel, itemUser);
    }
    // Translates the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
