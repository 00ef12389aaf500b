/*
 * Declares the binding for the bottom question dialog layout. It holds the delete and report item
 * rows that the layout exposes by id, plus a click handler variable. Its static factories either
 * inflate fragment_bottom_question_dialog or attach to a view already inflated from it. The
 * concrete subclass implements setClick and routes row and cancel taps to the handler, so callers
 * obtain an instance through inflate or bind and then call setClick.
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

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.truth.BottomQuestionDialog;

public abstract class FragmentBottomQuestionDialogBinding extends ViewDataBinding {
  /**
   * Row that the subclass wires to the handler's delete action; assigned once in the constructor
   * and never replaced.
   */
  @NonNull
  public final ItemLayout deleteItemLayout;

  /**
   * Row that the subclass wires to the handler's report action.
   */
  @NonNull
  public final ItemLayout reportItemLayout;

  /**
   * Read by the subclass at the moment of each tap, so it may be null; while it is null every tap
   * is ignored.
   */
  @Bindable
  protected BottomQuestionDialog.ProxyClick mClick;

  /**
   * The two rows come from the subclass, which pulls them out of the mapped bindings array before
   * calling this.
   */
  protected FragmentBottomQuestionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemLayout deleteItemLayout, ItemLayout reportItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteItemLayout = deleteItemLayout;
    this.reportItemLayout = reportItemLayout;
  }

  /**
   * Implemented by the subclass, which stores the handler in mClick and schedules a rebind.
   */
  public abstract void setClick(@Nullable BottomQuestionDialog.ProxyClick click);

  @Nullable
  public BottomQuestionDialog.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; the deprecated overload below does the actual inflation.
   */
  @NonNull
  public static FragmentBottomQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal always uses fragment_bottom_question_dialog, so the result is an instance for
   * that layout whatever parent is given.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_question_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is attached to nothing and the caller
   * must place it.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_question_dialog, null, false, component);
  }

  public static FragmentBottomQuestionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from fragment_bottom_question_dialog instead of inflating a
   * new one, and casts the base result to this type.
   */
  @Deprecated
  public static FragmentBottomQuestionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomQuestionDialogBinding)bind(component, view, R.layout.fragment_bottom_question_dialog);
  }
}
