/*
 * Declares the typed binding for the fragment_friend_detail layout. Its public final view fields
 * cover a friend's profile text, avatar, info rows, action buttons, title bar and
 * SmartRefreshLayout, and it adds two bindable variables: a FriendHomeViewModel and a
 * FriendDetailFragment.ProxyClick. A subclass implements the two setters, and the getters return
 * the stored values, or null before they are set. The static inflate and bind methods load or
 * attach this layout, and the no-component overloads pass DataBindingUtil's default component to
 * the deprecated ones.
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
import com.gartenor.febore.ui.view.home.FriendDetailFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendHomeAddFriend;

  @NonNull
  public final ImageView friendHomeAvatar;

  @NonNull
  public final LinearLayout friendHomeChat;

  @NonNull
  public final LinearLayout friendHomeFollow;

  @NonNull
  public final TextView friendHomeId;

  @NonNull
  public final ItemLayout friendHomeItemLayoutDynamic;

  @NonNull
  public final ItemLayout friendHomeItemLayoutGroupName;

  @NonNull
  public final ItemLayout friendHomeItemLayoutRemark;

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
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected FriendHomeViewModel mViewModel;

  @Bindable
  protected FriendDetailFragment.ProxyClick mClick;

  /**
   * The subclass passes the views in this parameter order; _localFieldCount is how many observable
   * fields it will register with the base class.
   */
  protected FragmentFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendHomeAddFriend, ImageView friendHomeAvatar, LinearLayout friendHomeChat,
      LinearLayout friendHomeFollow, TextView friendHomeId,
      ItemLayout friendHomeItemLayoutDynamic, ItemLayout friendHomeItemLayoutGroupName,
      ItemLayout friendHomeItemLayoutRemark, TextView friendHomeNickname,
      TextView friendHomeRemarkNickname, TextView friendHomeSexAgeAddress, TextView friendHomeSign,
      TitleView friendHomeTitleView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendHomeAddFriend = friendHomeAddFriend;
    this.friendHomeAvatar = friendHomeAvatar;
    this.friendHomeChat = friendHomeChat;
    this.friendHomeFollow = friendHomeFollow;
    this.friendHomeId = friendHomeId;
    this.friendHomeItemLayoutDynamic = friendHomeItemLayoutDynamic;
    this.friendHomeItemLayoutGroupName = friendHomeItemLayoutGroupName;
    this.friendHomeItemLayoutRemark = friendHomeItemLayoutRemark;
    this.friendHomeNickname = friendHomeNickname;
    this.friendHomeRemarkNickname = friendHomeRemarkNickname;
    this.friendHomeSexAgeAddress = friendHomeSexAgeAddress;
    this.friendHomeSign = friendHomeSign;
    this.friendHomeTitleView = friendHomeTitleView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Abstract: the concrete binding decides how a new view model reaches the views. getViewModel
   * returns mViewModel, which is null until assigned.
   */
  public abstract void setViewModel(@Nullable FriendHomeViewModel viewModel);

  @Nullable
  public FriendHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract as well; getClick returns mClick, which is null until a handler is set.
   */
  public abstract void setClick(@Nullable FriendDetailFragment.ProxyClick click);

  @Nullable
  public FriendDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_friend_detail and returns the mapped binding; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_friend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_friend_detail, null, false, component);
  }

  @NonNull
  public static FragmentFriendDetailBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_friend_detail; the cast assumes
    // the view came from that layout.
    return (FragmentFriendDetailBinding)bind(component, view, R.layout.fragment_friend_detail);
  }
}
