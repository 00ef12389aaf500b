/*
 * Gives typed access to the six TextViews of the item_vip_record layout, all found by bind under a
 * RelativeLayout root. The inflate overloads build the tree and call bind, which either returns a
 * binding with every field set or throws naming the first id it could not find.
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

public final class ItemVipRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemMoneyReal;

  @NonNull
  public final TextView itemOrder;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  private ItemVipRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemMoney,
      @NonNull TextView itemMoneyReal, @NonNull TextView itemOrder, @NonNull TextView itemStatus,
      @NonNull TextView itemTime, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemMoneyReal = itemMoneyReal;
    this.itemOrder = itemOrder;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed to item_vip_record; passing parent only affects layout params
    // and never attaches the view here.
    View root = inflater.inflate(R.layout.item_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws from bind if the inflated layout lacks any of the six ids.
    return bind(root);
  }

  @NonNull
  public static ItemVipRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run money, money_real, order, status, time, then title; the first null breaks out
    // with id still pointing at that view.
    missingId: {
      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_money_real;
      TextView itemMoneyReal = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyReal == null) {
        break missingId;
      }

      id = R.id.item_order;
      TextView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Example: if the first four are found and item_time is absent, id is R.id.item_time at the
      // break and the error names item_time, not item_title.
      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemVipRecordBinding((RelativeLayout) rootView, itemMoney, itemMoneyReal,
          itemOrder, itemStatus, itemTime, itemTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
