/*
 * Declares the data-binding type for fragment_destroy_hint_dialog, which has no id-bound views and
 * holds a single bindable DestroyHintDialog.ProxyClick. The static inflate and bind factories
 * delegate to ViewDataBinding with that layout id, and a concrete subclass implements setClick.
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
import com.gartenor.febore.ui.view.profile.DestroyHintDialog;

/**
 * Data-binding base for the account-deletion confirmation dialog: cancel and confirm call its click handler.
 */
public abstract class FragmentDestroyHintDialogBinding extends ViewDataBinding {
  /**
   * Set only through setClick; getClick returns it as stored, which is null until a handler is
   * set.
   */
  @Bindable
  protected DestroyHintDialog.ProxyClick mClick;

  /**
   * Takes no view arguments because the layout exposes no views by id.
   */
  protected FragmentDestroyHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable DestroyHintDialog.ProxyClick click);

  @Nullable
  public DestroyHintDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDestroyHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestroyHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_destroy_hint_dialog and casts the result of inflateInternal to
    // this type.
    return ViewDataBinding.<FragmentDestroyHintDialogBinding>inflateInternal(inflater, R.layout.fragment_destroy_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDestroyHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDestroyHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentDestroyHintDialogBinding>inflateInternal(inflater, R.layout.fragment_destroy_hint_dialog, null, false, component);
  }

  public static FragmentDestroyHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDestroyHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_destroy_hint_dialog.
    return (FragmentDestroyHintDialogBinding)bind(component, view, R.layout.fragment_destroy_hint_dialog);
  }
}
