/*
 * Typed binding for the channel add-notice layout, exposing an EditText, a length TextView, an
 * ItemLayout, a TitleView and an observable click proxy. Each inflate or bind overload without a
 * component forwards to its component-taking counterpart with the default data binding component.
 * That counterpart delegates to ViewDataBinding for fragment_channel_add_notice. The subclass
 * stores the proxy in setClick and schedules a rebind, after which clicks on the layout's
 * ShapeTextView reach the proxy.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment;

public abstract class FragmentChannelAddNoticeBinding extends ViewDataBinding {
  /**
   * May be null; clicks routed through the layout are then ignored.
   */
  @Bindable
  protected ChannelAddNoticeFragment.ProxyClick mClick;

  /**
   * These four views are found by id rather than bound to expressions, so the binding never writes
   * their content; callers read or set them directly.
   */
  public final EditText addNoticeEt;

  public final TextView addNoticeEtLength;

  public final ItemLayout addNoticeIsTop;

  public final TitleView noticeListTitleView;

  protected FragmentChannelAddNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addNoticeEt, TextView addNoticeEtLength,
      ItemLayout addNoticeIsTop, TitleView noticeListTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoticeEt = addNoticeEt;
    this.addNoticeEtLength = addNoticeEtLength;
    this.addNoticeIsTop = addNoticeIsTop;
    this.noticeListTitleView = noticeListTitleView;
  }

  public abstract void setClick(@Nullable ChannelAddNoticeFragment.ProxyClick Click);

  @Nullable
  public ChannelAddNoticeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentChannelAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_channel_add_notice and returns the binding ViewDataBinding associates with
    // it, cast to this type.
    return ViewDataBinding.<FragmentChannelAddNoticeBinding>inflateInternal(inflater, R.layout.fragment_channel_add_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentChannelAddNoticeBinding>inflateInternal(inflater, R.layout.fragment_channel_add_notice, null, false, component);
  }

  public static FragmentChannelAddNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelAddNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree for this layout id and narrows the result to this type.
    return (FragmentChannelAddNoticeBinding)bind(component, view, R.layout.fragment_channel_add_notice);
  }
}
