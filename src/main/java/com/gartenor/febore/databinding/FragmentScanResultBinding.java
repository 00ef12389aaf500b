/*
 * Gives typed access to the fragment_scan_result layout, exposing its scanResultText view, and
 * provides static inflate and bind factories. The layout declares no data variables, so the class
 * only holds the view reference. Each factory resolves R.layout.fragment_scan_result through
 * ViewDataBinding; the overloads without a component argument supply DataBindingUtil's default,
 * and the concrete binding that comes back is cast to this type.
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
 * Binding for the fragment_scan_result layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentScanResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView scanResultText;


  protected FragmentScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView scanResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanResultText = scanResultText;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves inflation to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to add.
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, null, false, component);
  }

  public static FragmentScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanResultBinding)bind(component, view, R.layout.fragment_scan_result);
  }
}
