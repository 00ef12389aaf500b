/*
 * Declares the data binding class for fragment_friend_setting: four ItemLayout rows held as final
 * fields, plus a bindable ProxyClick. FragmentFriendSettingBindingImpl implements setClick, which
 * stores mClick and requests a rebind. getClick returns whatever was stored last, or null before
 * any set. The static inflate and bind overloads supply DataBindingUtil's default component when
 * none is given and pass the layout id to the ViewDataBinding helpers, which create the concrete
 * subclass.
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

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.search.FriendSettingFragment;

public abstract class FragmentFriendSettingBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayout friendSettingBlackList;

  @NonNull
  public final ItemLayout itemLayoutDeleteFriend;

  @NonNull
  public final ItemLayout itemLayoutWatch1;

  @NonNull
  public final ItemLayout itemLayoutWatch2;

  /**
   * In FragmentFriendSettingBindingImpl the listeners read this field on each click, so replacing
   * it takes effect on the next click.
   */
  @Bindable
  protected FriendSettingFragment.ProxyClick mClick;

  protected FragmentFriendSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayout friendSettingBlackList, ItemLayout itemLayoutDeleteFriend,
      ItemLayout itemLayoutWatch1, ItemLayout itemLayoutWatch2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendSettingBlackList = friendSettingBlackList;
    this.itemLayoutDeleteFriend = itemLayoutDeleteFriend;
    this.itemLayoutWatch1 = itemLayoutWatch1;
    this.itemLayoutWatch2 = itemLayoutWatch2;
  }

  /**
   * FragmentFriendSettingBindingImpl stores the handler, sets flag 0x1 and notifies observers of
   * property 1.
   */
  public abstract void setClick(@Nullable FriendSettingFragment.ProxyClick Click);

  @Nullable
  public FriendSettingFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendSettingBinding>inflateInternal(inflater, R.layout.fragment_friend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root.
    return ViewDataBinding.<FragmentFriendSettingBinding>inflateInternal(inflater, R.layout.fragment_friend_setting, null, false, component);
  }

  @NonNull
  public static FragmentFriendSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (FragmentFriendSettingBinding)bind(component, view, R.layout.fragment_friend_setting);
  }
}
