/*
 * Declares the data-binding holder for the fragment_location layout: typed references to a bottom
 * RelativeLayout, two text views, a navigation image view, a FrameLayout and a title view, plus
 * one bindable click handler. Subclasses supply setClick and the binding logic. The static inflate
 * and bind methods only pass fragment_location and a binding component to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.container.LocationFragment;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomGroup;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationNavigation;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final FrameLayout tencentMapContainer;

  @NonNull
  public final TitleView titleView;

  /**
   * Click handler the subclass reads when the navigation image is clicked; it may be null, in
   * which case the click does nothing.
   */
  @Bindable
  protected LocationFragment.ProxyClick mClick;

  /**
   * The subclass passes 0 for _localFieldCount, since it watches no observable fields, and
   * supplies the views from its mapped bindings array.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomGroup, TextView locationAddress, ImageView locationNavigation,
      TextView locationTitle, FrameLayout tencentMapContainer, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.locationAddress = locationAddress;
    this.locationNavigation = locationNavigation;
    this.locationTitle = locationTitle;
    this.tencentMapContainer = tencentMapContainer;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the handler, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setClick(@Nullable LocationFragment.ProxyClick click);

  @Nullable
  public LocationFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for its layout ID,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited ViewDataBinding.bind with the layout ID; the cast relies on the binding
    // found for that ID being a subclass of this type.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
