/*
 * Gives typed access to the fragment_new_user layout through the data-binding runtime. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). This class stores only the click handler and leaves
 * setClick to the subclass, which also marks the binding dirty.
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
 * Binding for the fragment_new_user layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentNewUserBinding extends ViewDataBinding {

  @Bindable
  protected com.gartenor.febore.ui.view.manager.NewUserFragment.ProxyClick mClick;

  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mClick, sets a dirty bit and requests a rebind; null is
   * accepted.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.manager.NewUserFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.manager.NewUserFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, and the runtime chooses the concrete binding class
    // from the layout id.
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_user.
    return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
  }
}
