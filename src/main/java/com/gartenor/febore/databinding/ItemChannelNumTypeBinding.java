/*
 * Binds the two required views of item_channel_num_type, a ShapeTextView and a TextView, through
 * inflate and bind. bind throws with the missing id's name if either one is absent.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemChannelNumTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's itemChannelType_tv must be a ShapeTextView or a subclass, or assigning the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView itemChannelTypeTv;

  /**
   * The id is referenced as R.id.item_tabel, so the layout id must keep that exact spelling for
   * this code to compile.
   */
  @NonNull
  public final TextView itemTabel;

  private ItemChannelNumTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView itemChannelTypeTv, @NonNull TextView itemTabel) {
    this.rootView = rootView;
    this.itemChannelTypeTv = itemChannelTypeTv;
    this.itemTabel = itemTabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this item's root rather than parent; attaching with attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_num_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNumTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If this view is missing, the method breaks at once and item_tabel is never looked up.
      id = R.id.itemChannelType_tv;
      ShapeTextView itemChannelTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChannelTypeTv == null) {
        break missingId;
      }

      id = R.id.item_tabel;
      TextView itemTabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTabel == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new ItemChannelNumTypeBinding((RelativeLayout) rootView, itemChannelTypeTv,
          itemTabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
