/*
 * Declares the typed binding for the fragment_login_pwd layout. It exposes the password EditText
 * and two ImageViews as final fields, and holds a click handler and a view model as bindable state
 * whose setters a concrete subclass implements. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_login_pwd. Every bind overload ends in
 * the inherited bind with the same layout id. So the caller always gets a binding for that one
 * layout, and the subclass does all view updates.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.login.LoginPwdViewModel;
import com.gartenor.febore.ui.view.login.LoginPwdFragment;

public abstract class FragmentLoginPwdBinding extends ViewDataBinding {
  /**
   * Read by the subclass when a click arrives; it changes only through setClick, which the
   * subclass implements.
   */
  @Bindable
  protected LoginPwdFragment.ProxyClick mClick;

  @Bindable
  protected LoginPwdViewModel mViewModel;

  /**
   * Final and assigned once in the constructor from the view array the subclass maps.
   */
  public final EditText etPwd;

  public final ImageView loginCheckIv;

  public final ImageView showPwdIv;

  protected FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, ImageView loginCheckIv, ImageView showPwdIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.loginCheckIv = loginCheckIv;
    this.showPwdIv = showPwdIv;
  }

  public abstract void setClick(@Nullable LoginPwdFragment.ProxyClick Click);

  @Nullable
  public LoginPwdFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LoginPwdViewModel ViewModel);

  @Nullable
  public LoginPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and the
    // caller must attach it.
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, null, false, component);
  }

  public static FragmentLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentLoginPwdBinding)bind(component, view, R.layout.fragment_login_pwd);
  }
}
