/*
 * Declares the typed binding for the fragment_truth_detail_head layout. It holds six non-null view
 * fields: an all-comments text view, two avatar images, content and nickname texts, and a
 * FrameLayout named truthAdContainer. It also holds a bindable click handler of type
 * TruthDetailActivity.ProxyClick. Every inflate and bind overload resolves
 * R.layout.fragment_truth_detail_head through ViewDataBinding: the overloads that take a component
 * pass the caller's, and the others pass the default one. The view fields are set once in the
 * constructor, while mClick is set through the abstract setClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailActivity;

public abstract class FragmentTruthDetailHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView allCommentBtn;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView nickname;

  /**
   * Exposed as a FrameLayout so callers can add or remove children; nothing in this class changes
   * it.
   */
  @NonNull
  public final FrameLayout truthAdContainer;

  /**
   * Null until a subclass's setClick stores a handler; getClick returns it as is.
   */
  @Bindable
  protected TruthDetailActivity.ProxyClick mClick;

  /**
   * Stores the six views in parameter order with no null checks; _localFieldCount is forwarded for
   * observable-field tracking.
   */
  protected FragmentTruthDetailHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allCommentBtn, ImageView avatar, TextView content,
      ImageView mineAvatar, TextView nickname, FrameLayout truthAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommentBtn = allCommentBtn;
    this.avatar = avatar;
    this.content = content;
    this.mineAvatar = mineAvatar;
    this.nickname = nickname;
    this.truthAdContainer = truthAdContainer;
  }

  /**
   * No body here, so the concrete class decides how storing a new handler marks the binding for a
   * rebind.
   */
  public abstract void setClick(@Nullable TruthDetailActivity.ProxyClick click);

  @Nullable
  public TruthDetailActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTruthDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentTruthDetailHeadBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruthDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentTruthDetailHeadBinding>inflateInternal(inflater, R.layout.fragment_truth_detail_head, null, false, component);
  }

  @NonNull
  public static FragmentTruthDetailHeadBinding bind(@NonNull View view) {
    // Uses the default component in place of a caller-supplied one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthDetailHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's concrete class for the layout
    // id.
    return (FragmentTruthDetailHeadBinding)bind(component, view, R.layout.fragment_truth_detail_head);
  }
}
