/*
 * Declares the data-binding type for favorite_top_group, which exposes no views as fields and
 * carries only a bindable FavoriteFragment.ProxyClick. Every inflate and bind overload resolves to
 * ViewDataBinding with this layout id, and the non-deprecated ones supply DataBindingUtil's
 * default component. setClick is abstract and left to a subclass.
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
import com.gartenor.febore.ui.view.profile.FavoriteFragment;

public abstract class FavoriteTopGroupBinding extends ViewDataBinding {
  /**
   * Returned as is by getClick; no constructor argument sets it, so it stays null until a value is
   * stored.
   */
  @Bindable
  protected FavoriteFragment.ProxyClick mClick;

  /**
   * No view fields follow the component and root, so only the local observable count is passed on.
   */
  protected FavoriteTopGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable FavoriteFragment.ProxyClick click);

  @Nullable
  public FavoriteFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FavoriteTopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteTopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteTopGroupBinding>inflateInternal(inflater, R.layout.favorite_top_group, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteTopGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less inflate: no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteTopGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteTopGroupBinding>inflateInternal(inflater, R.layout.favorite_top_group, null, false, component);
  }

  public static FavoriteTopGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteTopGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the implementation registered for this layout id, and the result is cast
    // to this abstract type.
    return (FavoriteTopGroupBinding)bind(component, view, R.layout.favorite_top_group);
  }
}
