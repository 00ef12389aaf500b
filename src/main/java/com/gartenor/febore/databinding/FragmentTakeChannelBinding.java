/*
 * Declares the typed view fields and the click-handler variable for the take-channel layout,
 * leaving the binding logic to a subclass. Every constructor argument arrives already cast from
 * the mapped view array. mClick is the single @Bindable value, written through setClick and read
 * by getClick. The static inflate and bind methods pass the layout resource to the data-binding
 * framework, which creates the concrete binding for it. The overloads without a component use
 * DataBindingUtil's default one.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.search.TakeChannelFragment;

public abstract class FragmentTakeChannelBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView channelFreeBtn;

  @NonNull
  public final LinearLayout channelFreeGroup;

  @NonNull
  public final LinearLayout channelPayGroup;

  @NonNull
  public final TextView channelPayTime;

  @NonNull
  public final TextView channelPrice;

  @NonNull
  public final TextView tackChannelRule;

  @NonNull
  public final ImageView takeChannelAvatar;

  @NonNull
  public final TextView takeChannelAvatarText;

  @NonNull
  public final TextView takeChannelCreateTime;

  @NonNull
  public final TextView takeChannelId;

  @NonNull
  public final TextView takeChannelName;

  @NonNull
  public final TextView takeChannelNum;

  @NonNull
  public final TextView takeChannelSign;

  @NonNull
  public final ImageView takeChannelUserAvatar;

  @NonNull
  public final TextView takeChannelUserName;

  @NonNull
  public final TextView takeChannelUserNameLeft;

  /**
   * Read at tap time by the implementation's click dispatcher, where null makes taps do nothing.
   */
  @Bindable
  protected TakeChannelFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected FragmentTakeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView channelFreeBtn, LinearLayout channelFreeGroup, LinearLayout channelPayGroup,
      TextView channelPayTime, TextView channelPrice, TextView tackChannelRule,
      ImageView takeChannelAvatar, TextView takeChannelAvatarText, TextView takeChannelCreateTime,
      TextView takeChannelId, TextView takeChannelName, TextView takeChannelNum,
      TextView takeChannelSign, ImageView takeChannelUserAvatar, TextView takeChannelUserName,
      TextView takeChannelUserNameLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelFreeBtn = channelFreeBtn;
    this.channelFreeGroup = channelFreeGroup;
    this.channelPayGroup = channelPayGroup;
    this.channelPayTime = channelPayTime;
    this.channelPrice = channelPrice;
    this.tackChannelRule = tackChannelRule;
    this.takeChannelAvatar = takeChannelAvatar;
    this.takeChannelAvatarText = takeChannelAvatarText;
    this.takeChannelCreateTime = takeChannelCreateTime;
    this.takeChannelId = takeChannelId;
    this.takeChannelName = takeChannelName;
    this.takeChannelNum = takeChannelNum;
    this.takeChannelSign = takeChannelSign;
    this.takeChannelUserAvatar = takeChannelUserAvatar;
    this.takeChannelUserName = takeChannelUserName;
    this.takeChannelUserNameLeft = takeChannelUserNameLeft;
  }

  /**
   * The subclass stores the handler, raises its dirty bit and schedules a rebind.
   */
  public abstract void setClick(@Nullable TakeChannelFragment.ProxyClick click);

  @Nullable
  public TakeChannelFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTakeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding registered for
    // it; root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<FragmentTakeChannelBinding>inflateInternal(inflater, R.layout.fragment_take_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTakeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, so the returned root is detached and carries no parent layout
    // params.
    return ViewDataBinding.<FragmentTakeChannelBinding>inflateInternal(inflater, R.layout.fragment_take_channel, null, false, component);
  }

  @NonNull
  public static FragmentTakeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the fragment_take_channel layout id; view is expected to come from
    // that layout for the cast to hold.
    return (FragmentTakeChannelBinding)bind(component, view, R.layout.fragment_take_channel);
  }
}
