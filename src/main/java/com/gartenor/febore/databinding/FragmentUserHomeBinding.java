/*
 * Declares the typed face of the data-bound user home layout: eleven final view references plus
 * two bindable variables, a UserHomeFragment.ProxyClick and a UserHomeViewModel. The setters are
 * abstract; FragmentUserHomeBindingImpl stores the values, marks them dirty and schedules a
 * rebind. Every static inflate and bind overload funnels into ViewDataBinding with the
 * fragment_user_home layout id, and the undeprecated ones supply DataBindingUtil's default
 * component. Views are fixed at construction, while the two variables may be replaced, or set to
 * null, at any time.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.profile.UserHomeViewModel;
import com.gartenor.febore.ui.view.profile.UserHomeFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentUserHomeBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ItemLayout userHomeAddress;

  @NonNull
  public final ImageView userHomeAvatar;

  @NonNull
  public final ImageView userHomeAvatarNext;

  @NonNull
  public final ItemLayout userHomeBirthday;

  @NonNull
  public final EditText userHomeNickname;

  @NonNull
  public final TextView userHomeNicknameLength;

  @NonNull
  public final ItemLayout userHomeQrCode;

  @NonNull
  public final ItemLayout userHomeSex;

  @NonNull
  public final EditText userHomeSign;

  @NonNull
  public final TextView userHomeSignLength;

  /**
   * Written only by setClick. The Impl reads it when a bound view is clicked, so while it is null
   * those clicks do nothing.
   */
  @Bindable
  protected UserHomeFragment.ProxyClick mClick;

  /**
   * Written only by setViewModel. Its sign and userName fields feed the two EditTexts and receive
   * their edits.
   */
  @Bindable
  protected UserHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * FragmentUserHomeBindingImpl passes 2, one each for the sign and user name fields.
   */
  protected FragmentUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, ItemLayout userHomeAddress, ImageView userHomeAvatar,
      ImageView userHomeAvatarNext, ItemLayout userHomeBirthday, EditText userHomeNickname,
      TextView userHomeNicknameLength, ItemLayout userHomeQrCode, ItemLayout userHomeSex,
      EditText userHomeSign, TextView userHomeSignLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.userHomeAddress = userHomeAddress;
    this.userHomeAvatar = userHomeAvatar;
    this.userHomeAvatarNext = userHomeAvatarNext;
    this.userHomeBirthday = userHomeBirthday;
    this.userHomeNickname = userHomeNickname;
    this.userHomeNicknameLength = userHomeNicknameLength;
    this.userHomeQrCode = userHomeQrCode;
    this.userHomeSex = userHomeSex;
    this.userHomeSign = userHomeSign;
    this.userHomeSignLength = userHomeSignLength;
  }

  public abstract void setClick(@Nullable UserHomeFragment.ProxyClick Click);

  /**
   * Returns whatever was last set, which is null if setClick was never called.
   */
  @Nullable
  public UserHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable UserHomeViewModel ViewModel);

  @Nullable
  public UserHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the view is returned unattached.
    return ViewDataBinding.<FragmentUserHomeBinding>inflateInternal(inflater, R.layout.fragment_user_home, null, false, component);
  }

  @NonNull
  public static FragmentUserHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_user_home. The static ViewDataBinding.bind picks the
    // binding for that layout id, and the cast narrows it to this type.
    return (FragmentUserHomeBinding)bind(component, view, R.layout.fragment_user_home);
  }
}
