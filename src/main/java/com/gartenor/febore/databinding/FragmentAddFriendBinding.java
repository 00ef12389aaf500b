/*
 * Abstract binding for fragment_add_friend that carries two bindable variables, a ProxyClick
 * handler and an AddFriendViewModel, but exposes no view fields. Static factories inflate the
 * layout or bind an already inflated view through ViewDataBinding with this layout id, and the
 * overloads without a component use the default one. Both setters are abstract, so how the
 * variables reach the views is decided in the subclass.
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
 * Binding for the fragment_add_friend layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentAddFriendBinding extends ViewDataBinding {

  /**
   * Both variables stay null until their setters run, and the getters return the last stored
   * value.
   */
  @Bindable
  protected com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick mClick;

  @Bindable
  protected com.gartenor.febore.ui.model.search.AddFriendViewModel mViewModel;

  /**
   * The local field count sets how many observable slots the base class tracks; the subclass
   * passes 3.
   */
  protected FragmentAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.gartenor.febore.ui.model.search.AddFriendViewModel viewModel);

  @Nullable
  public com.gartenor.febore.ui.model.search.AddFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentAddFriendBinding>inflateInternal(inflater, R.layout.fragment_add_friend, null, false, component);
  }

  public static FragmentAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_add_friend, because the binding type is picked
    // by that layout id.
    return (FragmentAddFriendBinding)bind(component, view, R.layout.fragment_add_friend);
  }
}
