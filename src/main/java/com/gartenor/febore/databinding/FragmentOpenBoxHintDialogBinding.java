/*
 * Typed entry point for the fragment_open_box_hint_dialog layout through the data-binding runtime.
 * It exposes no view fields and holds only the OpenBoxHintDialog.ProxyClick handler, whose setter
 * the subclass implements. Inflate overloads go to ViewDataBinding.inflateInternal and bind
 * overloads to ViewDataBinding.bind, both with this layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.gartenor.febore.ui.view.friendship.blind.OpenBoxHintDialog;

/**
 * Binding for R.layout.fragment_open_box_hint_dialog; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class FragmentOpenBoxHintDialogBinding extends ViewDataBinding {
  @Bindable
  protected OpenBoxHintDialog.ProxyClick mClick;

  protected FragmentOpenBoxHintDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setClick(@Nullable OpenBoxHintDialog.ProxyClick click);

  @Nullable
  public OpenBoxHintDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentOpenBoxHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenBoxHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is the DataBindingComponent handed to the runtime; null is accepted.
    return ViewDataBinding.<FragmentOpenBoxHintDialogBinding>inflateInternal(inflater, R.layout.fragment_open_box_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenBoxHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenBoxHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenBoxHintDialogBinding>inflateInternal(inflater, R.layout.fragment_open_box_hint_dialog, null, false, component);
  }

  public static FragmentOpenBoxHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenBoxHintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_open_box_hint_dialog.
    return (FragmentOpenBoxHintDialogBinding)bind(component, view, R.layout.fragment_open_box_hint_dialog);
  }
}
