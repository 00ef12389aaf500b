/*
 * Declares the public side of the audit dialog binding: the bottomGroup view and a bindable click
 * handler. Its factory methods send every inflate and bind through the library's ViewDataBinding
 * helpers for fragment_withdraw_audit_dialog. The subclass supplies setClick, while getClick here
 * reads the same mClick field, so both share that one value. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.point.manager.WithdrawAuditDialogFragment;

/**
 * Data binding base for the withdrawal audit dialog: its bottom group of audit choices.
 */
public abstract class FragmentWithdrawAuditDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomGroup;

  /**
   * Written only by the subclass's setClick, and null until then; getClick returns it as it is.
   */
  @Bindable
  protected WithdrawAuditDialogFragment.ProxyClick mClick;

  protected FragmentWithdrawAuditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomGroup) {
    // _localFieldCount is the number of observed fields the subclass tracks, and the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
  }

  public abstract void setClick(@Nullable WithdrawAuditDialogFragment.ProxyClick click);

  @Nullable
  public WithdrawAuditDialogFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWithdrawAuditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawAuditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library, which inflates it and builds the binding class
    // registered for it; attachToRoot decides whether root receives the view.
    return ViewDataBinding.<FragmentWithdrawAuditDialogBinding>inflateInternal(inflater, R.layout.fragment_withdraw_audit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawAuditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawAuditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentWithdrawAuditDialogBinding>inflateInternal(inflater, R.layout.fragment_withdraw_audit_dialog, null, false, component);
  }

  public static FragmentWithdrawAuditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawAuditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_withdraw_audit_dialog.
    return (FragmentWithdrawAuditDialogBinding)bind(component, view, R.layout.fragment_withdraw_audit_dialog);
  }
}
