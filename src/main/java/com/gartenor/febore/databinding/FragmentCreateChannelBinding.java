/*
 * Exposes the views of the create-channel layout as typed final fields. It also holds two bindable
 * variables, a click proxy and a view model, which the concrete subclass turns into click
 * listeners and two-way text. Instances come only from the static inflate and bind factories, and
 * each of them ends in the library's inflateInternal or bind with
 * R.layout.fragment_create_channel. The setters stay abstract so the subclass can mark its dirty
 * bits and schedule a rebind when a variable is replaced.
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

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.channel.CreateChannelViewModel;
import com.gartenor.febore.ui.view.home.CreateChannelFragment;

public abstract class FragmentCreateChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView createChannelAgreement;

  @NonNull
  public final ImageView createChannelAvatar;

  @NonNull
  public final ItemLayout createChannelCheckItemLayout;

  @NonNull
  public final ShapeTextView createChannelGroupSubmit;

  @NonNull
  public final TitleView createChannelGroupTitleView;

  @NonNull
  public final EditText createChannelInput;

  @NonNull
  public final TextView createChannelLength;

  @NonNull
  public final ItemLayout createChannelPersonItemLayout;

  @NonNull
  public final ItemLayout createChannelPriceItemLayout;

  /**
   * Read by the subclass when a view is tapped, not when it binds, so a tap while this is null is
   * dropped rather than failing.
   */
  @Bindable
  protected CreateChannelFragment.ProxyClick mClick;

  /**
   * Supplies the two text fields; when null, the bound fields get null text and edits typed into
   * them are not stored.
   */
  @Bindable
  protected CreateChannelViewModel mViewModel;

  /**
   * Takes views already located in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass registers, and the subclass passes two for the view model's text
   * fields.
   */
  protected FragmentCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView createChannelAgreement, ImageView createChannelAvatar,
      ItemLayout createChannelCheckItemLayout, ShapeTextView createChannelGroupSubmit,
      TitleView createChannelGroupTitleView, EditText createChannelInput,
      TextView createChannelLength, ItemLayout createChannelPersonItemLayout,
      ItemLayout createChannelPriceItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createChannelAgreement = createChannelAgreement;
    this.createChannelAvatar = createChannelAvatar;
    this.createChannelCheckItemLayout = createChannelCheckItemLayout;
    this.createChannelGroupSubmit = createChannelGroupSubmit;
    this.createChannelGroupTitleView = createChannelGroupTitleView;
    this.createChannelInput = createChannelInput;
    this.createChannelLength = createChannelLength;
    this.createChannelPersonItemLayout = createChannelPersonItemLayout;
    this.createChannelPriceItemLayout = createChannelPriceItemLayout;
  }

  /**
   * Implementations store the value in mClick and request a rebind; getClick only returns that
   * field.
   */
  public abstract void setClick(@Nullable CreateChannelFragment.ProxyClick Click);

  @Nullable
  public CreateChannelFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable CreateChannelViewModel ViewModel);

  @Nullable
  public CreateChannelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; root supplies layout params, and it also becomes
   * the parent when attachToRoot is true.
   */
  @NonNull
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateChannelBinding>inflateInternal(inflater, R.layout.fragment_create_channel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateChannelBinding>inflateInternal(inflater, R.layout.fragment_create_channel, null, false, component);
  }

  @NonNull
  public static FragmentCreateChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from fragment_create_channel; the layout id is passed so
   * the library can pick the matching implementation.
   */
  @Deprecated
  public static FragmentCreateChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateChannelBinding)bind(component, view, R.layout.fragment_create_channel);
  }
}
