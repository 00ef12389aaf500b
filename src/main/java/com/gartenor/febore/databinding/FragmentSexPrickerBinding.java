/*
 * Declares the data-binding surface of the sex-picker layout: one required WheelView field and one
 * bindable click-handler variable whose setter a subclass implements. Each inflate and bind
 * overload resolves R.layout.fragment_sex_pricker through ViewDataBinding, which creates the
 * concrete binding for that layout. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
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

import com.contrarywind.view.WheelView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.SexPrickerFragment;

public abstract class FragmentSexPrickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView sexPickerWheelView;

  /**
   * Null until setClick runs; the concrete binding reads it at the moment a tap arrives.
   */
  @Bindable
  protected SexPrickerFragment.ProxyClick mClick;

  protected FragmentSexPrickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView sexPickerWheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The WheelView is the only view this class exposes; the clickable views of the layout stay
    // private to the concrete binding.
    this.sexPickerWheelView = sexPickerWheelView;
  }

  public abstract void setClick(@Nullable SexPrickerFragment.ProxyClick click);

  @Nullable
  public SexPrickerFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSexPrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves the same as the four-argument form with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexPrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSexPrickerBinding>inflateInternal(inflater, R.layout.fragment_sex_pricker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSexPrickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexPrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<FragmentSexPrickerBinding>inflateInternal(inflater, R.layout.fragment_sex_pricker, null, false, component);
  }

  public static FragmentSexPrickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSexPrickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_sex_pricker, because the lookup
    // is keyed by that layout ID.
    return (FragmentSexPrickerBinding)bind(component, view, R.layout.fragment_sex_pricker);
  }
}
