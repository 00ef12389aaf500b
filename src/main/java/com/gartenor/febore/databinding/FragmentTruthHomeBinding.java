/*
 * Abstract base for the truth home layout's binding. It holds the eight id-bearing views as final
 * fields and the TruthHomeFragment.ProxyClick handler as a @Bindable field, while the concrete
 * subclass supplies setClick and the binding logic. The static inflate and bind methods target
 * R.layout.fragment_truth_home and let ViewDataBinding build the matching subclass. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment;

public abstract class FragmentTruthHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBtnGroup;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RelativeLayout titleViewGroup;

  @NonNull
  public final FrameLayout truthAdContainer;

  @NonNull
  public final CardView truthAdContainerGroup;

  @NonNull
  public final ImageView truthMenu;

  @NonNull
  public final ImageView truthMessage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected so the subclass can assign it in setClick and read it when a view is tapped;
   * getClick returns whatever was last set, which may be null.
   */
  @Bindable
  protected TruthHomeFragment.ProxyClick mClick;

  protected FragmentTruthHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBtnGroup, TitleView titleView, RelativeLayout titleViewGroup,
      FrameLayout truthAdContainer, CardView truthAdContainerGroup, ImageView truthMenu,
      ImageView truthMessage, ViewPager2 viewPager) {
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

  public abstract void setClick(@Nullable TruthHomeFragment.ProxyClick click);

  @Nullable
  public TruthHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast to
    // FragmentTruthHomeBinding relies on the layout id being fragment_truth_home.
    return ViewDataBinding.<FragmentTruthHomeBinding>inflateInternal(inflater, R.layout.fragment_truth_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<FragmentTruthHomeBinding>inflateInternal(inflater, R.layout.fragment_truth_home, null, false, component);
  }

  @NonNull
  public static FragmentTruthHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells ViewDataBinding which binding to build,
    // so the view should come from fragment_truth_home.
    return (FragmentTruthHomeBinding)bind(component, view, R.layout.fragment_truth_home);
  }
}
