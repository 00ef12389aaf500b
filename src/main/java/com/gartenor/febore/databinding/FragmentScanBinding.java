/*
 * Gives typed access to the fragment_scan layout: it exposes the scanGroup container, holds the
 * ProxyClick handler variable, and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_scan, which yields the concrete
 * binding for that layout, so callers get a FragmentScanBinding without naming the Impl. The click
 * variable is stored here but only written through the abstract setClick, whose override also
 * marks the binding dirty.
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
 * Binding for the fragment_scan layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout scanGroup;


  @Bindable
  protected com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick mClick;

  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout scanGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanGroup = scanGroup;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, and its layout params
    // are not resolved against a container.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_scan instead of inflating a new one.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
