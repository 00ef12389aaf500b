/*
 * Declares the binding for the bottom file type selection layout. It exposes no views as fields,
 * only the click handler variable. Its static factories inflate
 * fragment_bottom_select_file_type_dialog or bind a view already inflated from it. The concrete
 * subclass implements setClick and routes the three taps on the layout to the handler, so a caller
 * must set the handler before taps have any effect.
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
import com.gartenor.febore.ui.view.friendship.common.BottomSelectFileTypeDialog;

public abstract class FragmentBottomSelectFileTypeDialogBinding extends ViewDataBinding {
  /**
   * Read by the subclass when a view is tapped; while null, taps are ignored.
   */
  @Bindable
  protected BottomSelectFileTypeDialog.ProxyClick mClick;

  /**
   * Takes no view arguments because the layout exposes no views by id; the local field count is
   * passed straight to the base.
   */
  protected FragmentBottomSelectFileTypeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules a rebind.
   */
  public abstract void setClick(@Nullable BottomSelectFileTypeDialog.ProxyClick click);

  @Nullable
  public BottomSelectFileTypeDialog.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component and defers to the deprecated overload, which does the
   * inflation.
   */
  @NonNull
  public static FragmentBottomSelectFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSelectFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always uses fragment_bottom_select_file_type_dialog, so the result belongs
    // to that layout.
    return ViewDataBinding.<FragmentBottomSelectFileTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_file_type_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSelectFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentBottomSelectFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSelectFileTypeDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_file_type_dialog, null, false, component);
  }

  public static FragmentBottomSelectFileTypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_bottom_select_file_type_dialog and casts the base
   * result to this type.
   */
  @Deprecated
  public static FragmentBottomSelectFileTypeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSelectFileTypeDialogBinding)bind(component, view, R.layout.fragment_bottom_select_file_type_dialog);
  }
}
