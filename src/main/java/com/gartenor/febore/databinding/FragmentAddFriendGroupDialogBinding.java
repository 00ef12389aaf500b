/*
 * Declares the data-binding type for the add-friend-group dialog layout. It keeps the group-name
 * EditText and the click proxy variable. Its static inflate and bind entry points all pass
 * R.layout.fragment_add_friend_group_dialog into ViewDataBinding. The concrete subclass implements
 * setClick and the rebinding, and callers obtain instances through these factories.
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
 * Binding for the fragment_add_friend_group_dialog layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentAddFriendGroupDialogBinding extends ViewDataBinding {
  /**
   * Mapped from R.id.addFriendGroup_name and fixed for the binding's lifetime; the subclass binds
   * no values or listeners to it.
   */
  @NonNull
  public final android.widget.EditText addFriendGroupName;


  /**
   * Null until setClick runs; clicks on the dialog's buttons do nothing while it is null.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.search.AddFriendGroupDialog.ProxyClick mClick;

  protected FragmentAddFriendGroupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText addFriendGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The EditText arrives already located by the subclass from bindings index 3.
    this.addFriendGroupName = addFriendGroupName;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.search.AddFriendGroupDialog.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.search.AddFriendGroupDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAddFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the matching generated binding class, so the result is the concrete
    // subclass.
    return ViewDataBinding.<FragmentAddFriendGroupDialogBinding>inflateInternal(inflater, R.layout.fragment_add_friend_group_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAddFriendGroupDialogBinding>inflateInternal(inflater, R.layout.fragment_add_friend_group_dialog, null, false, component);
  }

  public static FragmentAddFriendGroupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFriendGroupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_add_friend_group_dialog; the generic binding returned
    // for that layout is cast to this type.
    return (FragmentAddFriendGroupDialogBinding)bind(component, view, R.layout.fragment_add_friend_group_dialog);
  }
}
