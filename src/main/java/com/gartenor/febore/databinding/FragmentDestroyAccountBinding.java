/*
 * Declares the data-binding type for fragment_destroy_account, exposing the phone TextView and
 * three LinearLayout groups found by id, plus one bindable DestroyAccountFragment.ProxyClick.
 * Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding. FragmentDestroyAccountBindingImpl receives the four views in its constructor
 * and implements setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.DestroyAccountFragment;

/**
 * Data-binding base for the account-deletion screen: the masked phone, the three condition groups and the button bound to its click handler.
 */
public abstract class FragmentDestroyAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView destroyAccountPhone;

  @NonNull
  public final LinearLayout destroyGroup1;

  @NonNull
  public final LinearLayout destroyGroup2;

  @NonNull
  public final LinearLayout destroyGroup3;

  /**
   * Stored only by the subclass's setClick. It is read back by getClick and, at tap time, by the
   * subclass's click callback, so it stays null until a handler is set.
   */
  @Bindable
  protected DestroyAccountFragment.ProxyClick mClick;

  /**
   * The views arrive already resolved by the subclass's mapBindings call. _localFieldCount is the
   * number of observable fields the subclass watches, and it is zero for this layout.
   */
  protected FragmentDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView destroyAccountPhone, LinearLayout destroyGroup1, LinearLayout destroyGroup2, LinearLayout destroyGroup3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destroyAccountPhone = destroyAccountPhone;
    this.destroyGroup1 = destroyGroup1;
    this.destroyGroup2 = destroyGroup2;
    this.destroyGroup3 = destroyGroup3;
  }

  /**
   * Implemented by the subclass, which stores the handler, sets a dirty bit and notifies the click
   * property.
   */
  public abstract void setClick(@Nullable DestroyAccountFragment.ProxyClick click);

  @Nullable
  public DestroyAccountFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_destroy_account and returns the binding built for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentDestroyAccountBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentDestroyAccountBinding>inflateInternal(inflater, R.layout.fragment_destroy_account, null, false, component);
  }

  public static FragmentDestroyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestroyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // fragment_destroy_account.
    return (FragmentDestroyAccountBinding)bind(component, view, R.layout.fragment_destroy_account);
  }
}
