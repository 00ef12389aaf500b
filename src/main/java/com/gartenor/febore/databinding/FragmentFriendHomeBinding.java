/*
 * Declares the data binding class for fragment_friend_home, holding its tab layout, title view and
 * pager as final fields that the constructor sets once. The static inflate and bind overloads fill
 * in DataBindingUtil's default component when none is given, then pass the layout id to the
 * ViewDataBinding helpers, which build the concrete subclass. No bindable variables are declared,
 * so callers only read the three views.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFriendHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the subclass after it maps the layout.
   */
  protected FragmentFriendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TitleView titleView, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendHomeBinding>inflateInternal(inflater, R.layout.fragment_friend_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the returned root.
    return ViewDataBinding.<FragmentFriendHomeBinding>inflateInternal(inflater, R.layout.fragment_friend_home, null, false, component);
  }

  @NonNull
  public static FragmentFriendHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentFriendHomeBinding)bind(component, view, R.layout.fragment_friend_home);
  }
}
