/*
 * Builds a typed holder for the item_pay_init layout by inflating it, or taking a root that is
 * already inflated, and then looking up five required child views by ID. Both inflate overloads
 * end in bind, which is the only caller of the private constructor, so every instance it returns
 * holds a non-null reference for each field.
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

import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.gartenor.febore.R;

public final class ItemPayInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout payGroup;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payPriceAll;

  @NonNull
  public final TextView payTime;

  private ItemPayInitBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout payGroup, @NonNull TextView payLabel,
      @NonNull TextView payPrice, @NonNull TextView payPriceAll, @NonNull TextView payTime) {
    // The constructor only copies references; bind has already checked each of them for null.
    this.rootView = rootView;
    this.payGroup = payGroup;
    this.payLabel = payLabel;
    this.payPrice = payPrice;
    this.payPriceAll = payPriceAll;
    this.payTime = payTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters and attaching happens by hand below. parent therefore must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayInitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break then leaves id naming the missing
    // view, and because the checks run in a fixed order, the first missing one is the one
    // reported.
    missingId: {
      id = R.id.pay_group;
      ShapeRelativeLayout payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.pay_label;
      TextView payLabel = ViewBindings.findChildViewById(rootView, id);
      if (payLabel == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_price_all;
      TextView payPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (payPriceAll == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-ID error.
      return new ItemPayInitBinding((RelativeLayout) rootView, payGroup, payLabel, payPrice,
          payPriceAll, payTime);
    }
    // For example, if pay_label is absent, id still holds R.id.pay_label, and getResourceName
    // turns it into a name of the form package:id/pay_label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
