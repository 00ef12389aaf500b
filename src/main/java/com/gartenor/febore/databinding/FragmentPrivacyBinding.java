/*
 * Declares the data-binding base for the privacy layout: three ItemLayout children as public
 * fields plus a bindable click handler. All static inflate and bind overloads route to
 * ViewDataBinding with the fragment_privacy resource, substituting the default binding component
 * when none is given. The instance comes back from the data binding runtime and is cast to this
 * type; setClick is left to the subclass.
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

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.PrivacyFragment;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayout mItemLayout1;

  @NonNull
  public final ItemLayout mItemLayout2;

  @NonNull
  public final ItemLayout mItemLayout3;

  /**
   * Handler read by the subclass when a click arrives; it may be null, and the shown
   * implementation then ignores clicks.
   */
  @Bindable
  protected PrivacyFragment.ProxyClick mClick;

  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayout mItemLayout1, ItemLayout mItemLayout2, ItemLayout mItemLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mItemLayout1 = mItemLayout1;
    this.mItemLayout2 = mItemLayout2;
    this.mItemLayout3 = mItemLayout3;
  }

  /**
   * Implemented by FragmentPrivacyBindingImpl, which stores the handler, marks it dirty and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable PrivacyFragment.ProxyClick Click);

  @Nullable
  public PrivacyFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; the type argument fixes the type the runtime
    // result is returned as.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view is created detached.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this view and layout id; the cast
    // assumes the view was inflated from fragment_privacy.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
