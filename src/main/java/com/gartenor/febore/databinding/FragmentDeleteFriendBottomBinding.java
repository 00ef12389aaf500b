/*
 * Typed data-binding handle for the delete-friend bottom layout, which exposes no views by id and
 * carries only the click variable. The factories without a component forward DataBindingUtil's
 * default component to deprecated overloads. Those overloads pass
 * R.layout.fragment_delete_friend_bottom to ViewDataBinding, and the concrete subclass implements
 * setClick and the tap routing.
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
 * Base binding for fragment_delete_friend_bottom; the Impl subclass carries the click wiring.
 */
public abstract class FragmentDeleteFriendBottomBinding extends ViewDataBinding {
  @Bindable
  protected com.gartenor.febore.ui.view.home.DeleteFriendGroupBottomDialog.ProxyClick mClick;

  /**
   * No view references are passed, because the layout gives no child an id that needs a field.
   */
  protected FragmentDeleteFriendBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass keeps the value and raises its dirty flag before asking for a rebind.
   */
  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.home.DeleteFriendGroupBottomDialog.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.home.DeleteFriendGroupBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeleteFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true and returns the binding
    // built for this layout.
    return ViewDataBinding.<FragmentDeleteFriendBottomBinding>inflateInternal(inflater, R.layout.fragment_delete_friend_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteFriendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so no container resolves its layout params.
    return ViewDataBinding.<FragmentDeleteFriendBottomBinding>inflateInternal(inflater, R.layout.fragment_delete_friend_bottom, null, false, component);
  }

  @NonNull
  public static FragmentDeleteFriendBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteFriendBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for views inflated from this layout, because the binding class is
    // chosen by layout id.
    return (FragmentDeleteFriendBottomBinding)bind(component, view, R.layout.fragment_delete_friend_bottom);
  }
}
