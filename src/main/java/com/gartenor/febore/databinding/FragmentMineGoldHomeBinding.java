/*
 * Abstract data-binding class for fragment_mine_gold_home. It holds final references to eight
 * views, among them two RecyclerViews, a sign button and a SmartRefreshLayout, plus a bindable
 * click handler. Static factories inflate the layout or attach to an existing view by passing
 * R.layout.fragment_mine_gold_home to the data-binding library. The library supplies the concrete
 * subclass that fills the fields and implements setClick. Overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.gold.MineGoldHomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineGoldHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView goldAllNum;

  @NonNull
  public final TextView goldGiftNum;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final RecyclerView goldTaskRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView mSignBtn;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Set only through the subclass's setClick. While it is null, the bound click targets do
   * nothing.
   */
  @Bindable
  protected MineGoldHomeFragment.ProxyClick mClick;

  /**
   * Parameters follow field-name order rather than layout order, so the subclass's slot indices
   * for them do not run in sequence.
   */
  protected FragmentMineGoldHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goldAllNum, TextView goldGiftNum, TextView goldNum, RecyclerView goldTaskRecyclerView,
      RecyclerView mRecyclerView, ShapeTextView mSignBtn, SmartRefreshLayout mSmartRefreshLayout,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldAllNum = goldAllNum;
    this.goldGiftNum = goldGiftNum;
    this.goldNum = goldNum;
    this.goldTaskRecyclerView = goldTaskRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.mSignBtn = mSignBtn;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleView = titleView;
  }

  public abstract void setClick(@Nullable MineGoldHomeFragment.ProxyClick click);

  @Nullable
  public MineGoldHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the library's inflation together with an explicit
    // binding component.
    return ViewDataBinding.<FragmentMineGoldHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_gold_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineGoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentMineGoldHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_gold_home, null, false, component);
  }

  public static FragmentMineGoldHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineGoldHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FragmentMineGoldHomeBinding)bind(component, view, R.layout.fragment_mine_gold_home);
  }
}
