/*
 * Declares the data-binding contract for the fragment_dynamic_home layout: sixteen public final
 * view fields set once by the constructor, and a bindable ProxyClick handler. The subclass
 * supplies setClick and the binding steps. The static inflate and bind methods only route through
 * ViewDataBinding, using either DataBindingUtil's default component or one passed in, and cast the
 * result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDynamicHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView addFriend;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ImageView editUserBtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShapeLinearLayout toChat;

  @NonNull
  public final ShapeTextView toChatText;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final SquareImageView userAvatar;

  @NonNull
  public final LinearLayout userFansGroup;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView userSign;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Current click handler, null until setClick stores one; getClick returns whatever was last set,
   * including null.
   */
  @Bindable
  protected ProxyClick mClick;

  /**
   * The view arguments are stored as given, so a subclass must pass them in this exact order;
   * several share a type (four ImageView, three ShapeTextView, three TextView), so a swap would
   * still compile.
   */
  protected FragmentDynamicHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView addFriend, ImageView backBtn, LinearLayout bottomGroup, ImageView editUserBtn,
      ImageView settingBtn, TabLayout tabLayout, ShapeLinearLayout toChat,
      ShapeTextView toChatText, TextView tvFans, ShapeTextView tvFollow, SquareImageView userAvatar,
      LinearLayout userFansGroup, TextView userNickName, ImageView userSex, TextView userSign,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.backBtn = backBtn;
    this.bottomGroup = bottomGroup;
    this.editUserBtn = editUserBtn;
    this.settingBtn = settingBtn;
    this.tabLayout = tabLayout;
    this.toChat = toChat;
    this.toChatText = toChatText;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.userAvatar = userAvatar;
    this.userFansGroup = userFansGroup;
    this.userNickName = userNickName;
    this.userSex = userSex;
    this.userSign = userSign;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which stores the handler in mClick and requests a rebind.
   */
  public abstract void setClick(@Nullable ProxyClick Click);

  @Nullable
  public ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the deprecated overload below lets a
    // caller pass its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dynamic_home and returns the binding the library
    // creates for it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDynamicHomeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentDynamicHomeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_home, null, false, component);
  }

  @NonNull
  public static FragmentDynamicHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from fragment_dynamic_home.
    return (FragmentDynamicHomeBinding)bind(component, view, R.layout.fragment_dynamic_home);
  }
}
