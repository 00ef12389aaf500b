/*
 * Declares the data-binding type for the add-friend-remark dialog layout. It holds the remark
 * EditText and the click proxy variable. Its static inflate and bind overloads all pass
 * R.layout.fragment_add_friend_remark_dialog into ViewDataBinding. The concrete subclass supplies
 * setClick and the rebinding logic, so instances come only from these factories.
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

/**
 * Binding for the fragment_add_friend_remark_dialog layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentAddFriendRemarkDialogBinding extends ViewDataBinding {
  /**
   * Mapped from R.id.addFriendRemark_name and fixed for the binding's lifetime; the subclass binds
   * no values or listeners to it.
   */
  @NonNull
  public final android.widget.EditText addFriendRemarkName;


  /**
   * Null until setClick runs; button clicks are ignored while it is null.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.search.AddFriendRemarkDialog.ProxyClick mClick;

  protected FragmentAddFriendRemarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText addFriendRemarkName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The EditText arrives already located by the subclass at bindings index 3.
    this.addFriendRemarkName = addFriendRemarkName;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.search.AddFriendRemarkDialog.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.search.AddFriendRemarkDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAddFriendRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one has been installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the matching generated binding, so the returned object is the concrete
    // subclass.
    return ViewDataBinding.<FragmentAddFriendRemarkDialogBinding>inflateInternal(inflater, R.layout.fragment_add_friend_remark_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendRemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the XML root are not resolved against any container.
    return ViewDataBinding.<FragmentAddFriendRemarkDialogBinding>inflateInternal(inflater, R.layout.fragment_add_friend_remark_dialog, null, false, component);
  }

  public static FragmentAddFriendRemarkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFriendRemarkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_add_friend_remark_dialog; the generic binding for that
    // layout is cast to this type.
    return (FragmentAddFriendRemarkDialogBinding)bind(component, view, R.layout.fragment_add_friend_remark_dialog);
  }
}
