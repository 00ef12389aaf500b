/*
 * Gives the notice-list layout a typed data-binding handle: a reference to the noticeListMenu
 * view, a nullable click variable, and static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins. Those twins hand
 * R.layout.fragment_channel_notice_list to ViewDataBinding, and the concrete subclass it returns
 * supplies setClick.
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
 * Base binding for fragment_channel_notice_list; the Impl subclass carries the click wiring.
 */
public abstract class FragmentChannelNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noticeListMenu;

  @Bindable
  protected com.gartenor.febore.ui.view.home.ChannelNoticeListFragment.ProxyClick mClick;

  protected FragmentChannelNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noticeListMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeListMenu = noticeListMenu;
  }

  /**
   * The subclass implements this: it stores the value, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.ChannelNoticeListFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.ChannelNoticeListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentChannelNoticeListBinding>inflateInternal(inflater, R.layout.fragment_channel_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout params are not resolved against any container.
    return ViewDataBinding.<FragmentChannelNoticeListBinding>inflateInternal(inflater, R.layout.fragment_channel_notice_list, null, false, component);
  }

  @NonNull
  public static FragmentChannelNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout, because bind picks the binding
    // class by layout id.
    return (FragmentChannelNoticeListBinding)bind(component, view, R.layout.fragment_channel_notice_list);
  }
}
