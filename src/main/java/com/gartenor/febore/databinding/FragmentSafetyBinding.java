/*
 * Holds typed references to four views of the fragment_safety layout and to the
 * SafetyFragment.ProxyClick handler their clicks report to, and offers static ways to inflate that
 * layout or bind a view that already holds it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those pass the
 * fragment_safety layout id to ViewDataBinding's helpers. FragmentSafetyBindingImpl supplies
 * setClick and connects the clicks.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.SafetyFragment;

public abstract class FragmentSafetyBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayout itemLayoutLoginPwd;

  @NonNull
  public final ItemLayout itemLayoutPayPwd;

  @NonNull
  public final ItemLayout itemLayoutPhone;

  @NonNull
  public final TextView safetyTitle;

  /**
   * Null until setClick runs; it is written through setClick so the binding also marks itself
   * dirty and requests a rebind.
   */
  @Bindable
  protected SafetyFragment.ProxyClick mClick;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields by it.
   */
  protected FragmentSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayout itemLayoutLoginPwd, ItemLayout itemLayoutPayPwd, ItemLayout itemLayoutPhone,
      TextView safetyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutLoginPwd = itemLayoutLoginPwd;
    this.itemLayoutPayPwd = itemLayoutPayPwd;
    this.itemLayoutPhone = itemLayoutPhone;
    this.safetyTitle = safetyTitle;
  }

  /**
   * Null is accepted; clicks then reach no handler.
   */
  public abstract void setClick(@Nullable SafetyFragment.ProxyClick Click);

  @Nullable
  public SafetyFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSafetyBinding>inflateInternal(inflater, R.layout.fragment_safety, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSafetyBinding>inflateInternal(inflater, R.layout.fragment_safety, null, false, component);
  }

  public static FragmentSafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSafetyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the fragment_safety layout instead of inflating a new one.
    return (FragmentSafetyBinding)bind(component, view, R.layout.fragment_safety);
  }
}
