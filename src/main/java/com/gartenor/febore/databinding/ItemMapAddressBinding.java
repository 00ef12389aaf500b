/*
 * Binds the item_map_address layout, a RelativeLayout root with two TextViews, an ImageView and a
 * plain View, to typed fields. inflate builds the view and bind finds the four children by id in
 * order; the first one missing makes bind throw a NullPointerException with its resource name
 * instead of creating the binding.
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

public final class ItemMapAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemAddressContent;

  @NonNull
  public final ImageView itemAddressStatus;

  /**
   * Declared as plain View, so the child with id line may be of any view class.
   */
  @NonNull
  public final View line;

  private ItemMapAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemAddressContent, @NonNull ImageView itemAddressStatus,
      @NonNull View line) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAddressContent = itemAddressContent;
    this.itemAddressStatus = itemAddressStatus;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent, and only then does addView attach it
    // when requested.
    View root = inflater.inflate(R.layout.item_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapAddressBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup so that after a break it identifies the missing view.
    int id;
    missingId: {
      // Searches the root's descendants; a match of the wrong class throws ClassCastException on
      // assignment rather than reaching the missing-view path.
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_address_content;
      TextView itemAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressContent == null) {
        break missingId;
      }

      id = R.id.item_address_status;
      ImageView itemAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root cast requires a RelativeLayout.
      return new ItemMapAddressBinding((RelativeLayout) rootView, itemAddress, itemAddressContent,
          itemAddressStatus, line);
    }
    // For example, a missing item_address_status produces the message "Missing required view with
    // ID: com.gartenor.febore:id/item_address_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
