/*
 * Declares the data-binding holder for fragment_dynamic_comment_bottom_dialog: the comment view,
 * the FrameLayout group, and a bindable DynamicCommentBottomDialog.ProxyClick. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which creates the concrete subclass.
 * That subclass implements setClick and is where the click handler reaches the views; until a
 * handler is stored, getClick returns null.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicCommentBottomDialog;
import com.gartenor.febore.weight.CommentView;

public abstract class FragmentDynamicCommentBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final CommentView commentView;

  @NonNull
  public final FrameLayout group;

  @Bindable
  protected DynamicCommentBottomDialog.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the binding slots the subclass has mapped.
   */
  protected FragmentDynamicCommentBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentView commentView, FrameLayout group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.group = group;
  }

  public abstract void setClick(@Nullable DynamicCommentBottomDialog.ProxyClick click);

  @Nullable
  public DynamicCommentBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDynamicCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use the default DataBindingComponent registered with
    // DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_dynamic_comment_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_dynamic_comment_bottom_dialog, null, false, component);
  }

  public static FragmentDynamicCommentBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicCommentBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from this layout; the deprecated overload lets the
    // caller pass its own component.
    return (FragmentDynamicCommentBottomDialogBinding)bind(component, view, R.layout.fragment_dynamic_comment_bottom_dialog);
  }
}
