/*
 * Typed binding for the blind box home layout. It exposes the ad container, the top background,
 * the notification icon, the button group and the title view, plus a bindable ProxyClick slot.
 * Static inflate and bind methods build it through the ViewDataBinding machinery, and the shorter
 * overloads fill in DataBindingUtil's default component. Assigning the ProxyClick is abstract, so
 * a subclass decides how it reaches the views.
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
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment;

/**
 * Binding for R.layout.fragment_blind_box_home; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class FragmentBlindBoxHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout blindAdContainer;

  @NonNull
  public final com.gartenor.febore.weight.RatioRelativeLayout blindTopBg;

  @NonNull
  public final android.widget.ImageView boxHomeNotification;

  @NonNull
  public final android.widget.LinearLayout btnGroup;

  @NonNull
  public final com.selsavel.tools.weight.title.TitleView titleView;

  @Bindable
  protected BlindBoxHomeFragment.ProxyClick mClick;

  /**
   * The five child views arrive already located, so the public fields are final and non-null for
   * the binding's lifetime.
   */
  protected FragmentBlindBoxHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout blindAdContainer, com.gartenor.febore.weight.RatioRelativeLayout blindTopBg, android.widget.ImageView boxHomeNotification, android.widget.LinearLayout btnGroup, com.selsavel.tools.weight.title.TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blindAdContainer = blindAdContainer;
    this.blindTopBg = blindTopBg;
    this.boxHomeNotification = boxHomeNotification;
    this.btnGroup = btnGroup;
    this.titleView = titleView;
  }

  public abstract void setClick(@Nullable BlindBoxHomeFragment.ProxyClick click);

  @Nullable
  public BlindBoxHomeFragment.ProxyClick getClick() {
    // Returns the ProxyClick as last stored, with no copy or check.
    return mClick;
  }

  @NonNull
  public static FragmentBlindBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to R.layout.fragment_blind_box_home. attachToRoot keeps the usual
    // LayoutInflater meaning of adding the inflated root to root.
    return ViewDataBinding.<FragmentBlindBoxHomeBinding>inflateInternal(inflater, R.layout.fragment_blind_box_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlindBoxHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentBlindBoxHomeBinding>inflateInternal(inflater, R.layout.fragment_blind_box_home, null, false, component);
  }

  public static FragmentBlindBoxHomeBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_blind_box_home and uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlindBoxHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBlindBoxHomeBinding)bind(component, view, R.layout.fragment_blind_box_home);
  }
}
