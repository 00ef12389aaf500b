/*
 * Exposes the password-update layout as a binding object. The static inflate and bind factories
 * create an instance for R.layout.fragment_update_pwd. The final fields hand out the title text,
 * two password fields and two image views, and the click handler and UpdatePwdViewModel are held
 * as bindable variables. The setters are abstract, so a subclass decides how new values reach the
 * views; the getters just read back what it stored.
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
import com.gartenor.febore.ui.model.login.UpdatePwdViewModel;
import com.gartenor.febore.ui.view.login.UpdatePwdFragment;

public abstract class FragmentUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText updatePwd1;

  @NonNull
  public final EditText updatePwd2;

  @NonNull
  public final ImageView updatePwdShow1;

  @NonNull
  public final ImageView updatePwdShow2;

  /**
   * Protected so a subclass setter can assign it; it stays null until setClick runs, and getClick
   * returns it unchanged.
   */
  @Bindable
  protected UpdatePwdFragment.ProxyClick mClick;

  @Bindable
  protected UpdatePwdViewModel mViewModel;

  /**
   * The local field count is handed to ViewDataBinding for its observable tracking; the five view
   * references never change after construction.
   */
  protected FragmentUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText updatePwd1, EditText updatePwd2, ImageView updatePwdShow1,
      ImageView updatePwdShow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.updatePwd1 = updatePwd1;
    this.updatePwd2 = updatePwd2;
    this.updatePwdShow1 = updatePwdShow1;
    this.updatePwdShow2 = updatePwdShow2;
  }

  /**
   * Abstract so the implementing subclass can record the change and request a rebind itself.
   */
  public abstract void setClick(@Nullable UpdatePwdFragment.ProxyClick click);

  @Nullable
  public UpdatePwdFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);

  @Nullable
  public UpdatePwdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with the same layout resource, differing only in the
   * parent and attach arguments.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePwdBinding>inflateInternal(inflater, R.layout.fragment_update_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePwdBinding>inflateInternal(inflater, R.layout.fragment_update_pwd, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast below expects it to come from fragment_update_pwd.
   */
  @NonNull
  public static FragmentUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdatePwdBinding)bind(component, view, R.layout.fragment_update_pwd);
  }
}
