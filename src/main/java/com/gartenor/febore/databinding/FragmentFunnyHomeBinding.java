/*
 * Declares the data binding class for fragment_funny_home: two image views, a tab layout, a title
 * view and a pager held as final fields, plus a bindable ProxyClick. setClick is left to
 * subclasses, and getClick returns the last stored handler, or null until one is set. The static
 * inflate and bind overloads supply DataBindingUtil's default component when none is given and
 * pass the layout id to the ViewDataBinding helpers, which build the concrete subclass.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFunnyHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView funnyCreate;

  @NonNull
  public final ImageView funnyMessage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Marked Bindable so changes to it can be reported to property observers; subclasses assign it
   * in setClick.
   */
  @Bindable
  protected FunnyHomeFragment.ProxyClick mClick;

  /**
   * The view arguments arrive already located from the inflated layout; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FragmentFunnyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView funnyCreate, ImageView funnyMessage, TabLayout tabLayout, TitleView titleView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funnyCreate = funnyCreate;
    this.funnyMessage = funnyMessage;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable FunnyHomeFragment.ProxyClick Click);

  @Nullable
  public FunnyHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFunnyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunnyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFunnyHomeBinding>inflateInternal(inflater, R.layout.fragment_funny_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFunnyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunnyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentFunnyHomeBinding>inflateInternal(inflater, R.layout.fragment_funny_home, null, false, component);
  }

  @NonNull
  public static FragmentFunnyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFunnyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentFunnyHomeBinding)bind(component, view, R.layout.fragment_funny_home);
  }
}
