/*
 * Exposes the phone-update layout as a binding object. The static inflate and bind factories
 * create an instance for R.layout.fragment_update_phone. The final fields hand out four of its
 * views, and the click handler and ProofPhoneViewModel are held as bindable variables. The setters
 * are abstract, so a concrete subclass decides how a new handler or model reaches the views; the
 * getters only read back whatever that subclass stored in the protected fields.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.login.ProofPhoneViewModel;
import com.gartenor.febore.ui.view.profile.UpdatePhoneFragment;

public abstract class FragmentUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView editPhone;

  @NonNull
  public final LinearLayout editPhoneGroup;

  @NonNull
  public final TextView proofPhoneGetVerCode;

  @NonNull
  public final TitleView titleView;

  /**
   * Protected so the subclass setter can assign it; getClick returns it as is, and it stays null
   * until setClick runs.
   */
  @Bindable
  protected UpdatePhoneFragment.ProxyClick mClick;

  @Bindable
  protected ProofPhoneViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable tracking
   * from it; the four view references are fixed for the life of the binding.
   */
  protected FragmentUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editPhone, LinearLayout editPhoneGroup, TextView proofPhoneGetVerCode,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.editPhoneGroup = editPhoneGroup;
    this.proofPhoneGetVerCode = proofPhoneGetVerCode;
    this.titleView = titleView;
  }

  /**
   * Abstract so the implementing subclass can mark its own dirty state and request a rebind when
   * the handler changes.
   */
  public abstract void setClick(@Nullable UpdatePhoneFragment.ProxyClick click);

  @Nullable
  public UpdatePhoneFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable ProofPhoneViewModel viewModel);

  @Nullable
  public ProofPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the root-less variant below, both naming the same
   * layout resource.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument overload expects that view
   * to come from fragment_update_phone.
   */
  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdatePhoneBinding)bind(component, view, R.layout.fragment_update_phone);
  }
}
