/*
 * Declares the base binding for the fragment_date_pick layout, exposing its DateTimePicker and
 * storing the click proxy that the layout's dismiss and submit taps go to. Every inflate and bind
 * overload funnels into ViewDataBinding with the fragment_date_pick layout id. The concrete
 * subclass implements setClick to store the proxy, flag it and request a rebind, and getClick
 * returns what was stored.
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
import com.gartenor.febore.ui.view.dialog.DatePickFragment;
import com.loper7.date_time_picker.DateTimePicker;

public abstract class FragmentDatePickBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePicker datePicker;

  /**
   * Set only through setClick. Null is allowed, and while it is null the subclass ignores both
   * taps.
   */
  @Bindable
  protected DatePickFragment.ProxyClick mClick;

  /**
   * The subclass passes in the picker it found during view mapping.
   */
  protected FragmentDatePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  public abstract void setClick(@Nullable DatePickFragment.ProxyClick click);

  @Nullable
  public DatePickFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDatePickBinding>inflateInternal(inflater, R.layout.fragment_date_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view hierarchy with no parent, so the caller must place the root.
    return ViewDataBinding.<FragmentDatePickBinding>inflateInternal(inflater, R.layout.fragment_date_pick, null, false, component);
  }

  public static FragmentDatePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDatePickBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against the fragment_date_pick layout id and casts the result to this type.
    return (FragmentDatePickBinding)bind(component, view, R.layout.fragment_date_pick);
  }
}
