/*
 * Gives typed access to the fragment_search layout: two RecyclerViews for channels and friends,
 * the search EditText, a SmartRefreshLayout, title-bar text views and a TitleView. It carries two
 * bindable variables, the SearchFragment ProxyClick handler and the SearchViewModel, each exposed
 * by a getter and written only through an abstract setter left to the subclass. The static inflate
 * and bind factories resolve R.layout.fragment_search through ViewDataBinding, fill in
 * DataBindingUtil's default component when none is passed, and return the concrete binding for
 * that layout.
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
 * Binding for the fragment_search layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchChannelRv;

  @NonNull
  public final android.widget.EditText searchContentEt;

  @NonNull
  public final android.widget.TextView searchFriend;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchFriendRv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout searchSmartRefreshLayout;

  @NonNull
  public final android.widget.TextView searchTitleCancel;

  @NonNull
  public final android.widget.TextView searchTitleHint;

  @NonNull
  public final com.selsavel.tools.weight.title.TitleView searchTitleView;


  @Bindable
  protected com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick mClick;

  @Bindable
  protected com.gartenor.febore.ui.model.search.SearchViewModel mViewModel;

  /**
   * Receives the views the subclass has already located; each goes into a final field, so the
   * references never change for the life of the binding.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView searchChannelRv,
      android.widget.EditText searchContentEt,
      android.widget.TextView searchFriend,
      androidx.recyclerview.widget.RecyclerView searchFriendRv,
      com.scwang.smart.refresh.layout.SmartRefreshLayout searchSmartRefreshLayout,
      android.widget.TextView searchTitleCancel,
      android.widget.TextView searchTitleHint,
      com.selsavel.tools.weight.title.TitleView searchTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchChannelRv = searchChannelRv;
    this.searchContentEt = searchContentEt;
    this.searchFriend = searchFriend;
    this.searchFriendRv = searchFriendRv;
    this.searchSmartRefreshLayout = searchSmartRefreshLayout;
    this.searchTitleCancel = searchTitleCancel;
    this.searchTitleHint = searchTitleHint;
    this.searchTitleView = searchTitleView;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.gartenor.febore.ui.model.search.SearchViewModel viewModel);

  @Nullable
  public com.gartenor.febore.ui.model.search.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the four-argument form is deprecated, so
    // callers use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false: the root comes back detached and must be added by the
    // caller.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats view as an existing fragment_search root and returns the binding for it, cast to this
    // type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
