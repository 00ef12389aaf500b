/*
 * Declares the typed binding for the comment bottom-dialog layout. It holds four non-null view
 * references (button, comment group, edit text and outer frame) and a bindable click handler of
 * type TruthCommentBottomDialog.ProxyClick. Every inflate and bind overload resolves
 * R.layout.fragment_truth_comment_bottom_dialog through ViewDataBinding. The caller then calls
 * setClick, and the concrete subclass stores the handler and routes clicks to it. The view fields
 * are fixed at construction; only mClick changes afterward.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.truth.TruthCommentBottomDialog;

public abstract class FragmentTruthCommentBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView commentBtn;

  @NonNull
  public final LinearLayout commentGroup;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout group;

  /**
   * Only the subclass's setClick writes this; it stays null until then, and getClick returns null
   * in that case.
   */
  @Bindable
  protected TruthCommentBottomDialog.ProxyClick mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * are stored as given, with no null checks.
   */
  protected FragmentTruthCommentBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView commentBtn, LinearLayout commentGroup, EditText editText,
      FrameLayout group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBtn = commentBtn;
    this.commentGroup = commentGroup;
    this.editText = editText;
    this.group = group;
  }

  /**
   * Abstract because storing the handler must also mark the binding dirty and schedule a rebind,
   * which the concrete class does.
   */
  public abstract void setClick(@Nullable TruthCommentBottomDialog.ProxyClick click);

  @Nullable
  public TruthCommentBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTruthCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTruthCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_truth_comment_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruthCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthCommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result is a detached view tree without parent
    // layout params.
    return ViewDataBinding.<FragmentTruthCommentBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_truth_comment_bottom_dialog, null, false, component);
  }

  @NonNull
  public static FragmentTruthCommentBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTruthCommentBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's concrete class for the given
    // layout id.
    return (FragmentTruthCommentBottomDialogBinding)bind(component, view, R.layout.fragment_truth_comment_bottom_dialog);
  }
}
