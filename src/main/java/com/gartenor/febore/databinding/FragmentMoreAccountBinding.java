/*
 * Abstract binding for the fragment_more_account layout: it exposes five of the layout's views as
 * public final fields and keeps the fragment's click handler in mClick. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.fragment_more_account, so the object
 * returned is whatever the data-binding library creates for that layout. The non-deprecated
 * overloads fill in DataBindingUtil's default component. Subclasses must implement setClick to
 * store the handler and schedule a rebind.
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
 * Binding for the fragment_more_account layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentMoreAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemAvatar;

  @NonNull
  public final android.widget.TextView itemName;

  @NonNull
  public final android.widget.TextView itemContent;

  @NonNull
  public final android.widget.TextView itemTime;

  @NonNull
  public final android.view.View itemPoint;


  @Bindable
  protected com.gartenor.febore.ui.view.manager.MoreAccountFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's mapped bindings array.
   */
  protected FragmentMoreAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemAvatar,
      android.widget.TextView itemName,
      android.widget.TextView itemContent,
      android.widget.TextView itemTime,
      android.view.View itemPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemContent = itemContent;
    this.itemTime = itemTime;
    this.itemPoint = itemPoint;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.manager.MoreAccountFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.manager.MoreAccountFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentMoreAccountBinding>inflateInternal(inflater, R.layout.fragment_more_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMoreAccountBinding>inflateInternal(inflater, R.layout.fragment_more_account, null, false, component);
  }

  public static FragmentMoreAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentMoreAccountBinding)bind(component, view, R.layout.fragment_more_account);
  }
}
