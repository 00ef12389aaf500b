/*
 * Holds typed references to the views of the fragment_pay_subscription layout that callers use
 * directly, plus the click handler variable. It also offers the static entry points that inflate
 * or bind that layout. Every inflate and bind overload ends in ViewDataBinding's layout-keyed
 * inflateInternal or bind, which build the concrete subclass. Callers then supply a handler
 * through setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.search.PaySubscriptionFragment;
import com.gartenor.febore.weight.AuthCodeView;

public abstract class FragmentPaySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView payChannelAlipay;

  @NonNull
  public final ImageView payChannelWallet;

  @NonNull
  public final ImageView payChannelWechat;

  @NonNull
  public final AuthCodeView payInputPwd;

  @NonNull
  public final LinearLayout payInputPwdGroup;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payWallet;

  /**
   * Handler that the click listeners call into. It stays null until setClick runs, and while it is
   * null every click is ignored.
   */
  @Bindable
  protected PaySubscriptionFragment.ProxyClick mClick;

  /**
   * Only reached from a subclass, which passes in views it has already located in the inflated
   * tree. _localFieldCount is the number of observable fields that subclass watches.
   */
  protected FragmentPaySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payChannelAlipay, ImageView payChannelWallet, ImageView payChannelWechat,
      AuthCodeView payInputPwd, LinearLayout payInputPwdGroup, TextView payPrice,
      TextView payWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payChannelAlipay = payChannelAlipay;
    this.payChannelWallet = payChannelWallet;
    this.payChannelWechat = payChannelWechat;
    this.payInputPwd = payInputPwd;
    this.payInputPwdGroup = payInputPwdGroup;
    this.payPrice = payPrice;
    this.payWallet = payWallet;
  }

  /**
   * The concrete binding implements this: it stores the handler, marks itself dirty and notifies
   * property id 1.
   */
  public abstract void setClick(@Nullable PaySubscriptionFragment.ProxyClick Click);

  @Nullable
  public PaySubscriptionFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout parameters and the result is not added to it.
   */
  @NonNull
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_pay_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root receives no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_pay_subscription, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_pay_subscription. The cast assumes the view
   * came from that layout.
   */
  public static FragmentPaySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaySubscriptionBinding)bind(component, view, R.layout.fragment_pay_subscription);
  }
}
