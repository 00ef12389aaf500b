/*
 * Declares the data-binding holder for fragment_dynamic_detail and exposes eleven of its views as
 * final fields: the title view, the head image, text and ShapeTextView views, the comment view and
 * its RelativeLayout group, and the tvComment, tvHub and tvThumbs text views. A
 * DynamicDetailFragment.ProxyClick is kept in the bindable mClick. The concrete subclass
 * implements setClick and routes clicks from these views to the handler. The static inflate and
 * bind overloads pass the layout id to ViewDataBinding, which creates that subclass.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment;
import com.gartenor.febore.weight.CommentView;

public abstract class FragmentDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommentView commentView;

  @NonNull
  public final RelativeLayout commentViewGroup;

  @NonNull
  public final ShapeTextView headAddLike;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final ImageView headImageViewCircle;

  @NonNull
  public final ImageView headMore;

  @NonNull
  public final TextView headNickname;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHub;

  @NonNull
  public final TextView tvThumbs;

  @Bindable
  protected DynamicDetailFragment.ProxyClick mClick;

  /**
   * Subclasses pass the views in this parameter order; which binding slot each view comes from is
   * decided by the subclass, not here.
   */
  protected FragmentDynamicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentView commentView, RelativeLayout commentViewGroup,
      ShapeTextView headAddLike, ImageView headImageView, ImageView headImageViewCircle,
      ImageView headMore, TextView headNickname, TitleView titleView, TextView tvComment,
      TextView tvHub, TextView tvThumbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.commentViewGroup = commentViewGroup;
    this.headAddLike = headAddLike;
    this.headImageView = headImageView;
    this.headImageViewCircle = headImageViewCircle;
    this.headMore = headMore;
    this.headNickname = headNickname;
    this.titleView = titleView;
    this.tvComment = tvComment;
    this.tvHub = tvHub;
    this.tvThumbs = tvThumbs;
  }

  public abstract void setClick(@Nullable DynamicDetailFragment.ProxyClick click);

  /**
   * Returns whatever handler was last stored in mClick, or null before one is set.
   */
  @Nullable
  public DynamicDetailFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overloads accept an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicDetailBinding>inflateInternal(inflater, R.layout.fragment_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<FragmentDynamicDetailBinding>inflateInternal(inflater, R.layout.fragment_dynamic_detail, null, false, component);
  }

  public static FragmentDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from fragment_dynamic_detail.
    return (FragmentDynamicDetailBinding)bind(component, view, R.layout.fragment_dynamic_detail);
  }
}
