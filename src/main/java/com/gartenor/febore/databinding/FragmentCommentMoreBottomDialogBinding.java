/*
 * Declares the data-binding contract for the comment "more" bottom dialog layout. It exposes three
 * LinearLayout groups as fields and holds a bindable click handler in mClick. The static inflate
 * and bind methods pass the layout resource to ViewDataBinding, which builds the concrete
 * subclass. The overloads without a component argument fill in the default binding component.
 * Subclasses implement setClick, and getClick returns whatever was last stored.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog;

public abstract class FragmentCommentMoreBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  /**
   * The concrete binding reads this handler when a view is tapped; it stays null until setClick is
   * called and may be set back to null.
   */
  @Bindable
  protected CommentMoreBottomDialog.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the three groups
   * arrive already located by the subclass.
   */
  protected FragmentCommentMoreBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout group1, LinearLayout group2, LinearLayout group3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
  }

  public abstract void setClick(@Nullable CommentMoreBottomDialog.ProxyClick click);

  @Nullable
  public CommentMoreBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCommentMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the root detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_more_bottom_dialog, null, false, component);
  }

  @NonNull
  public static FragmentCommentMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentMoreBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_comment_more_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentMoreBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentMoreBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_comment_more_bottom_dialog,
    // because bind picks the binding class from that layout id.
    return (FragmentCommentMoreBottomDialogBinding)bind(component, view, R.layout.fragment_comment_more_bottom_dialog);
  }
}
