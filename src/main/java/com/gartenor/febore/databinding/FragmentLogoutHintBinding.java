/*
 * Declares the typed binding for the fragment_logout_hint layout, exposing one TextView and a
 * bindable click handler whose setter a concrete subclass supplies. The inflate overloads all end
 * in ViewDataBinding.inflateInternal, and the bind overloads end in the inherited bind, each with
 * R.layout.fragment_logout_hint. So callers always get a binding whose root is that layout.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.LogoutHintFragment;

public abstract class FragmentLogoutHintBinding extends ViewDataBinding {
  /**
   * Stored here but changed only through the subclass's setClick; getClick returns whatever was
   * last set, possibly null.
   */
  @Bindable
  protected LogoutHintFragment.ProxyClick mClick;

  /**
   * Final and assigned once in the constructor from the mapped view array.
   */
  public final TextView logoutHintPhone;

  protected FragmentLogoutHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutHintPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutHintPhone = logoutHintPhone;
  }

  public abstract void setClick(@Nullable LogoutHintFragment.ProxyClick Click);

  @Nullable
  public LogoutHintFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutHintBinding>inflateInternal(inflater, R.layout.fragment_logout_hint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentLogoutHintBinding>inflateInternal(inflater, R.layout.fragment_logout_hint, null, false, component);
  }

  public static FragmentLogoutHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentLogoutHintBinding)bind(component, view, R.layout.fragment_logout_hint);
  }
}
