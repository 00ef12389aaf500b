/*
 * Abstract data binding for fragment_select_silent_time. It exposes the bottom group, the
 * RecyclerView, the title status ImageView and the DateTimePicker found by id, plus a bindable
 * ProxyClick from SelectSilentTimeFragment. The static inflate and bind factories go through
 * ViewDataBinding, which returns the concrete Impl for this layout. setClick is left to that
 * subclass, which routes taps to the handler.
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
 * Base binding for fragment_select_silent_time; the Impl subclass carries the click wiring.
 */
public abstract class FragmentSelectSilentTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView checkTimeTitleStatus;

  @NonNull
  public final com.loper7.date_time_picker.DateTimePicker dateTimePicker;

  /**
   * Handler for the layout's three click targets. It stays null until setClick, and the Impl skips
   * taps while it is null.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.message.SelectSilentTimeFragment.ProxyClick mClick;

  /**
   * Takes the views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the Impl passes zero.
   */
  protected FragmentSelectSilentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomGroup,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView checkTimeTitleStatus,
      com.loper7.date_time_picker.DateTimePicker dateTimePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.recyclerView = recyclerView;
    this.checkTimeTitleStatus = checkTimeTitleStatus;
    this.dateTimePicker = dateTimePicker;
  }

  /**
   * Implementations store the handler and notify BR.click; this class only reads it back through
   * getClick.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.message.SelectSilentTimeFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.message.SelectSilentTimeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSelectSilentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default one and delegate to the
    // deprecated overloads that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSilentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectSilentTimeBinding>inflateInternal(inflater, R.layout.fragment_select_silent_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSilentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSilentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root, and its layout params are not
    // computed from a container.
    return ViewDataBinding.<FragmentSelectSilentTimeBinding>inflateInternal(inflater, R.layout.fragment_select_silent_time, null, false, component);
  }

  @NonNull
  public static FragmentSelectSilentTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSilentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast relies on the binding returned for
    // R.layout.fragment_select_silent_time being this type.
    return (FragmentSelectSilentTimeBinding)bind(component, view, R.layout.fragment_select_silent_time);
  }
}
