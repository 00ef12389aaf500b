/*
 * Declares the data-binding type for fragment_bind_withdraw_account. It holds the two EditTexts,
 * their two clear ImageViews, the click proxy and the view model. Its static inflate and bind
 * factories route into ViewDataBinding with that layout id. The concrete subclass implements both
 * setters, which store the value and schedule a rebind; the getters return whatever was last set.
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
import com.gartenor.febore.ui.view.profile.BindWithdrawAccountFragment;
import com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel;

/**
 * Data binding base for binding the Alipay payout account: account and real name inputs with their clear buttons.
 */
public abstract class FragmentBindWithdrawAccountBinding extends ViewDataBinding {
  /**
   * The subclass binds this text two-way to viewModel.alipayUserNumber.
   */
  @NonNull
  public final EditText bindAlipayNumber;

  /**
   * The subclass binds this text two-way to viewModel.alipayUserRealName.
   */
  @NonNull
  public final EditText bindAlipayName;

  /**
   * Visibility comes from viewModel.clearUserNumberVisible, and a click reports clear target 1.
   */
  @NonNull
  public final ImageView bindAlipayNumberClear;

  /**
   * Visibility comes from viewModel.clearNameVisible, and a click reports clear target 2.
   */
  @NonNull
  public final ImageView bindAlipayNameClear;

  /**
   * Null until setClick runs; every click is ignored while it is null.
   */
  @Bindable
  protected BindWithdrawAccountFragment.ProxyClick mClick;

  /**
   * Null until setViewModel runs; a pass that reads a null view model binds null text and
   * visibility 0.
   */
  @Bindable
  protected BindWithdrawAccountViewModel mViewModel;

  /**
   * The parameter order matches bindings indices 2 to 5 in the subclass.
   */
  protected FragmentBindWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bindAlipayNumber,
      EditText bindAlipayName,
      ImageView bindAlipayNumberClear,
      ImageView bindAlipayNameClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAlipayNumber = bindAlipayNumber;
    this.bindAlipayName = bindAlipayName;
    this.bindAlipayNumberClear = bindAlipayNumberClear;
    this.bindAlipayNameClear = bindAlipayNameClear;
  }

  public abstract void setClick(@Nullable BindWithdrawAccountFragment.ProxyClick click);

  @Nullable
  public BindWithdrawAccountFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable BindWithdrawAccountViewModel viewModel);

  @Nullable
  public BindWithdrawAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated subclass, so the returned object is
    // FragmentBindWithdrawAccountBindingImpl.
    return ViewDataBinding.<FragmentBindWithdrawAccountBinding>inflateInternal(inflater, R.layout.fragment_bind_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are not resolved against a
    // container.
    return ViewDataBinding.<FragmentBindWithdrawAccountBinding>inflateInternal(inflater, R.layout.fragment_bind_withdraw_account, null, false, component);
  }

  public static FragmentBindWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_bind_withdraw_account; the generic binding for that
    // layout is cast to this type.
    return (FragmentBindWithdrawAccountBinding)bind(component, view, R.layout.fragment_bind_withdraw_account);
  }
}
