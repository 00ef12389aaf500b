/*
 * Declares the base binding for the fragment_date_picker layout, exposing a DateTimePicker and
 * keeping the click proxy that dismiss and submit taps are sent to. All four inflate overloads end
 * in inflateInternal with this layout id, and both bind overloads end in ViewDataBinding.bind.
 * Because setClick is abstract, the instance that comes back is a subclass that stores the proxy
 * and schedules a rebind.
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
import com.gartenor.febore.ui.view.dialog.DatePickerFragment;
import com.loper7.date_time_picker.DateTimePicker;

public abstract class FragmentDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final DateTimePicker datePicker;

  /**
   * Observable proxy field. It stays null until setClick runs, and while it is null taps are
   * ignored.
   */
  @Bindable
  protected DatePickerFragment.ProxyClick mClick;

  /**
   * Takes the picker already located by the subclass's view mapping.
   */
  protected FragmentDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateTimePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  public abstract void setClick(@Nullable DatePickerFragment.ProxyClick click);

  @Nullable
  public DatePickerFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDatePickerBinding>inflateInternal(inflater, R.layout.fragment_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return ViewDataBinding.<FragmentDatePickerBinding>inflateInternal(inflater, R.layout.fragment_date_picker, null, false, component);
  }

  public static FragmentDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by matching it to the fragment_date_picker layout id, then casts to
    // this type.
    return (FragmentDatePickerBinding)bind(component, view, R.layout.fragment_date_picker);
  }
}
