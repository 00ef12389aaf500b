/*
 * Declares the typed face of the data-bound verify layout, exposing one TextView, getVerifyCode,
 * and two bindable variables: a LogoutAccountViewModel and a VerifyFragment.ProxyClick. The
 * setters are abstract and left to a subclass, while the getters return the stored values. Every
 * inflate and bind overload routes to ViewDataBinding with the fragment_verify layout id, and the
 * undeprecated ones fill in DataBindingUtil's default component.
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
import com.gartenor.febore.ui.model.profile.LogoutAccountViewModel;
import com.gartenor.febore.ui.view.profile.VerifyFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView getVerifyCode;

  /**
   * Set only through setViewModel, and null until a view model is assigned.
   */
  @Bindable
  protected LogoutAccountViewModel mViewModel;

  @Bindable
  protected VerifyFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerifyCode = getVerifyCode;
  }

  public abstract void setViewModel(@Nullable LogoutAccountViewModel ViewModel);

  @Nullable
  public LogoutAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable VerifyFragment.ProxyClick Click);

  @Nullable
  public VerifyFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached and its root layout parameters are not taken
    // from a container.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
  }

  @NonNull
  public static FragmentVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that the static ViewDataBinding.bind picks for fragment_verify
    // to this type.
    return (FragmentVerifyBinding)bind(component, view, R.layout.fragment_verify);
  }
}
