/*
 * Typed binding for the blind box detail layout. It exposes the avatar and menu image views and
 * holds the ProxyClick that click handlers read. Static inflate and bind methods create or attach
 * the binding through the ViewDataBinding machinery, and the overloads without a component fill in
 * DataBindingUtil's default one. setClick is abstract, so a subclass decides how the stored
 * ProxyClick reaches the views.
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
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxDetailFragment;

/**
 * Binding for R.layout.fragment_blind_box_detail; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class FragmentBlindBoxDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView boxDetailAvatar;

  @NonNull
  public final android.widget.ImageView boxDetailMenu;

  @Bindable
  protected BlindBoxDetailFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two image views
   * arrive already located, which lets these fields stay final for the binding's lifetime.
   */
  protected FragmentBlindBoxDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView boxDetailAvatar, android.widget.ImageView boxDetailMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxDetailAvatar = boxDetailAvatar;
    this.boxDetailMenu = boxDetailMenu;
  }

  public abstract void setClick(@Nullable BlindBoxDetailFragment.ProxyClick click);

  @Nullable
  public BlindBoxDetailFragment.ProxyClick getClick() {
    // Returns whatever setClick last stored, or null before the first call.
    return mClick;
  }

  @NonNull
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to R.layout.fragment_blind_box_detail. attachToRoot keeps the usual
    // LayoutInflater meaning of adding the inflated root to root.
    return ViewDataBinding.<FragmentBlindBoxDetailBinding>inflateInternal(inflater, R.layout.fragment_blind_box_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlindBoxDetailBinding>inflateInternal(inflater, R.layout.fragment_blind_box_detail, null, false, component);
  }

  /**
   * Works on a view already inflated from fragment_blind_box_detail; the layout id is passed along
   * so the binding is built for that layout.
   */
  public static FragmentBlindBoxDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlindBoxDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBlindBoxDetailBinding)bind(component, view, R.layout.fragment_blind_box_detail);
  }
}
