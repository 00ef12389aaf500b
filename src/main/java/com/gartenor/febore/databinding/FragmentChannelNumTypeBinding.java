/*
 * Gives the channel number-type layout a typed data-binding handle: the channelNumTypeRv list, a
 * nullable click variable, and static inflate and bind factories. The factories without a
 * component forward DataBindingUtil's default component to their deprecated twins. Those twins
 * pass R.layout.fragment_channel_num_type to ViewDataBinding, whose concrete subclass implements
 * setClick.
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
 * Base binding for fragment_channel_num_type; the Impl subclass carries the click wiring.
 */
public abstract class FragmentChannelNumTypeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView channelNumTypeRv;

  @Bindable
  protected com.gartenor.febore.ui.view.home.ChannelNumTypeFragment.ProxyClick mClick;

  protected FragmentChannelNumTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView channelNumTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is only exposed here and never bound by this class, so its adapter and items are
    // set from outside.
    this.channelNumTypeRv = channelNumTypeRv;
  }

  /**
   * The subclass stores the handler, raises the dirty flag and schedules a rebind.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.ChannelNumTypeFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.ChannelNumTypeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root and attaches only when attachToRoot is true, returning the binding
    // tied to this layout.
    return ViewDataBinding.<FragmentChannelNumTypeBinding>inflateInternal(inflater, R.layout.fragment_channel_num_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are left unresolved.
    return ViewDataBinding.<FragmentChannelNumTypeBinding>inflateInternal(inflater, R.layout.fragment_channel_num_type, null, false, component);
  }

  @NonNull
  public static FragmentChannelNumTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNumTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from this layout gives a binding of this type, so the cast fails for
    // any other view.
    return (FragmentChannelNumTypeBinding)bind(component, view, R.layout.fragment_channel_num_type);
  }
}
