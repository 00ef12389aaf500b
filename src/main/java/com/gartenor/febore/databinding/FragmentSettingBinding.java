/*
 * Declares the data-binding surface of the settings screen: five typed view fields and one
 * bindable click-handler variable whose setter a concrete subclass implements. Every inflate and
 * bind overload resolves R.layout.fragment_setting through ViewDataBinding, which creates the
 * concrete binding for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component, so callers normally set the handler with setClick and never
 * supply a component themselves.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ItemLayout settingCache;

  @NonNull
  public final ItemLayout settingNotify;

  @NonNull
  public final TextView settingTest;

  @NonNull
  public final ItemLayout settingVersion;

  @NonNull
  public final TitleView titleView;

  /**
   * Holds the click handler that the concrete binding consults on each tap; it is null until
   * setClick is called.
   */
  @Bindable
  protected SettingFragment.ProxyClick mClick;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLayout settingCache, ItemLayout settingNotify, TextView settingTest,
      ItemLayout settingVersion, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingCache = settingCache;
    this.settingNotify = settingNotify;
    this.settingTest = settingTest;
    this.settingVersion = settingVersion;
    this.titleView = titleView;
  }

  /**
   * Implementations store the handler and schedule a rebind, so the view layer sees the new value
   * on the next binding pass.
   */
  public abstract void setClick(@Nullable SettingFragment.ProxyClick click);

  @Nullable
  public SettingFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the app-wide default component, so these two
    // overloads always give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_setting; the cast relies on
    // ViewDataBinding mapping that layout to this binding type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
