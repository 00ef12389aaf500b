/*
 * Gives the location screen typed access to its address text, its navigation icon and the
 * click-proxy variable. Every static inflate and bind overload ends in ViewDataBinding using
 * R.layout.activity_location. The forms without a component pass DataBindingUtil's default
 * component. Because this class is abstract, the object they return is a subclass that supplies
 * setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.container.LocationActivity;

/**
 * Holds the id-bearing views of activity_location with its data-binding variables; the setters are
 * implemented by the concrete binding.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationNavigation;

  /**
   * Nothing in this class assigns this field, so getClick returns null until a setter has stored a
   * proxy.
   */
  @Bindable
  protected LocationActivity.ProxyClick mClick;

  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationAddress,
      ImageView locationNavigation) {
    // The superclass keeps the root view and the count of observable fields, and the two views are
    // fixed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationAddress = locationAddress;
    this.locationNavigation = locationNavigation;
  }

  public abstract void setClick(@Nullable LocationActivity.ProxyClick click);

  @Nullable
  public LocationActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just lends its
    // layout params, and the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root is detached until the caller adds it to a
    // view tree or sets it as content.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_location, because the layout id decides
    // which binding class the result is cast to.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
