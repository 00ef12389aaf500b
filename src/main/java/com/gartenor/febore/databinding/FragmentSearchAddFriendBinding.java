/*
 * Gives typed access to the fragment_search_add_friend layout: the search EditText, a
 * ShapeTextView button, two included item rows typed as SearchFriendItemBinding, and the result
 * RecyclerView. It stores two bindable variables, the ProxyClick handler and the
 * SearchAddFriendViewModel, each written only through an abstract setter that the Impl overrides
 * to set dirty bits and schedule a rebind. The static factories resolve
 * R.layout.fragment_search_add_friend through ViewDataBinding and use DataBindingUtil's default
 * component unless one is passed.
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
 * Binding for the fragment_search_add_friend layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentSearchAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText searchFriendEt;

  @NonNull
  public final com.selsavel.tools.weight.shape.ShapeTextView searchFriendBtn;

  /**
   * A nested binding for an included layout rather than a plain view; the row's own views are
   * reached through it.
   */
  @NonNull
  public final com.gartenor.febore.databinding.SearchFriendItemBinding searchFriendScanGroup;

  /**
   * A second include of the same item layout with its own SearchFriendItemBinding instance, so the
   * two rows bind independently.
   */
  @NonNull
  public final com.gartenor.febore.databinding.SearchFriendItemBinding searchFriendPhoneGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchFriendRv;


  @Bindable
  protected com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick mClick;

  @Bindable
  protected com.gartenor.febore.ui.model.search.SearchAddFriendViewModel mViewModel;

  protected FragmentSearchAddFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText searchFriendEt,
      com.selsavel.tools.weight.shape.ShapeTextView searchFriendBtn,
      com.gartenor.febore.databinding.SearchFriendItemBinding searchFriendScanGroup,
      com.gartenor.febore.databinding.SearchFriendItemBinding searchFriendPhoneGroup,
      androidx.recyclerview.widget.RecyclerView searchFriendRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFriendEt = searchFriendEt;
    this.searchFriendBtn = searchFriendBtn;
    this.searchFriendScanGroup = searchFriendScanGroup;
    this.searchFriendPhoneGroup = searchFriendPhoneGroup;
    this.searchFriendRv = searchFriendRv;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * The Impl's override also sets a dirty bit, so the next pass re-reads searchContent and
   * re-registers its observer.
   */
  public abstract void setViewModel(@Nullable com.gartenor.febore.ui.model.search.SearchAddFriendViewModel viewModel);

  @Nullable
  public com.gartenor.febore.ui.model.search.SearchAddFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchAddFriendBinding>inflateInternal(inflater, R.layout.fragment_search_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root comes back detached, and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentSearchAddFriendBinding>inflateInternal(inflater, R.layout.fragment_search_add_friend, null, false, component);
  }

  public static FragmentSearchAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchAddFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchAddFriendBinding)bind(component, view, R.layout.fragment_search_add_friend);
  }
}
