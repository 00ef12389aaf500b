/*
 * Declares the withdraw screen binding's public views and its bindable click handler, with factory
 * methods that send every inflate and bind through the library's ViewDataBinding helpers for
 * fragment_withdraw. The constructor fills the seven final view fields once, from the views the
 * subclass maps. setClick is left to the subclass, which stores into mClick, and getClick reads
 * the same field. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated ones.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartenor.febore.weight.PriceEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.WithdrawFragment;

/**
 * Data binding base for the withdraw layout: the amount input, the payout ways and their bound accounts.
 */
public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  /**
   * Public fields cover only the views that have an id in the layout; the click targets without
   * ids stay private in the subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView withdrawMoney;

  @NonNull
  public final PriceEditText inputWithdrawMoney;

  @NonNull
  public final TextView alipayAuth;

  @NonNull
  public final TextView wechatAuth;

  @NonNull
  public final ImageView selectAlipayType;

  @NonNull
  public final ImageView selectWechatType;

  /**
   * Null until setClick runs; getClick returns it as it is.
   */
  @Bindable
  protected WithdrawFragment.ProxyClick mClick;

  /**
   * The arguments arrive in the order the subclass reads them from its bindings array, slots 5 to
   * 11.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefreshLayout,
      TextView withdrawMoney,
      PriceEditText inputWithdrawMoney,
      TextView alipayAuth,
      TextView wechatAuth,
      ImageView selectAlipayType,
      ImageView selectWechatType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefreshLayout = smartRefreshLayout;
    this.withdrawMoney = withdrawMoney;
    this.inputWithdrawMoney = inputWithdrawMoney;
    this.alipayAuth = alipayAuth;
    this.wechatAuth = wechatAuth;
    this.selectAlipayType = selectAlipayType;
    this.selectWechatType = selectWechatType;
  }

  public abstract void setClick(@Nullable WithdrawFragment.ProxyClick click);

  @Nullable
  public WithdrawFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_withdraw and builds the binding class registered for it;
    // attachToRoot decides whether root receives the view.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_withdraw.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
