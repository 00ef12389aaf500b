/*
 * Holds typed references to the twelve named views of the fragment_profile layout, plus the
 * click-handler variable, so callers reach them without findViewById. The static inflate and bind
 * methods obtain an instance through ViewDataBinding for that layout id. Because this class is
 * abstract, that instance is always a concrete subclass. The subclass fills the final view fields
 * through the protected constructor and implements setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.ProfileFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selsavel.tools.weight.title.TitleView;

/**
 * Data-binding base for the profile tab: the user card, the points panel and the refresh layout,
 * with one click handler for every entry.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView minePoint;

  @NonNull
  public final TextView minePointMoney;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final ImageView profileAvatarCircle;

  @NonNull
  public final TextView profileDetail;

  @NonNull
  public final TextView profileId;

  @NonNull
  public final LinearLayout profileIdGroup;

  @NonNull
  public final TextView profileNickname;

  @NonNull
  public final CardView profilePoint;

  @NonNull
  public final TextView profileSign;

  @NonNull
  public final TitleView profileTitleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Null until the fragment sets it in initView; taps before that do nothing.
   */
  @Bindable
  protected ProfileFragment.ProxyClick mClick;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is the
   * number of observable slots the base class reserves for that subclass. The views are stored as
   * given and never reassigned.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView minePoint, TextView minePointMoney, ImageView profileAvatar,
      ImageView profileAvatarCircle, TextView profileDetail, TextView profileId,
      LinearLayout profileIdGroup, TextView profileNickname, CardView profilePoint,
      TextView profileSign, TitleView profileTitleView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minePoint = minePoint;
    this.minePointMoney = minePointMoney;
    this.profileAvatar = profileAvatar;
    this.profileAvatarCircle = profileAvatarCircle;
    this.profileDetail = profileDetail;
    this.profileId = profileId;
    this.profileIdGroup = profileIdGroup;
    this.profileNickname = profileNickname;
    this.profilePoint = profilePoint;
    this.profileSign = profileSign;
    this.profileTitleView = profileTitleView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setClick(@Nullable ProfileFragment.ProxyClick Click);

  @Nullable
  public ProfileFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, so callers need not supply one for any
    // binding adapters it provides.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile into root, attaching only when attachToRoot is
    // true, and returns the binding for the new root view. The type argument assumes that layout
    // maps to this class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root gets no layout params from a container until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built. The cast holds only when view is the
    // root of an inflated fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
