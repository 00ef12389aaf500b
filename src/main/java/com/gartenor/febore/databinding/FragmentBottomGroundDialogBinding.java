/*
 * Declares the binding type for the bottom dialog layout. It exposes four item rows as public
 * fields and a bindable click handler whose setter a subclass implements. The static inflate and
 * bind helpers each fall back to the library's default component and end in inflateInternal or a
 * bind lookup keyed by this layout's resource id. The handler itself is stored in mClick, which
 * subclasses write and getClick reads.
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
import com.gartenor.febore.ui.view.dynamic.BottomGroundDialog;

public abstract class FragmentBottomGroundDialogBinding extends ViewDataBinding {
  /**
   * The four row views are filled once by the subclass constructor from its located view slots and
   * are never null afterwards.
   */
  @NonNull
  public final ItemLayout itemLayoutCollection;

  @NonNull
  public final ItemLayout itemLayoutDelete;

  @NonNull
  public final ItemLayout itemLayoutFollow;

  @NonNull
  public final ItemLayout itemLayoutShield;

  /**
   * Written by the subclass setClick. Click callbacks read it when a click happens, so it may be
   * null until a handler is set.
   */
  @Bindable
  protected BottomGroundDialog.ProxyClick mClick;

  protected FragmentBottomGroundDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemLayout itemLayoutCollection, ItemLayout itemLayoutDelete,
      ItemLayout itemLayoutFollow, ItemLayout itemLayoutShield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutCollection = itemLayoutCollection;
    this.itemLayoutDelete = itemLayoutDelete;
    this.itemLayoutFollow = itemLayoutFollow;
    this.itemLayoutShield = itemLayoutShield;
  }

  /**
   * Implementations store the handler, mark the binding dirty and request a rebind.
   */
  public abstract void setClick(@Nullable BottomGroundDialog.ProxyClick click);

  @Nullable
  public BottomGroundDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentBottomGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component the application registered as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_ground_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and returns its binding. Passing attachToRoot
    // true adds the view to root.
    return ViewDataBinding.<FragmentBottomGroundDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_ground_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomGroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_ground_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBottomGroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomGroundDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_ground_dialog, null, false, component);
  }

  public static FragmentBottomGroundDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomGroundDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since the lookup is keyed by
    // its resource id.
    return (FragmentBottomGroundDialogBinding)bind(component, view, R.layout.fragment_bottom_ground_dialog);
  }
}
