/*
 * Binds the item_pay_gift layout to four child views beside its root RelativeLayout. inflate
 * creates and optionally attaches the tree, then calls bind. bind resolves item_gift,
 * item_gift_name, item_gold and item_group in that order and builds the binding only when every
 * one is present; otherwise it throws, naming the first missing id.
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

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.gartenor.febore.R;

public final class ItemPayGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView itemGift;

  @NonNull
  public final TextView itemGiftName;

  @NonNull
  public final TextView itemGold;

  /**
   * A ShapeRelativeLayout found below the root, so it must be a separate view from rootView.
   */
  @NonNull
  public final ShapeRelativeLayout itemGroup;

  private ItemPayGiftBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView itemGift,
      @NonNull TextView itemGiftName, @NonNull TextView itemGold,
      @NonNull ShapeRelativeLayout itemGroup) {
    this.rootView = rootView;
    this.itemGift = itemGift;
    this.itemGiftName = itemGiftName;
    this.itemGold = itemGold;
    this.itemGroup = itemGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_pay_gift, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_gift;
      // The generic result is cast to SquareImageView on assignment, so a view of another type
      // with this id throws ClassCastException here.
      SquareImageView itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_gift_name;
      TextView itemGiftName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftName == null) {
        break missingId;
      }

      id = R.id.item_gold;
      TextView itemGold = ViewBindings.findChildViewById(rootView, id);
      if (itemGold == null) {
        break missingId;
      }

      id = R.id.item_group;
      ShapeRelativeLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a RelativeLayout.
      return new ItemPayGiftBinding((RelativeLayout) rootView, itemGift, itemGiftName, itemGold,
          itemGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if item_gold is missing, the message names item_gold, and item_group is not
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
