/*
 * Abstract data-binding class for fragment_mine_qr_code. It keeps final references to seven views,
 * including two SquareImageViews, a CardView group and a title view, plus a bindable click
 * handler. Static factories inflate the layout or bind an existing view by passing
 * R.layout.fragment_mine_qr_code to the data-binding library. The library resolves the concrete
 * subclass that fills the fields and implements setClick. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.scan.MineQrCodeFragment;

public abstract class FragmentMineQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView mineQrAvatar;

  @NonNull
  public final ImageView mineQrCodeAvatar;

  @NonNull
  public final CardView mineQrCodeGroup;

  @NonNull
  public final TextView mineQrCodeId;

  @NonNull
  public final TextView mineQrCodeNickname;

  @NonNull
  public final TitleView mineQrCodeTitleView;

  @NonNull
  public final SquareImageView mineQrImageView;

  /**
   * Handler for the layout's click expressions; it stays null until the subclass's setClick stores
   * one.
   */
  @Bindable
  protected MineQrCodeFragment.ProxyClick mClick;

  /**
   * Views come in already looked up; _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected FragmentMineQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView mineQrAvatar, ImageView mineQrCodeAvatar, CardView mineQrCodeGroup,
      TextView mineQrCodeId, TextView mineQrCodeNickname, TitleView mineQrCodeTitleView,
      SquareImageView mineQrImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineQrAvatar = mineQrAvatar;
    this.mineQrCodeAvatar = mineQrCodeAvatar;
    this.mineQrCodeGroup = mineQrCodeGroup;
    this.mineQrCodeId = mineQrCodeId;
    this.mineQrCodeNickname = mineQrCodeNickname;
    this.mineQrCodeTitleView = mineQrCodeTitleView;
    this.mineQrImageView = mineQrImageView;
  }

  public abstract void setClick(@Nullable MineQrCodeFragment.ProxyClick click);

  @Nullable
  public MineQrCodeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below accepts one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineQrCodeBinding>inflateInternal(inflater, R.layout.fragment_mine_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<FragmentMineQrCodeBinding>inflateInternal(inflater, R.layout.fragment_mine_qr_code, null, false, component);
  }

  public static FragmentMineQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, whose id selects the binding
    // class.
    return (FragmentMineQrCodeBinding)bind(component, view, R.layout.fragment_mine_qr_code);
  }
}
