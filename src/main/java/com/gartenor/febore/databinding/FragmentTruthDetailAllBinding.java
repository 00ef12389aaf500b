/*
 * Declares the typed binding for the fragment_truth_detail_all layout. It exposes no views as
 * public fields and carries only a bindable click handler of type
 * TruthDetailAllFragment.ProxyClick. Every inflate and bind overload resolves this layout id
 * through ViewDataBinding. The concrete subclass implements setClick and keeps its own private
 * view references, while getClick reads the shared mClick field.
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
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment;

public abstract class FragmentTruthDetailAllBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setClick stores a handler; getClick returns it unchanged.
   */
  @Bindable
  protected TruthDetailAllFragment.ProxyClick mClick;

  /**
   * Takes no view references; the subclass holds the views it needs privately.
   */
  protected FragmentTruthDetailAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * handler.
   */
  public abstract void setClick(@Nullable TruthDetailAllFragment.ProxyClick click);

  @Nullable
  public TruthDetailAllFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTruthDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentTruthDetailAllBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruthDetailAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentTruthDetailAllBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_all, null, false, component);
  }

  @NonNull
  public static FragmentTruthDetailAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's concrete class for the layout
    // id.
    return (FragmentTruthDetailAllBinding)bind(component, view, R.layout.fragment_truth_detail_all);
  }
}
