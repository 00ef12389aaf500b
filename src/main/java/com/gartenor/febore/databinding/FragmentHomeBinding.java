/*
 * Inflates the fragment_home layout, or wraps a view already inflated from it, and exposes typed
 * references to its RelativeLayout root and six children: a plain View, tabs, two image views, a
 * title view and a ViewPager2. Both inflate overloads go through bind, which resolves the children
 * in a fixed order and builds the holder only if all six are found. A missing child stops the
 * lookup at once and becomes a NullPointerException naming that view's resource.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View homeLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleNotify;

  @NonNull
  public final ImageView titleSearch;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull View homeLine,
      @NonNull TabLayout tabLayout, @NonNull ImageView titleNotify,
      @NonNull ImageView titleSearch, @NonNull TitleView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.homeLine = homeLine;
    this.tabLayout = tabLayout;
    this.titleNotify = titleNotify;
    this.titleSearch = titleSearch;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attachToRoot false
    // keeps the returned view as the layout's own RelativeLayout; when attachToParent is true the
    // view is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so on a break id names the first missing
    // view and views later in the order are not checked; with home_line present but tabLayout
    // absent, the message names tabLayout.
    missingId: {
      id = R.id.home_line;
      View homeLine = ViewBindings.findChildViewById(rootView, id);
      if (homeLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleNotify;
      ImageView titleNotify = ViewBindings.findChildViewById(rootView, id);
      if (titleNotify == null) {
        break missingId;
      }

      id = R.id.titleSearch;
      ImageView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, homeLine, tabLayout, titleNotify,
          titleSearch, titleView, viewPager);
    }
    // getResourceName turns the int ID into its package:type/name string so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
