/*
 * Exposes the login screen's agreement check icon, code input and get-code text, along with two
 * bindable variables: the click proxy and the LoginViewModel. Every inflate and bind overload
 * resolves through ViewDataBinding with R.layout.activity_login, and the forms without a component
 * use DataBindingUtil's default component. The abstract setters mean the object returned is a
 * subclass that stores both variables and refreshes the views.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.login.LoginViewModel;
import com.gartenor.febore.ui.view.login.LoginActivity;

/**
 * Holds the id-bearing views of activity_login with its data-binding variables; the setters are
 * implemented by the concrete binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginCheckIv;

  @NonNull
  public final EditText loginCodeInput;

  @NonNull
  public final TextView loginGetVerCode;

  /**
   * Stays null until setClick runs, and getClick hands back whatever value was last stored.
   */
  @Bindable
  protected LoginActivity.ProxyClick mClick;

  /**
   * Set separately from the click proxy, so the screen needs both setClick and setViewModel before
   * the bound views have all they read.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginCheckIv,
      EditText loginCodeInput,
      TextView loginGetVerCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCheckIv = loginCheckIv;
    this.loginCodeInput = loginCodeInput;
    this.loginGetVerCode = loginGetVerCode;
  }

  /**
   * Both setters are abstract, so the object from inflate or bind carries the code that stores the
   * value and schedules a rebind.
   */
  public abstract void setClick(@Nullable LoginActivity.ProxyClick click);

  @Nullable
  public LoginActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when attachToRoot is true; otherwise the caller must attach
    // getRoot() or pass it to setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params in the layout's root tag are not applied against
    // any container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view has to be the root of an inflated
    // activity_login for the cast to hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
