/*
 * Describes the place-picker layout: a RecyclerView of results, a search EditText and a
 * click-proxy variable. The inflate and bind overloads all go through ViewDataBinding with
 * R.layout.activity_select_plaza_location, using DataBindingUtil's default component unless one is
 * given. ActivitySelectPlazaLocationBindingImpl is a subclass of this class that implements
 * setClick and wires three views to the proxy.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.container.SelectPlazaLocationActivity;

/**
 * Holds the id-bearing views of activity_select_plaza_location with its data-binding variables; the setters are
 * implemented by the concrete binding.
 */
public abstract class ActivitySelectPlazaLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText mapSearchEt;

  /**
   * Read by the subclass when a view is clicked rather than when it binds, so swapping the proxy
   * takes effect on the next click.
   */
  @Bindable
  protected SelectPlazaLocationActivity.ProxyClick mClick;

  /**
   * The recycler and search field come in already found, so this constructor only stores them
   * after the superclass records the root.
   */
  protected ActivitySelectPlazaLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EditText mapSearchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.mapSearchEt = mapSearchEt;
  }

  /**
   * The subclass stores the proxy, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable SelectPlazaLocationActivity.ProxyClick click);

  @Nullable
  public SelectPlazaLocationActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySelectPlazaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPlazaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectPlazaLocationBinding>inflateInternal(inflater, R.layout.activity_select_plaza_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPlazaLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPlazaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller attaches getRoot() or sets it as content.
    return ViewDataBinding.<ActivitySelectPlazaLocationBinding>inflateInternal(inflater, R.layout.activity_select_plaza_location, null, false, component);
  }

  @NonNull
  public static ActivitySelectPlazaLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPlazaLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_select_plaza_location for this cast to
    // succeed.
    return (ActivitySelectPlazaLocationBinding)bind(component, view, R.layout.activity_select_plaza_location);
  }
}
