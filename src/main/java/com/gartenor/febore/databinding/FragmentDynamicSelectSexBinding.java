/*
 * Declares the typed handle for the select-sex fragment layout: three public text views plus a
 * nullable click handler that a subclass stores through setClick. Callers get an instance from the
 * inflate or bind factories, which all resolve to the same layout resource. The shorter inflate
 * and bind forms pass the default binding component to their deprecated counterparts, and those
 * hand the layout to ViewDataBinding.inflateInternal or the base bind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicSelectSexFragment;

public abstract class FragmentDynamicSelectSexBinding extends ViewDataBinding {
  @NonNull
  public final TextView watchSex1;

  @NonNull
  public final TextView watchSex2;

  @NonNull
  public final TextView watchSex3;

  /**
   * Holds the handler last passed to setClick; getClick returns it unchanged, and it is null until
   * one is given.
   */
  @Bindable
  protected DynamicSelectSexFragment.ProxyClick mClick;

  /**
   * Stores the three text views after the base class has taken the root and the number of
   * observable fields it should track.
   */
  protected FragmentDynamicSelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView watchSex1, TextView watchSex2, TextView watchSex3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchSex1 = watchSex1;
    this.watchSex2 = watchSex2;
    this.watchSex3 = watchSex3;
  }

  public abstract void setClick(@Nullable DynamicSelectSexFragment.ProxyClick click);

  @Nullable
  public DynamicSelectSexFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDynamicSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicSelectSexBinding>inflateInternal(inflater, R.layout.fragment_dynamic_select_sex, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached (null root, attachToRoot false), so the caller
    // must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicSelectSexBinding>inflateInternal(inflater, R.layout.fragment_dynamic_select_sex, null, false, component);
  }

  public static FragmentDynamicSelectSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicSelectSexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's result to this type, so the view must be the root of this same
    // layout.
    return (FragmentDynamicSelectSexBinding)bind(component, view, R.layout.fragment_dynamic_select_sex);
  }
}
