/*
 * Declares the data-binding holder for the fragment_hole_home layout: typed references to four
 * image views, a tab strip, a title view and a ViewPager2, plus one bindable click-handler
 * variable. Subclasses supply setClick and the actual binding logic. The static inflate and bind
 * methods only pass the layout ID and a binding component to ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component.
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
import com.gartenor.febore.ui.view.dynamic.HoleHomeFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHoleHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView holeAvatar;

  @NonNull
  public final ImageView holeCreate;

  @NonNull
  public final ImageView holeMessage;

  @NonNull
  public final ImageView holeSex;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Click handler read by the subclass each time one of the image views is clicked; it may be
   * null, and then clicks do nothing.
   */
  @Bindable
  protected HoleHomeFragment.ProxyClick mClick;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0, and
   * the view arguments come from slots of its mapped bindings array.
   */
  protected FragmentHoleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView holeAvatar, ImageView holeCreate, ImageView holeMessage, ImageView holeSex,
      TabLayout tabLayout, TitleView titleView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holeAvatar = holeAvatar;
    this.holeCreate = holeCreate;
    this.holeMessage = holeMessage;
    this.holeSex = holeSex;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the handler, marks it dirty, notifies property observers and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable HoleHomeFragment.ProxyClick click);

  @Nullable
  public HoleHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHoleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component, so callers need
    // not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHoleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for that layout ID;
    // attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentHoleHomeBinding>inflateInternal(inflater, R.layout.fragment_hole_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHoleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHoleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHoleHomeBinding>inflateInternal(inflater, R.layout.fragment_hole_home, null, false, component);
  }

  public static FragmentHoleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHoleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind, which looks up the binding class for the layout ID;
    // the cast relies on that lookup returning a subclass of this type.
    return (FragmentHoleHomeBinding)bind(component, view, R.layout.fragment_hole_home);
  }
}
