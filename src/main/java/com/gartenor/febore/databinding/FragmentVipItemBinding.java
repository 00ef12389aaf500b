/*
 * Wraps the VIP item layout: a RelativeLayout root with a SmartRefreshLayout, user avatar and
 * name, VIP icons and card group, open-time text, two pay buttons and two RecyclerViews. Either
 * inflate overload ends in bind, which resolves the twelve child views in a fixed order. The
 * binding is built only when all twelve are found. The public final fields are set once by the
 * private constructor, so a binding stays tied to the views found at bind time.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout "fragment_vip_item.xml".
 */
public final class FragmentVipItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vipBigIcon;

  @NonNull
  public final RelativeLayout vipCardGroup;

  @NonNull
  public final RecyclerView vipInterestsRecyclerView;

  @NonNull
  public final TextView vipOpenTime;

  @NonNull
  public final ShapeTextView vipPayBtn1;

  @NonNull
  public final ShapeTextView vipPayBtn2;

  @NonNull
  public final RecyclerView vipPayRecyclerView;

  @NonNull
  public final ImageView vipSmallIcon;

  @NonNull
  public final ImageView vipTopBackground;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having already rejected missing views.
   */
  private FragmentVipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull ImageView vipBigIcon,
      @NonNull RelativeLayout vipCardGroup, @NonNull RecyclerView vipInterestsRecyclerView,
      @NonNull TextView vipOpenTime, @NonNull ShapeTextView vipPayBtn1,
      @NonNull ShapeTextView vipPayBtn2, @NonNull RecyclerView vipPayRecyclerView,
      @NonNull ImageView vipSmallIcon, @NonNull ImageView vipTopBackground) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vipBigIcon = vipBigIcon;
    this.vipCardGroup = vipCardGroup;
    this.vipInterestsRecyclerView = vipInterestsRecyclerView;
    this.vipOpenTime = vipOpenTime;
    this.vipPayBtn1 = vipPayBtn1;
    this.vipPayBtn2 = vipPayBtn2;
    this.vipPayRecyclerView = vipPayRecyclerView;
    this.vipSmallIcon = vipSmallIcon;
    this.vipTopBackground = vipTopBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added to parent when attachToParent is true, so
   * parent must be non-null in that case or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.fragment_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve lookups run in field order, each first storing its resource id in id. The first
   * null result breaks out of missingId, and that id names the view in the exception. Example: if
   * vip_pay_btn2 is missing, the message names vip_pay_btn2, and vipPayRecyclerView,
   * vip_small_icon and vip_top_background are never looked up.
   */
  @NonNull
  public static FragmentVipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_big_icon;
      ImageView vipBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipBigIcon == null) {
        break missingId;
      }

      id = R.id.vip_card_group;
      RelativeLayout vipCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipCardGroup == null) {
        break missingId;
      }

      id = R.id.vipInterestsRecyclerView;
      RecyclerView vipInterestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipInterestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vip_open_time;
      TextView vipOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenTime == null) {
        break missingId;
      }

      id = R.id.vip_pay_btn1;
      ShapeTextView vipPayBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPayBtn1 == null) {
        break missingId;
      }

      id = R.id.vip_pay_btn2;
      ShapeTextView vipPayBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPayBtn2 == null) {
        break missingId;
      }

      id = R.id.vipPayRecyclerView;
      RecyclerView vipPayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipPayRecyclerView == null) {
        break missingId;
      }

      id = R.id.vip_small_icon;
      ImageView vipSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipSmallIcon == null) {
        break missingId;
      }

      id = R.id.vip_top_background;
      ImageView vipTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipTopBackground == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new FragmentVipItemBinding((RelativeLayout) rootView, smartRefreshLayout, userAvatar,
          userName, vipBigIcon, vipCardGroup, vipInterestsRecyclerView, vipOpenTime, vipPayBtn1,
          vipPayBtn2, vipPayRecyclerView, vipSmallIcon, vipTopBackground);
    }
    // The numeric id is turned into its resource name for the message, and getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
