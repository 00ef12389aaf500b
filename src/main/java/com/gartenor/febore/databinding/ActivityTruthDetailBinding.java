/*
 * Binds the truth-detail layout with no view fields, only the click-proxy variable. The inflate
 * and bind overloads all go through ViewDataBinding with R.layout.activity_truth_detail, and the
 * forms without a component use DataBindingUtil's default component. The class is abstract, so the
 * binding returned is a subclass whose setClick stores the proxy.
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
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailActivity;

/**
 * Binding for R.layout.activity_truth_detail; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class ActivityTruthDetailBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so getClick returns null until the subclass's setClick has
   * run.
   */
  @Bindable
  protected TruthDetailActivity.ProxyClick mClick;

  protected ActivityTruthDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up, and the superclass keeps only the root and the observable field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The layout's click handlers reach the screen only through the proxy set here.
   */
  public abstract void setClick(@Nullable TruthDetailActivity.ProxyClick click);

  @Nullable
  public TruthDetailActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTruthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<ActivityTruthDetailBinding>inflateInternal(inflater, R.layout.activity_truth_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTruthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityTruthDetailBinding>inflateInternal(inflater, R.layout.activity_truth_detail, null, false, component);
  }

  /**
   * Delegates to the two-argument form with DataBindingUtil's default component.
   */
  public static ActivityTruthDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTruthDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of an inflated
    // activity_truth_detail for this cast to hold.
    return (ActivityTruthDetailBinding)bind(component, view, R.layout.activity_truth_detail);
  }
}
