/*
 * Declares the binding for the bottom ground selection layout. It exposes two item groups by id
 * and holds a click handler variable. Its static factories inflate
 * fragment_bottom_select_ground_dialog or bind a view already inflated from it. The concrete
 * subclass implements setClick and routes each option tap and the cancel tap to the handler, which
 * the caller sets after creating the binding.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.BottomSelectGroundDialog;

public abstract class FragmentBottomSelectGroundDialogBinding extends ViewDataBinding {
  /**
   * First item group, taken from slot 7 of the subclass's bindings array through its id lookup
   * table; no listener is attached to it here.
   */
  @NonNull
  public final LinearLayout itemGroup1;

  /**
   * Second item group, taken from slot 8 of the same array.
   */
  @NonNull
  public final LinearLayout itemGroup2;

  /**
   * Read by the subclass at tap time; while null, taps do nothing.
   */
  @Bindable
  protected BottomSelectGroundDialog.ProxyClick mClick;

  /**
   * The subclass passes the two groups in after casting them from the mapped bindings array.
   */
  protected FragmentBottomSelectGroundDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemGroup1, LinearLayout itemGroup2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGroup1 = itemGroup1;
    this.itemGroup2 = itemGroup2;
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules a rebind.
   */
  public abstract void setClick(@Nullable BottomSelectGroundDialog.ProxyClick click);

  @Nullable
  public BottomSelectGroundDialog.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component and defers to the deprecated four-argument overload.
   */
  @NonNull
  public static FragmentBottomSelectGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSelectGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always uses fragment_bottom_select_ground_dialog, so the result belongs to
    // that layout.
    return ViewDataBinding.<FragmentBottomSelectGroundDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_ground_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSelectGroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomSelectGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSelectGroundDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_ground_dialog, null, false, component);
  }

  public static FragmentBottomSelectGroundDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_bottom_select_ground_dialog and casts the base
   * result to this type.
   */
  @Deprecated
  public static FragmentBottomSelectGroundDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSelectGroundDialogBinding)bind(component, view, R.layout.fragment_bottom_select_ground_dialog);
  }
}
