/*
 * Abstract binding for the fragment_navigation_bottom_dialog layout: it declares no view fields
 * and carries only the dialog's click handler in mClick. The inflate and bind overloads pass
 * R.layout.fragment_navigation_bottom_dialog to ViewDataBinding, using DataBindingUtil's default
 * component when the caller gives none. The subclass supplies setClick, which stores the handler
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
import com.gartenor.febore.ui.view.profile.NavigationBottomDialog;

/**
 * Data-binding base for the navigation choice sheet: the three map apps and cancel call its click handler.
 */
public abstract class FragmentNavigationBottomDialogBinding extends ViewDataBinding {
  @Bindable
  protected NavigationBottomDialog.ProxyClick mClick;

  /**
   * Only the component, root and local field count are needed, since no views are exposed.
   */
  protected FragmentNavigationBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable NavigationBottomDialog.ProxyClick click);

  @Nullable
  public NavigationBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentNavigationBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the sheet's root to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentNavigationBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_navigation_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavigationBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<FragmentNavigationBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_navigation_bottom_dialog, null, false, component);
  }

  public static FragmentNavigationBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return (FragmentNavigationBottomDialogBinding)bind(component, view, R.layout.fragment_navigation_bottom_dialog);
  }
}
