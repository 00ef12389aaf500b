/*
 * Declares the binding contract for the fragment_dynamic_natification layout: two public view
 * fields, bannerHug and titleView, set once by the constructor, and a bindable ProxyClick handler
 * whose setter the subclass provides. Every static inflate and bind overload goes through
 * ViewDataBinding, using either DataBindingUtil's default component or one the caller supplies,
 * and casts the result to this type.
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

import com.selsavel.tools.weight.image.BannerView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicNotificationFragment.ProxyClick;

public abstract class FragmentDynamicNatificationBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerHug;

  @NonNull
  public final TitleView titleView;

  /**
   * Handler the subclass reads on each click; getClick returns it as last set, possibly null.
   */
  @Bindable
  protected ProxyClick mClick;

  protected FragmentDynamicNatificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerView bannerHug, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHug = bannerHug;
    this.titleView = titleView;
  }

  public abstract void setClick(@Nullable ProxyClick Click);

  @Nullable
  public ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDynamicNatificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicNatificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_dynamic_natification, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentDynamicNatificationBinding>inflateInternal(inflater, R.layout.fragment_dynamic_natification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicNatificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicNatificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from one.
    return ViewDataBinding.<FragmentDynamicNatificationBinding>inflateInternal(inflater, R.layout.fragment_dynamic_natification, null, false, component);
  }

  @NonNull
  public static FragmentDynamicNatificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicNatificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_dynamic_natification.
    return (FragmentDynamicNatificationBinding)bind(component, view, R.layout.fragment_dynamic_natification);
  }
}
