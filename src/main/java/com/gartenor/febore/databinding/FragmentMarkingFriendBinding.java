/*
 * Declares the binding for the fragment_marking_friend layout, with one bindable variable, a
 * MarkingFriendFragment.ProxyClick kept in mClick. Callers inflate or bind through the static
 * methods, which all end in ViewDataBinding.inflateInternal or bind with this layout id and cast
 * the result to this type. setClick is left to a subclass, while getClick reads the stored field.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
import com.gartenor.febore.ui.view.friendship.MarkingFriendFragment;

public abstract class FragmentMarkingFriendBinding extends ViewDataBinding {
  @Bindable
  protected MarkingFriendFragment.ProxyClick mClick;

  protected FragmentMarkingFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide whether storing a new handler also schedules a rebind.
   */
  public abstract void setClick(@Nullable MarkingFriendFragment.ProxyClick Click);

  @Nullable
  public MarkingFriendFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMarkingFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkingFriendBinding>inflateInternal(inflater, R.layout.fragment_marking_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkingFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentMarkingFriendBinding>inflateInternal(inflater, R.layout.fragment_marking_friend, null, false, component);
  }

  @NonNull
  public static FragmentMarkingFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkingFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to the fragment_marking_friend layout.
    return (FragmentMarkingFriendBinding)bind(component, view, R.layout.fragment_marking_friend);
  }
}
