/*
 * Abstract data binding for the wallet screen. It holds the title, the refresh layout and the
 * three balance TextViews found by id, plus a bindable WalletFragment.ProxyClick. The inflate and
 * bind factories delegate to ViewDataBinding with R.layout.fragment_wallet, which yields the
 * concrete Impl. That subclass implements setClick and routes the layout's two taps to the
 * handler. No balance values are bound in this class; the fields only expose the views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selsavel.tools.weight.title.TitleView;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.WalletFragment;

/**
 * Data binding base for the wallet layout: the balances, the title and the refresh layout, and the click handler.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView mineMoney;

  @NonNull
  public final TextView mineCanWithdrawMoney;

  @NonNull
  public final TextView mineNoCanWithdrawMoney;

  /**
   * Null until setClick, and the Impl ignores taps while it is null.
   */
  @Bindable
  protected WalletFragment.ProxyClick mClick;

  /**
   * The subclass passes the views in the same order as its bindings slots 3–7.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView,
      SmartRefreshLayout smartRefreshLayout,
      TextView mineMoney,
      TextView mineCanWithdrawMoney,
      TextView mineNoCanWithdrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.mineMoney = mineMoney;
    this.mineCanWithdrawMoney = mineCanWithdrawMoney;
    this.mineNoCanWithdrawMoney = mineNoCanWithdrawMoney;
  }

  public abstract void setClick(@Nullable WalletFragment.ProxyClick click);

  @Nullable
  public WalletFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root's layout params are not taken from a container and the
    // view is not attached.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_wallet, using the default component.
   */
  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding lookup is keyed by R.layout.fragment_wallet, so the cast holds only for views of
    // that layout.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
