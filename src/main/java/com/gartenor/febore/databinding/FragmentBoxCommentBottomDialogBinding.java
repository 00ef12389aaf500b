/*
 * Typed binding for the box comment bottom dialog layout, holding its CommentView and an
 * observable click proxy that the layout's click handling reads. Callers get an instance through
 * one of the inflate or bind overloads. Each overload without a component argument forwards to its
 * component-taking counterpart with the default data binding component. That counterpart lets
 * ViewDataBinding inflate or bind fragment_box_comment_bottom_dialog. setClick is left to the
 * concrete subclass, which stores the proxy and schedules a rebind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog;
import com.gartenor.febore.weight.CommentView;

public abstract class FragmentBoxCommentBottomDialogBinding extends ViewDataBinding {
  /**
   * Observable click target; it may be null, and then clicks routed through it do nothing.
   */
  @Bindable
  protected BoxCommentBottomDialog.ProxyClick mClick;

  public final CommentView commentView;

  protected FragmentBoxCommentBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentView commentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
  }

  public abstract void setClick(@Nullable BoxCommentBottomDialog.ProxyClick Click);

  @Nullable
  public BoxCommentBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBoxCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding ViewDataBinding associates with it, cast to
    // this type.
    return ViewDataBinding.<FragmentBoxCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_box_comment_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentBoxCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_box_comment_bottom_dialog, null, false, component);
  }

  public static FragmentBoxCommentBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBoxCommentBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree against this layout id; the cast narrows the base
    // ViewDataBinding result to this type.
    return (FragmentBoxCommentBottomDialogBinding)bind(component, view, R.layout.fragment_box_comment_bottom_dialog);
  }
}
