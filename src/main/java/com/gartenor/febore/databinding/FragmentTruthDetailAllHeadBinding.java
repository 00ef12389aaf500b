/*
 * Declares the typed binding for the fragment_truth_detail_all_head layout. It exposes two avatar
 * images and three text views (content, nickname, title) as non-null public fields. It also holds
 * a bindable click handler of type TruthDetailAllFragment.ProxyClick, the same handler type as the
 * detail-all binding. Instances come from the inflate and bind overloads, which resolve this
 * layout id through ViewDataBinding. The concrete subclass stores the handler through setClick and
 * routes its own clicks to it; the view fields are assigned once in the constructor.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment;

public abstract class FragmentTruthDetailAllHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass's setClick; null until then.
   */
  @Bindable
  protected TruthDetailAllFragment.ProxyClick mClick;

  /**
   * Views are stored in parameter order, which differs from their slot order in the subclass; no
   * argument is checked for null.
   */
  protected FragmentTruthDetailAllHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView content, ImageView mineAvatar,
      TextView nickname, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.mineAvatar = mineAvatar;
    this.nickname = nickname;
    this.title = title;
  }

  /**
   * Abstract so the subclass can set the click bit and schedule a rebind along with storing the
   * handler.
   */
  public abstract void setClick(@Nullable TruthDetailAllFragment.ProxyClick click);

  @Nullable
  public TruthDetailAllFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTruthDetailAllHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentTruthDetailAllHeadBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_all_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruthDetailAllHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned tree is detached.
    return ViewDataBinding.<FragmentTruthDetailAllHeadBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_all_head, null, false, component);
  }

  @NonNull
  public static FragmentTruthDetailAllHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailAllHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's concrete class for the layout
    // id.
    return (FragmentTruthDetailAllHeadBinding)bind(component, view, R.layout.fragment_truth_detail_all_head);
  }
}
