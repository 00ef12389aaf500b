/*
 * Declares the typed binding for the fragment_friend_bottom layout: a LinearLayout field and a
 * bindable FriendBottomFragment.ProxyClick. Its static inflate and bind methods produce the
 * binding the library maps to that layout. The no-component overloads pass DataBindingUtil's
 * default component on to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_friend_bottom.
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
import com.gartenor.febore.ui.view.home.FriendBottomFragment;

public abstract class FragmentFriendBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomGroup;

  @Bindable
  protected FriendBottomFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentFriendBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
  }

  /**
   * Abstract; getClick returns mClick, which is null until a handler is assigned.
   */
  public abstract void setClick(@Nullable FriendBottomFragment.ProxyClick click);

  @Nullable
  public FriendBottomFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_friend_bottom and returns the mapped binding; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentFriendBottomBinding>inflateInternal(inflater, R.layout.fragment_friend_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentFriendBottomBinding>inflateInternal(inflater, R.layout.fragment_friend_bottom, null, false, component);
  }

  @NonNull
  public static FragmentFriendBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_friend_bottom; the cast assumes
    // the view came from that layout.
    return (FragmentFriendBottomBinding)bind(component, view, R.layout.fragment_friend_bottom);
  }
}
