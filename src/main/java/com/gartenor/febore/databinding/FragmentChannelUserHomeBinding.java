/*
 * Declares the data-binding contract for the channel user home layout: one final field per view
 * that has an ID, plus two bindable variables, a click proxy and a friend home view model, that a
 * subclass accepts through setClick and setViewModel. Each static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the fragment_channel_user_home layout. They
 * use DataBindingUtil's default component unless one is passed in.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.friend.FriendHomeViewModel;
import com.gartenor.febore.ui.view.home.ChannelUserHomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChannelUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout channelUserSetting;

  @NonNull
  public final LinearLayout friendHomeAddFriend;

  @NonNull
  public final ImageView friendHomeAvatar;

  @NonNull
  public final TextView friendHomeId;

  @NonNull
  public final TextView friendHomeNickname;

  @NonNull
  public final TextView friendHomeRemarkNickname;

  @NonNull
  public final TextView friendHomeSexAgeAddress;

  @NonNull
  public final TextView friendHomeSign;

  @NonNull
  public final TitleView friendHomeTitleView;

  @NonNull
  public final ItemLayout itemLayoutAddBlock;

  @NonNull
  public final LinearLayout itemLayoutAddBlockGroup;

  @NonNull
  public final ItemLayout itemLayoutAddManager;

  @NonNull
  public final ItemLayout itemLayoutRemove;

  @NonNull
  public final ItemLayout itemLayoutSilent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Returned by getClick and written only by the subclass setter. That setter decides whether a
   * change marks the binding dirty.
   */
  @Bindable
  protected ChannelUserHomeFragment.ProxyClick mClick;

  /**
   * Returned by getViewModel and written only by the subclass setter.
   */
  @Bindable
  protected FriendHomeViewModel mViewModel;

  /**
   * localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already resolved and cast from the subclass's mapped bindings array.
   */
  protected FragmentChannelUserHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout channelUserSetting, LinearLayout friendHomeAddFriend,
      ImageView friendHomeAvatar, TextView friendHomeId, TextView friendHomeNickname,
      TextView friendHomeRemarkNickname, TextView friendHomeSexAgeAddress, TextView friendHomeSign,
      TitleView friendHomeTitleView, ItemLayout itemLayoutAddBlock,
      LinearLayout itemLayoutAddBlockGroup, ItemLayout itemLayoutAddManager,
      ItemLayout itemLayoutRemove, ItemLayout itemLayoutSilent,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelUserSetting = channelUserSetting;
    this.friendHomeAddFriend = friendHomeAddFriend;
    this.friendHomeAvatar = friendHomeAvatar;
    this.friendHomeId = friendHomeId;
    this.friendHomeNickname = friendHomeNickname;
    this.friendHomeRemarkNickname = friendHomeRemarkNickname;
    this.friendHomeSexAgeAddress = friendHomeSexAgeAddress;
    this.friendHomeSign = friendHomeSign;
    this.friendHomeTitleView = friendHomeTitleView;
    this.itemLayoutAddBlock = itemLayoutAddBlock;
    this.itemLayoutAddBlockGroup = itemLayoutAddBlockGroup;
    this.itemLayoutAddManager = itemLayoutAddManager;
    this.itemLayoutRemove = itemLayoutRemove;
    this.itemLayoutSilent = itemLayoutSilent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * The concrete binding stores the proxy, sets a dirty bit, notifies property observers and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable ChannelUserHomeFragment.ProxyClick Click);

  @Nullable
  public ChannelUserHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * The concrete binding stores the reference passed here.
   */
  public abstract void setViewModel(@Nullable FriendHomeViewModel ViewModel);

  @Nullable
  public FriendHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChannelUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying DataBindingUtil's default component in
    // place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. The type argument fixes
    // the return type.
    return ViewDataBinding.<FragmentChannelUserHomeBinding>inflateInternal(inflater, R.layout.fragment_channel_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChannelUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentChannelUserHomeBinding>inflateInternal(inflater, R.layout.fragment_channel_user_home, null, false, component);
  }

  public static FragmentChannelUserHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelUserHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by the layout ID passed here, and the result is
    // cast to this type.
    return (FragmentChannelUserHomeBinding)bind(component, view, R.layout.fragment_channel_user_home);
  }
}
