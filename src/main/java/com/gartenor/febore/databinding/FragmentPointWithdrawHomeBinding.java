/*
 * Binds the point withdraw layout: a RelativeLayout root holding fourteen required child views,
 * among them an EditText, a ShapeTextView, a ShapeLinearLayout and two TitleViews. inflate loads
 * the resource, optionally attaches it, and passes the root to bind. bind resolves every child in
 * a fixed order and stops at the first id it cannot find, throwing a NullPointerException that
 * names that resource. Otherwise it hands all fourteen views to the private constructor in the
 * same order, and callers use them as public fields.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentPointWithdrawHomeBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; it must be a RelativeLayout or bind fails on the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView canWithdrawPoint;

  @NonNull
  public final ImageView diamondHomeBg;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final ShapeTextView payBtn;

  @NonNull
  public final LinearLayout pointTitleGroup;

  /**
   * titleView and titleViews are separate views with separate ids, and both are required; bind
   * fails if either is missing.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TitleView titleViews;

  @NonNull
  public final TextView todayPoint;

  @NonNull
  public final TextView tvAliPhone;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final ShapeLinearLayout tvPhoneGroup;

  @NonNull
  public final TextView tvPhoneLeft;

  @NonNull
  public final TextView tvWithdrawHint;

  @NonNull
  public final LinearLayout withdrawMoneyGroup;

  /**
   * Private so instances come only from bind, which has already found every argument in the root's
   * subtree.
   */
  private FragmentPointWithdrawHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView canWithdrawPoint, @NonNull ImageView diamondHomeBg,
      @NonNull EditText edittext, @NonNull ShapeTextView payBtn,
      @NonNull LinearLayout pointTitleGroup, @NonNull TitleView titleView,
      @NonNull TitleView titleViews, @NonNull TextView todayPoint, @NonNull TextView tvAliPhone,
      @NonNull TextView tvMoney, @NonNull ShapeLinearLayout tvPhoneGroup,
      @NonNull TextView tvPhoneLeft, @NonNull TextView tvWithdrawHint,
      @NonNull LinearLayout withdrawMoneyGroup) {
    this.rootView = rootView;
    this.canWithdrawPoint = canWithdrawPoint;
    this.diamondHomeBg = diamondHomeBg;
    this.edittext = edittext;
    this.payBtn = payBtn;
    this.pointTitleGroup = pointTitleGroup;
    this.titleView = titleView;
    this.titleViews = titleViews;
    this.todayPoint = todayPoint;
    this.tvAliPhone = tvAliPhone;
    this.tvMoney = tvMoney;
    this.tvPhoneGroup = tvPhoneGroup;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvWithdrawHint = tvWithdrawHint;
    this.withdrawMoneyGroup = withdrawMoneyGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointWithdrawHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is done once
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_point_withdraw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointWithdrawHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the block with id still naming the lookup that failed, which the code
    // after the block turns into the error message.
    missingId: {
      // Lookups run in field order; when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.canWithdrawPoint;
      TextView canWithdrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (canWithdrawPoint == null) {
        break missingId;
      }

      id = R.id.diamond_home_bg;
      ImageView diamondHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (diamondHomeBg == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.payBtn;
      ShapeTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.point_title_group;
      LinearLayout pointTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Looked up by its own id, distinct from titleView just above; swapping the ids would put
      // the wrong TitleView in each field.
      id = R.id.titleViews;
      TitleView titleViews = ViewBindings.findChildViewById(rootView, id);
      if (titleViews == null) {
        break missingId;
      }

      id = R.id.todayPoint;
      TextView todayPoint = ViewBindings.findChildViewById(rootView, id);
      if (todayPoint == null) {
        break missingId;
      }

      id = R.id.tv_ali_phone;
      TextView tvAliPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPhone == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_phone_group;
      ShapeLinearLayout tvPhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGroup == null) {
        break missingId;
      }

      id = R.id.tv_phone_left;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      id = R.id.tvWithdrawHint;
      TextView tvWithdrawHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawHint == null) {
        break missingId;
      }

      id = R.id.withdrawMoneyGroup;
      LinearLayout withdrawMoneyGroup = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many share the type TextView,
      // so a swap would still compile but bind the wrong view to a field.
      return new FragmentPointWithdrawHomeBinding((RelativeLayout) rootView, canWithdrawPoint,
          diamondHomeBg, edittext, payBtn, pointTitleGroup, titleView, titleViews, todayPoint,
          tvAliPhone, tvMoney, tvPhoneGroup, tvPhoneLeft, tvWithdrawHint, withdrawMoneyGroup);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
