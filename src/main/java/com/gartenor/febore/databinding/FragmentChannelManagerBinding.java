/*
 * Typed binding for the channel manager layout. It holds the rule and way item rows and a bindable
 * ProxyClick from ChannelManagerFragment. Creation goes through static inflate and bind methods
 * backed by ViewDataBinding, and the shorter overloads fill in the default component from
 * DataBindingUtil. Storing and propagating the ProxyClick is left to the abstract setClick.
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
 * Base binding for fragment_channel_manager; the Impl subclass carries the click wiring.
 */
public abstract class FragmentChannelManagerBinding extends ViewDataBinding {
  @NonNull
  public final com.selsavel.tools.weight.itemview.ItemLayout channelManagerRule;

  @NonNull
  public final com.selsavel.tools.weight.itemview.ItemLayout channelManagerWay;

  @Bindable
  protected com.gartenor.febore.ui.view.message.ChannelManagerFragment.ProxyClick mClick;

  /**
   * Both ItemLayout rows come in already resolved, so these final fields never change after
   * construction.
   */
  protected FragmentChannelManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.selsavel.tools.weight.itemview.ItemLayout channelManagerRule,
      com.selsavel.tools.weight.itemview.ItemLayout channelManagerWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelManagerRule = channelManagerRule;
    this.channelManagerWay = channelManagerWay;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.message.ChannelManagerFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.message.ChannelManagerFragment.ProxyClick getClick() {
    // Null until a ProxyClick is assigned through setClick.
    return mClick;
  }

  @NonNull
  public static FragmentChannelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentChannelManagerBinding>inflateInternal(inflater, R.layout.fragment_channel_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelManagerBinding>inflateInternal(inflater, R.layout.fragment_channel_manager, null, false, component);
  }

  @NonNull
  public static FragmentChannelManagerBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_channel_manager, since the layout id is passed along
    // to pick the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // This variant takes an explicit binding component instead of the default one.
    return (FragmentChannelManagerBinding)bind(component, view, R.layout.fragment_channel_manager);
  }
}
