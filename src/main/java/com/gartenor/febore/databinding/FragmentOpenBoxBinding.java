/*
 * Typed entry point for the fragment_open_box layout through the data-binding runtime. It keeps
 * the dialogGroup container, which the subclass constructor passes in, and the click handler,
 * whose setter is abstract. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in ViewDataBinding.bind, both with this layout id. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import com.gartenor.febore.ui.view.friendship.blind.OpenBoxFragment;

/**
 * Binding for R.layout.fragment_open_box; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class FragmentOpenBoxBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 1, the view with id dialog_group. It is final, so it stays the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final android.widget.LinearLayout dialogGroup;

  /**
   * The subclass reads this when a tap arrives; while it is null, taps do nothing.
   */
  @Bindable
  protected OpenBoxFragment.ProxyClick mClick;

  protected FragmentOpenBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout dialogGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogGroup = dialogGroup;
  }

  public abstract void setClick(@Nullable OpenBoxFragment.ProxyClick click);

  @Nullable
  public OpenBoxFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenBoxBinding>inflateInternal(inflater, R.layout.fragment_open_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenBoxBinding>inflateInternal(inflater, R.layout.fragment_open_box, null, false, component);
  }

  public static FragmentOpenBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class from the layout id, so the cast holds only for a view
    // inflated from fragment_open_box.
    return (FragmentOpenBoxBinding)bind(component, view, R.layout.fragment_open_box);
  }
}
