/*
 * Declares the typed view fields and the bindable click handler for the fragment_gift_bottom
 * layout, together with static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_gift_bottom, and bind goes through the
 * library's layout lookup, so the library picks the concrete subclass for that layout. The handler
 * setter is abstract; the subclass stores the handler and schedules the view updates.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.viewpager.ViewPagerIndicator;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.message.GiftBottomFragment;

public abstract class FragmentGiftBottomBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout giftGroup1;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ShapeTextView giftPayBtn;

  @NonNull
  public final TextView giftTab1;

  @NonNull
  public final TextView giftTab2;

  @NonNull
  public final LinearLayout giftTabGroup;

  @NonNull
  public final ShapeLinearLayout goldGroup;

  @NonNull
  public final ViewPager viewPager1;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator1;

  @Bindable
  protected GiftBottomFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * FragmentGiftBottomBindingImpl passes 0. All nine views arrive already cast by the subclass.
   */
  protected FragmentGiftBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout giftGroup1, TextView giftNum, ShapeTextView giftPayBtn, TextView giftTab1,
      TextView giftTab2, LinearLayout giftTabGroup, ShapeLinearLayout goldGroup,
      ViewPager viewPager1, ViewPagerIndicator viewPagerIndicator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftGroup1 = giftGroup1;
    this.giftNum = giftNum;
    this.giftPayBtn = giftPayBtn;
    this.giftTab1 = giftTab1;
    this.giftTab2 = giftTab2;
    this.giftTabGroup = giftTabGroup;
    this.goldGroup = goldGroup;
    this.viewPager1 = viewPager1;
    this.viewPagerIndicator1 = viewPagerIndicator1;
  }

  /**
   * FragmentGiftBottomBindingImpl implements this by storing the handler, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setClick(@Nullable GiftBottomFragment.ProxyClick click);

  @Nullable
  public GiftBottomFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload using the default binding component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftBottomBinding>inflateInternal(inflater, R.layout.fragment_gift_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attach false gives a detached root whose layout params come
    // from no parent.
    return ViewDataBinding.<FragmentGiftBottomBinding>inflateInternal(inflater, R.layout.fragment_gift_bottom, null, false, component);
  }

  @NonNull
  public static FragmentGiftBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentGiftBottomBinding)bind(component, view, R.layout.fragment_gift_bottom);
  }
}
