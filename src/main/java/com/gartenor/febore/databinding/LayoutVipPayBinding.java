/*
 * Wraps a pay-option layout with a RelativeLayout root. It exposes seven descendants as final
 * fields: a plain View, two RelativeLayouts and four TextViews. The inflate overloads end in bind,
 * which finds each descendant by id in a fixed order and stops at the first one missing. It casts
 * the root to RelativeLayout only after all seven are found, so the instance exists only when
 * every field is non-null.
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

import com.gartenor.febore.R;

public final class LayoutVipPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is typed as a plain View, so any widget carrying item_content_bg satisfies it.
   */
  @NonNull
  public final View itemContentBg;

  /**
   * The view found under item_group must be a RelativeLayout; the typed assignment in bind casts
   * it.
   */
  @NonNull
  public final RelativeLayout itemGroup;

  @NonNull
  public final TextView itemPrefer;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRealPrice;

  /**
   * This is also a RelativeLayout, separate from itemGroup and looked up under its own id.
   */
  @NonNull
  public final RelativeLayout itemRealPriceGroup;

  @NonNull
  public final TextView itemTitle;

  private LayoutVipPayBinding(@NonNull RelativeLayout rootView, @NonNull View itemContentBg,
      @NonNull RelativeLayout itemGroup, @NonNull TextView itemPrefer, @NonNull TextView itemPrice,
      @NonNull TextView itemRealPrice, @NonNull RelativeLayout itemRealPriceGroup,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContentBg = itemContentBg;
    this.itemGroup = itemGroup;
    this.itemPrefer = itemPrefer;
    this.itemPrice = itemPrice;
    this.itemRealPrice = itemRealPrice;
    this.itemRealPriceGroup = itemRealPriceGroup;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by hand when attachToParent
    // is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in constructor-argument order, and the first null ends the block with id
    // still set to that view's id.
    missingId: {
      id = R.id.item_content_bg;
      View itemContentBg = ViewBindings.findChildViewById(rootView, id);
      if (itemContentBg == null) {
        break missingId;
      }

      id = R.id.item_group;
      // If the view carrying item_group is not a RelativeLayout, the implicit cast in this
      // assignment throws ClassCastException rather than reaching the null check.
      RelativeLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_prefer;
      TextView itemPrefer = ViewBindings.findChildViewById(rootView, id);
      if (itemPrefer == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_real_price;
      TextView itemRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRealPrice == null) {
        break missingId;
      }

      // Example: the first five views are found but item_real_price_group is absent, so id holds
      // R.id.item_real_price_group and the message names that resource.
      id = R.id.item_real_price_group;
      RelativeLayout itemRealPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemRealPriceGroup == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeeded.
      return new LayoutVipPayBinding((RelativeLayout) rootView, itemContentBg, itemGroup,
          itemPrefer, itemPrice, itemRealPrice, itemRealPriceGroup, itemTitle);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
