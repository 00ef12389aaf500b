/*
 * Wraps the VIP home layout, a RelativeLayout root holding a tab bar, a title view with two menu
 * icons and a ViewPager2. Both inflate overloads lead into bind, which finds each child under the
 * root. The binding is built only when all five children are present; otherwise bind throws with
 * the first missing view's resource name.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout "fragment_vip_home.xml".
 */
public final class FragmentVipHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView titleViewMenu1;

  @NonNull
  public final ImageView titleViewMenu2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVipHomeBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleView titleView, @NonNull ImageView titleViewMenu1,
      @NonNull ImageView titleViewMenu2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.titleViewMenu1 = titleViewMenu1;
    this.titleViewMenu2 = titleViewMenu2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView keeps a single path for both
   * cases; a null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.fragment_vip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup so that after a break it names the view that was missing.
   * Views later in the order are not checked, so one call reports at most one missing id. Example:
   * with titleViewMenu1 absent, the message names titleViewMenu1, and titleViewMenu2 and viewPager
   * are never searched for.
   */
  @NonNull
  public static FragmentVipHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleViewMenu1;
      ImageView titleViewMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMenu1 == null) {
        break missingId;
      }

      id = R.id.titleViewMenu2;
      ImageView titleViewMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMenu2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException.
      return new FragmentVipHomeBinding((RelativeLayout) rootView, tabLayout, titleView,
          titleViewMenu1, titleViewMenu2, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
