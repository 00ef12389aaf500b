/*
 * Declares the typed handle for the dynamic-user fragment layout, which exposes a single
 * RecyclerView and no bindable variables. The inflate and bind factories all resolve to the same
 * layout resource, and the shorter overloads fill in the default binding component before
 * delegating to the deprecated ones.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartenor.febore.R;

public abstract class FragmentDynamicUserBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentDynamicUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is the only child view the layout makes public; the root stays reachable through
    // the base class.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicUserBinding>inflateInternal(inflater, R.layout.fragment_dynamic_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<FragmentDynamicUserBinding>inflateInternal(inflater, R.layout.fragment_dynamic_user, null, false, component);
  }

  public static FragmentDynamicUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result, so the view must be the root of the dynamic-user layout.
    return (FragmentDynamicUserBinding)bind(component, view, R.layout.fragment_dynamic_user);
  }
}
