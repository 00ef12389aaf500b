/*
 * Typed handle on the inflated activity_truth_home layout: it exposes eight of its views as final
 * fields and keeps the current ProxyClick in mClick. Instances come from the static factories,
 * which either inflate the layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding's shared machinery with this layout id, and the forms without a component
 * argument fall back to the default binding component. setClick has no body here, so how a handler
 * reaches the views is decided by the concrete subclass.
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
import com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity;

/**
 * Binding for R.layout.activity_truth_home; the Impl subclass fills the view fields and wires the click
 * handlers to a ProxyClick.
 */
public abstract class ActivityTruthHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomBtnGroup;

  @NonNull
  public final com.selsavel.tools.weight.title.TitleView titleView;

  @NonNull
  public final android.widget.RelativeLayout titleViewGroup;

  @NonNull
  public final android.widget.FrameLayout truthAdContainer;

  @NonNull
  public final androidx.cardview.widget.CardView truthAdContainerGroup;

  @NonNull
  public final android.widget.ImageView truthMenu;

  @NonNull
  public final android.widget.ImageView truthMessage;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Marked bindable so a change made through setClick can be announced with notifyPropertyChanged;
   * getClick returns whatever was stored last, and null before any handler is set.
   */
  @Bindable
  protected TruthHomeActivity.ProxyClick mClick;

  protected ActivityTruthHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout bottomBtnGroup, com.selsavel.tools.weight.title.TitleView titleView, android.widget.RelativeLayout titleViewGroup, android.widget.FrameLayout truthAdContainer, androidx.cardview.widget.CardView truthAdContainerGroup, android.widget.ImageView truthMenu, android.widget.ImageView truthMessage, androidx.viewpager2.widget.ViewPager2 viewPager) {
    // The local field count tells the base class how many observable slots to track; the view
    // fields are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnGroup = bottomBtnGroup;
    this.titleView = titleView;
    this.titleViewGroup = titleViewGroup;
    this.truthAdContainer = truthAdContainer;
    this.truthAdContainerGroup = truthAdContainerGroup;
    this.truthMenu = truthMenu;
    this.truthMessage = truthMessage;
    this.viewPager = viewPager;
  }

  public abstract void setClick(@Nullable TruthHomeActivity.ProxyClick click);

  @Nullable
  public TruthHomeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root can still
    // supply layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTruthHomeBinding>inflateInternal(inflater, R.layout.activity_truth_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTruthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the layout is inflated on its own and the caller must place the
    // returned root view itself.
    return ViewDataBinding.<ActivityTruthHomeBinding>inflateInternal(inflater, R.layout.activity_truth_home, null, false, component);
  }

  public static ActivityTruthHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTruthHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_truth_home, since the binding type is
    // chosen by that layout id.
    return (ActivityTruthHomeBinding)bind(component, view, R.layout.activity_truth_home);
  }
}
