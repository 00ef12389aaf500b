/*
 * Abstract data binding for the fragment_select_channel_user layout. It holds the two views found
 * by id and the bindable click handler, and its static factories inflate or bind that layout
 * through ViewDataBinding. The concrete subclass supplies setClick and decides how taps reach the
 * handler. Callers get an instance from inflate or bind, then pass a ProxyClick to setClick.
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
 * Base binding for fragment_select_channel_user; the Impl subclass carries the click wiring.
 */
public abstract class FragmentSelectChannelUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomGroup;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected com.gartenor.febore.ui.view.home.SelectChannelUserFragment.ProxyClick mClick;

  /**
   * _localFieldCount is how many observable fields ViewDataBinding tracks. The subclass passes in
   * the views it already located through mapBindings.
   */
  protected FragmentSelectChannelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomGroup,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.titleView = titleView;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.SelectChannelUserFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.SelectChannelUserFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSelectChannelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectChannelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding registered for this
    // layout id.
    return ViewDataBinding.<FragmentSelectChannelUserBinding>inflateInternal(inflater, R.layout.fragment_select_channel_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectChannelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectChannelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentSelectChannelUserBinding>inflateInternal(inflater, R.layout.fragment_select_channel_user, null, false, component);
  }

  @NonNull
  public static FragmentSelectChannelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectChannelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this base type.
    return (FragmentSelectChannelUserBinding)bind(component, view, R.layout.fragment_select_channel_user);
  }
}
