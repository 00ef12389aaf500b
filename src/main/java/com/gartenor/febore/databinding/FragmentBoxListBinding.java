/*
 * Typed binding for the box list layout, exposing the bottom LinearLayout group, the select
 * TextView and an observable click proxy for the layout's handlers. Overloads without a component
 * forward to their component-taking counterparts with the default data binding component. Those
 * counterparts delegate to ViewDataBinding to inflate or bind fragment_box_list. The concrete
 * subclass supplies setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.blind.BoxListFragment;

public abstract class FragmentBoxListBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time; it may be null, in which case clicks are ignored.
   */
  @Bindable
  protected BoxListFragment.ProxyClick mClick;

  /**
   * Located by its view id and never written by the binding; callers work with it directly.
   */
  public final LinearLayout boxBottomGroup;

  public final TextView boxSelect;

  protected FragmentBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boxBottomGroup, TextView boxSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxBottomGroup = boxBottomGroup;
    this.boxSelect = boxSelect;
  }

  public abstract void setClick(@Nullable BoxListFragment.ProxyClick Click);

  @Nullable
  public BoxListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_box_list and returns the binding ViewDataBinding associates with it, cast
    // to this type.
    return ViewDataBinding.<FragmentBoxListBinding>inflateInternal(inflater, R.layout.fragment_box_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentBoxListBinding>inflateInternal(inflater, R.layout.fragment_box_list, null, false, component);
  }

  public static FragmentBoxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoxListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree for this layout id; the cast narrows the base result to this
    // type.
    return (FragmentBoxListBinding)bind(component, view, R.layout.fragment_box_list);
  }
}
