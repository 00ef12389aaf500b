/*
 * Declares the typed handle for the edit-channel-info fragment layout: five public views covering
 * the avatar, submit button, title bar, text input and length label, plus two bindable variables,
 * a click handler and a view model. The abstract setters are where a subclass stores each variable
 * and schedules a rebind; the getters return what was stored, possibly null. All inflate and bind
 * factories resolve to the same layout resource, and the shorter overloads supply the default
 * binding component.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel;
import com.gartenor.febore.ui.view.home.EditChannelInfoFragment;

public abstract class FragmentEditChannelInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView createChannelAvatar;

  @NonNull
  public final ShapeTextView createChannelGroupSubmit;

  @NonNull
  public final TitleView createChannelGroupTitleView;

  @NonNull
  public final EditText createChannelInput;

  @NonNull
  public final TextView createChannelLength;

  /**
   * Stored by setClick and returned unchanged by getClick; it stays null until a handler is
   * supplied.
   */
  @Bindable
  protected EditChannelInfoFragment.ProxyClick mClick;

  /**
   * Source of the data the layout shows; stored by setViewModel and null until one is given.
   */
  @Bindable
  protected EditChannelInfoViewModel mViewModel;

  /**
   * Stores the five views in the order given, after the base class has taken the root and the
   * count of observable fields to track.
   */
  protected FragmentEditChannelInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView createChannelAvatar,
      ShapeTextView createChannelGroupSubmit, TitleView createChannelGroupTitleView,
      EditText createChannelInput, TextView createChannelLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createChannelAvatar = createChannelAvatar;
    this.createChannelGroupSubmit = createChannelGroupSubmit;
    this.createChannelGroupTitleView = createChannelGroupTitleView;
    this.createChannelInput = createChannelInput;
    this.createChannelLength = createChannelLength;
  }

  public abstract void setClick(@Nullable EditChannelInfoFragment.ProxyClick click);

  @Nullable
  public EditChannelInfoFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Implementations record the change and request a rebind, so the layout refreshes from the new
   * model.
   */
  public abstract void setViewModel(@Nullable EditChannelInfoViewModel viewModel);

  @Nullable
  public EditChannelInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditChannelInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_channel_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditChannelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChannelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentEditChannelInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_channel_info, null, false, component);
  }

  public static FragmentEditChannelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditChannelInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (FragmentEditChannelInfoBinding)bind(component, view, R.layout.fragment_edit_channel_info);
  }
}
