/*
 * Declares the data-binding type for fragment_edit_friend_group_dialog, exposing the group-name
 * EditText and one bindable EditFriendGroupDialog.ProxyClick. Instances come from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding.
 * FragmentEditFriendGroupDialogBindingImpl supplies the EditText to the constructor and implements
 * setClick.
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
 * Base binding for fragment_edit_friend_group_dialog; the Impl subclass carries the click wiring.
 */
public abstract class FragmentEditFriendGroupDialogBinding extends ViewDataBinding {
  /**
   * Fixed and non-null once constructed. The Impl binds no text to this field, so its contents are
   * read from the view itself.
   */
  @NonNull
  public final android.widget.EditText editFriendGroupName;

  /**
   * Null until setClick is called; the Impl's click callback checks it on every tap.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.home.EditFriendGroupDialog.ProxyClick mClick;

  protected FragmentEditFriendGroupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editFriendGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFriendGroupName = editFriendGroupName;
  }

  /**
   * The Impl stores the handler, sets dirty bit 0x1 and notifies the click property.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.EditFriendGroupDialog.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.EditFriendGroupDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentEditFriendGroupDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_friend_group_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFriendGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root.
    return ViewDataBinding.<FragmentEditFriendGroupDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_friend_group_dialog, null, false, component);
  }

  @NonNull
  public static FragmentEditFriendGroupDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFriendGroupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to fragment_edit_friend_group_dialog.
    return (FragmentEditFriendGroupDialogBinding)bind(component, view, R.layout.fragment_edit_friend_group_dialog);
  }
}
