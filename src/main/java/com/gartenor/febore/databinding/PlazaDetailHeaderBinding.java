/*
 * Describes the data-binding class for the plaza_detail_header layout, exposing eleven views as
 * final fields and one bindable ProxyClick variable. It does not find views itself: the
 * constructor receives them from whatever builds the instance. Each creation path goes through
 * ViewDataBinding's inflateInternal or bind with a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so every instance returned is of a
 * subclass that implements setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment;

public abstract class PlazaDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailAdContainer;

  @NonNull
  public final CardView detailAdGroup;

  @NonNull
  public final RelativeLayout detailGroup;

  /**
   * This field is a ShapeTextView, so the view under this id must be of that class for binding to
   * succeed.
   */
  @NonNull
  public final ShapeTextView detailLine;

  @NonNull
  public final LinearLayout headViewCommonGroup;

  @NonNull
  public final TextView headViewCommonTitle;

  @NonNull
  public final ImageView headViewMineAvatar;

  @NonNull
  public final TextView plazaDetailAddress;

  @NonNull
  public final TextView plazaDetailContent;

  @NonNull
  public final RelativeLayout plazaDetailImageGroup;

  /**
   * The RecyclerView is only exposed here; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView plazaDetailImageRecyclerView;

  @Bindable
  protected DynamicDetailFragment.ProxyClick mClick;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the eleven view
   * arguments only fill the final fields.
   */
  protected PlazaDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailAdContainer, CardView detailAdGroup, RelativeLayout detailGroup,
      ShapeTextView detailLine, LinearLayout headViewCommonGroup, TextView headViewCommonTitle,
      ImageView headViewMineAvatar, TextView plazaDetailAddress, TextView plazaDetailContent,
      RelativeLayout plazaDetailImageGroup, RecyclerView plazaDetailImageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAdContainer = detailAdContainer;
    this.detailAdGroup = detailAdGroup;
    this.detailGroup = detailGroup;
    this.detailLine = detailLine;
    this.headViewCommonGroup = headViewCommonGroup;
    this.headViewCommonTitle = headViewCommonTitle;
    this.headViewMineAvatar = headViewMineAvatar;
    this.plazaDetailAddress = plazaDetailAddress;
    this.plazaDetailContent = plazaDetailContent;
    this.plazaDetailImageGroup = plazaDetailImageGroup;
    this.plazaDetailImageRecyclerView = plazaDetailImageRecyclerView;
  }

  /**
   * Declared abstract, so storing the value and refreshing bound views are up to the subclass.
   */
  public abstract void setClick(@Nullable DynamicDetailFragment.ProxyClick click);

  @Nullable
  public DynamicDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static PlazaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlazaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so unlike the view-binding classes the library decides
    // whether and how the root is attached.
    return ViewDataBinding.<PlazaDetailHeaderBinding>inflateInternal(inflater, R.layout.plaza_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlazaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlazaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached header with default layout params.
    return ViewDataBinding.<PlazaDetailHeaderBinding>inflateInternal(inflater, R.layout.plaza_detail_header, null, false, component);
  }

  @NonNull
  public static PlazaDetailHeaderBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlazaDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind resolves to ViewDataBinding's static method, which takes the layout
    // id. Its general result is cast back to this type.
    return (PlazaDetailHeaderBinding)bind(component, view, R.layout.plaza_detail_header);
  }
}
