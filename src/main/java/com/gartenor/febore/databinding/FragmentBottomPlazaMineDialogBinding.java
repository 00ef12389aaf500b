/*
 * Declares the binding type for a smaller bottom dialog layout. It has no public view fields, only
 * a bindable click handler that a subclass sets. The static helpers inflate or bind this layout by
 * its resource id, using the default component when none is given.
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
import com.gartenor.febore.ui.view.dynamic.BottomPlazaMineDialog;

public abstract class FragmentBottomPlazaMineDialogBinding extends ViewDataBinding {
  /**
   * Stored by the subclass setClick and read at click time. It stays null until a handler is set.
   */
  @Bindable
  protected BottomPlazaMineDialog.ProxyClick mClick;

  /**
   * No views are handed up to this class, so the constructor only forwards the component, root and
   * count of observable fields.
   */
  protected FragmentBottomPlazaMineDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the handler in mClick and request a rebind.
   */
  public abstract void setClick(@Nullable BottomPlazaMineDialog.ProxyClick click);

  @Nullable
  public BottomPlazaMineDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBottomPlazaMineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered as the application default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_plaza_mine_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomPlazaMineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this fixed layout. attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentBottomPlazaMineDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_plaza_mine_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomPlazaMineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_plaza_mine_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomPlazaMineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomPlazaMineDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_plaza_mine_dialog, null, false, component);
  }

  public static FragmentBottomPlazaMineDialogBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomPlazaMineDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (FragmentBottomPlazaMineDialogBinding)bind(component, view, R.layout.fragment_bottom_plaza_mine_dialog);
  }
}
