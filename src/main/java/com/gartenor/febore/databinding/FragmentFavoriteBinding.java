/*
 * Declares the data-binding type for fragment_favorite, which exposes no views by id and holds one
 * bindable FavoriteFragment.ProxyClick. The static inflate and bind factories pass
 * R.layout.fragment_favorite to ViewDataBinding, and FragmentFavoriteBindingImpl implements
 * setClick and attaches the click callback.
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

/**
 * Data-binding base for the favourites screen with only a click variable; the list comes from the
 * included smart recycler view.
 */
public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  /**
   * Handler for the search entry; may be null.
   */
  @Bindable
  protected FavoriteFragment.ProxyClick mClick;

  /**
   * Takes no view parameters, since no view of this layout is published to this class.
   */
  protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the Impl, this stores the handler under variable id 1 and requests a rebind.
   */
  public abstract void setClick(@Nullable FavoriteFragment.ProxyClick click);

  @Nullable
  public FavoriteFragment.ProxyClick getClick() {
    // Returns the stored handler, which is null before setClick is called.
    return mClick;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for this layout, cast to this type.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root.
    return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
  }

  public static FragmentFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_favorite.
    return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
  }
}
