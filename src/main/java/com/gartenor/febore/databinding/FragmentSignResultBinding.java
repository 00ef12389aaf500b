/*
 * Declares the data-binding surface of the sign-result layout, which exposes no view fields and
 * only a bindable SignResultFragment.ProxyClick variable. A concrete subclass implements setClick
 * and does the actual view wiring. Every inflate and bind overload resolves
 * R.layout.fragment_sign_result through ViewDataBinding. Overloads that take no component pass
 * DataBindingUtil's default component.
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
import com.gartenor.febore.ui.view.gold.SignResultFragment;

public abstract class FragmentSignResultBinding extends ViewDataBinding {
  /**
   * Remains null until setClick is called; getClick returns it exactly as stored.
   */
  @Bindable
  protected SignResultFragment.ProxyClick mClick;

  /**
   * The local field count is passed through unchanged; this class declares no observable fields of
   * its own.
   */
  protected FragmentSignResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable SignResultFragment.ProxyClick click);

  @Nullable
  public SignResultFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignResultBinding>inflateInternal(inflater, R.layout.fragment_sign_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentSignResultBinding>inflateInternal(inflater, R.layout.fragment_sign_result, null, false, component);
  }

  public static FragmentSignResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_sign_result; the cast depends on the layout ID
    // matching this binding type.
    return (FragmentSignResultBinding)bind(component, view, R.layout.fragment_sign_result);
  }
}
