/*
 * Holds typed references to the search screen's edit box, cancel text and title view, plus two
 * bindable variables: a click handler and a MoreAccountViewModel. The static inflate and bind
 * methods build an instance for the fragment_app_user layout through ViewDataBinding. The abstract
 * setters are implemented in FragmentAppUserBindingImpl, which records each change and schedules a
 * rebind, so callers should assign variables through the setters rather than the protected fields.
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

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.profile.MoreAccountViewModel;
import com.gartenor.febore.ui.view.manager.AppUserFragment;

public abstract class FragmentAppUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchContentEt;

  @NonNull
  public final TextView searchTitleCancel;

  @NonNull
  public final TitleView searchTitleView;

  /**
   * Read by the subclass's click callbacks at click time; while it is null, taps on the clear icon
   * and the cancel text do nothing.
   */
  @Bindable
  protected AppUserFragment.ProxyClick mClick;

  /**
   * Source of the search text and the clear-icon visibility; while it is null, the subclass sets
   * the text to null and the visibility to 0, which is View.VISIBLE.
   */
  @Bindable
  protected MoreAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentAppUserBindingImpl passes 2.
   */
  protected FragmentAppUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchContentEt, TextView searchTitleCancel, TitleView searchTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContentEt = searchContentEt;
    this.searchTitleCancel = searchTitleCancel;
    this.searchTitleView = searchTitleView;
  }

  public abstract void setClick(@Nullable AppUserFragment.ProxyClick click);

  @Nullable
  public AppUserFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable MoreAccountViewModel viewModel);

  @Nullable
  public MoreAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets inflateInternal both inflate the view tree and build this binding
   * for it; root and attachToRoot keep their LayoutInflater meaning.
   */
  @NonNull
  @Deprecated
  public static FragmentAppUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUserBinding>inflateInternal(inflater, R.layout.fragment_app_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<FragmentAppUserBinding>inflateInternal(inflater, R.layout.fragment_app_user, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  public static FragmentAppUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_app_user.
    return (FragmentAppUserBinding)bind(component, view, R.layout.fragment_app_user);
  }
}
