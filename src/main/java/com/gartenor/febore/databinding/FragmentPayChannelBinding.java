/*
 * Typed access to the fragment_pay_channel layout: twelve views found by id, which the subclass
 * passes into the constructor in a fixed order, plus the PayChannelFragment.ProxyClick handler.
 * Callers create it through the static inflate or bind methods, which go to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The subclass attaches
 * the click listeners and implements setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

/**
 * Base binding for fragment_pay_channel; the Impl subclass carries the click wiring.
 */
public abstract class FragmentPayChannelBinding extends ViewDataBinding {
  /**
   * Each view field is filled once from the mapped slots and never reassigned. The tappable text
   * view in slot 1 has no id and therefore no public field.
   */
  @NonNull
  public final com.selsavel.tools.weight.title.TitleView titleView;

  @NonNull
  public final android.widget.ImageView payChannelBg;

  @NonNull
  public final android.widget.TextView payChannelNumber;

  @NonNull
  public final android.widget.TextView payChannelPersonNumber;

  @NonNull
  public final android.widget.TextView payChannelAdminNumber;

  @NonNull
  public final android.widget.TextView payChannelTime;

  @NonNull
  public final android.widget.TextView payChannelMoney;

  @NonNull
  public final android.widget.TextView payChannelHint;

  /**
   * Refresh container around the list in recyclerView; this binding only holds it and sets no
   * behaviour on it.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Tapping this image calls onSelectPayWay(1) on the handler, and tapping payChannelWechat below
   * calls onSelectPayWay(2).
   */
  @NonNull
  public final android.widget.ImageView payChannelAlipay;

  @NonNull
  public final android.widget.ImageView payChannelWechat;

  /**
   * The subclass reads this when a tap arrives; while it is null, taps on the three tappable views
   * do nothing.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick mClick;

  /**
   * The parameter order must match the slot order the subclass passes, from titleView in slot 2
   * through payChannelWechat in slot 13.
   */
  protected FragmentPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.selsavel.tools.weight.title.TitleView titleView,
      android.widget.ImageView payChannelBg,
      android.widget.TextView payChannelNumber,
      android.widget.TextView payChannelPersonNumber,
      android.widget.TextView payChannelAdminNumber,
      android.widget.TextView payChannelTime,
      android.widget.TextView payChannelMoney,
      android.widget.TextView payChannelHint,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView payChannelAlipay,
      android.widget.ImageView payChannelWechat) {
    // The subclass passes 0 for _localFieldCount, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.payChannelBg = payChannelBg;
    this.payChannelNumber = payChannelNumber;
    this.payChannelPersonNumber = payChannelPersonNumber;
    this.payChannelAdminNumber = payChannelAdminNumber;
    this.payChannelTime = payChannelTime;
    this.payChannelMoney = payChannelMoney;
    this.payChannelHint = payChannelHint;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
    this.payChannelAlipay = payChannelAlipay;
    this.payChannelWechat = payChannelWechat;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.PayChannelFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the runtime as the DataBindingComponent, and the result is the
    // binding class the runtime picks for this layout id.
    return ViewDataBinding.<FragmentPayChannelBinding>inflateInternal(inflater, R.layout.fragment_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayChannelBinding>inflateInternal(inflater, R.layout.fragment_pay_channel, null, false, component);
  }

  @NonNull
  public static FragmentPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_pay_channel.
    return (FragmentPayChannelBinding)bind(component, view, R.layout.fragment_pay_channel);
  }
}
