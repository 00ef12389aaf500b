/*
 * Holds typed references to the fragment_plaza_home views that callers use: three image views, a
 * TabLayout, a TitleView and a ViewPager2, plus the click handler variable. Static inflate and
 * bind overloads all end in ViewDataBinding's inflateInternal or bind with this layout id, which
 * build the concrete subclass. setClick then supplies the handler that the image-view listeners
 * call.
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
import com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPlazaHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groundCreate;

  @NonNull
  public final ImageView groundMessage;

  @NonNull
  public final ImageView holeSex;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Handler that the three image-view listeners call into. While it is null, their clicks are
   * ignored.
   */
  @Bindable
  protected PlazaHomeFragment.ProxyClick mClick;

  /**
   * Called only by a subclass, which passes in views it has already located in the inflated tree.
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  protected FragmentPlazaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groundCreate, ImageView groundMessage, ImageView holeSex, TabLayout tabLayout,
      TitleView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groundCreate = groundCreate;
    this.groundMessage = groundMessage;
    this.holeSex = holeSex;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding implements this: it stores the handler, marks itself dirty and notifies
   * property id 1.
   */
  public abstract void setClick(@Nullable PlazaHomeFragment.ProxyClick Click);

  @Nullable
  public PlazaHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the result is not added to it.
   */
  @NonNull
  public static FragmentPlazaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlazaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlazaHomeBinding>inflateInternal(inflater, R.layout.fragment_plaza_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached.
   */
  @NonNull
  public static FragmentPlazaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlazaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlazaHomeBinding>inflateInternal(inflater, R.layout.fragment_plaza_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_plaza_home. The cast assumes that layout.
   */
  public static FragmentPlazaHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlazaHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlazaHomeBinding)bind(component, view, R.layout.fragment_plaza_home);
  }
}
