/*
 * Declares the data-binding type for fragment_agreement_dialog. It keeps the id'd TextView and the
 * AgreementDialog.ProxyClick variable. Its static inflate and bind overloads all pass
 * R.layout.fragment_agreement_dialog to ViewDataBinding. setClick is left to the concrete
 * subclass, which stores the proxy and schedules a rebind; getClick returns the last value stored.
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
import com.gartenor.febore.ui.view.dialog.AgreementDialog;

/**
 * Holds the id-bearing views of fragment_agreement_dialog with its data-binding variables; the setters are
 * implemented by the concrete binding.
 */
public abstract class FragmentAgreementDialogBinding extends ViewDataBinding {
  /**
   * Mapped from R.id.textView at bindings index 3 in the subclass; no values or listeners are
   * bound to it.
   */
  @NonNull
  public final TextView textView;

  /**
   * Null until setClick runs; while it is null, both dismiss and submit clicks are dropped.
   */
  @Bindable
  protected AgreementDialog.ProxyClick mClick;

  protected FragmentAgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already located by the subclass, so the constructor never searches the
    // hierarchy.
    this.textView = textView;
  }

  public abstract void setClick(@Nullable AgreementDialog.ProxyClick click);

  @Nullable
  public AgreementDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated subclass, so the object returned is
    // FragmentAgreementDialogBindingImpl.
    return ViewDataBinding.<FragmentAgreementDialogBinding>inflateInternal(inflater, R.layout.fragment_agreement_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAgreementDialogBinding>inflateInternal(inflater, R.layout.fragment_agreement_dialog, null, false, component);
  }

  @NonNull
  public static FragmentAgreementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_agreement_dialog; the generic binding for that layout
    // is cast to this type.
    return (FragmentAgreementDialogBinding)bind(component, view, R.layout.fragment_agreement_dialog);
  }
}
