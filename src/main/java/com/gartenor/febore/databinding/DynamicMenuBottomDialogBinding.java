/*
 * Declares the data-binding type for dynamic_menu_bottom_dialog: three tappable text views, two
 * divider views and a bindable click handler whose setter subclasses implement. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id. The
 * non-deprecated overloads pass DataBindingUtil's default component. Callers receive this abstract
 * type while the data binding library supplies the concrete implementation for the layout.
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

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.DynamicMenuBottomDialog;

public abstract class DynamicMenuBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final View tvFollowLine;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final View tvRemarksLine;

  @NonNull
  public final TextView tvShield;

  /**
   * Returned by getClick and read at tap time by the generated click dispatch; it is assigned
   * through setClick so that a change also schedules a rebind.
   */
  @Bindable
  protected DynamicMenuBottomDialog.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already located by the subclass's view mapping.
   */
  protected DynamicMenuBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFollow, View tvFollowLine, TextView tvRemarks, View tvRemarksLine,
      TextView tvShield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFollow = tvFollow;
    this.tvFollowLine = tvFollowLine;
    this.tvRemarks = tvRemarks;
    this.tvRemarksLine = tvRemarksLine;
    this.tvShield = tvShield;
  }

  public abstract void setClick(@Nullable DynamicMenuBottomDialog.ProxyClick click);

  @Nullable
  public DynamicMenuBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static DynamicMenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicMenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicMenuBottomDialogBinding>inflateInternal(inflater, R.layout.dynamic_menu_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicMenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicMenuBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-less inflate above: no parent and no attachment.
    return ViewDataBinding.<DynamicMenuBottomDialogBinding>inflateInternal(inflater, R.layout.dynamic_menu_bottom_dialog, null, false, component);
  }

  public static DynamicMenuBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicMenuBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the library mapping this layout id to its generated implementation, then casts the
    // result to this abstract type.
    return (DynamicMenuBottomDialogBinding)bind(component, view, R.layout.dynamic_menu_bottom_dialog);
  }
}
