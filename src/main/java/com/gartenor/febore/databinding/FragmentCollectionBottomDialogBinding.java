/*
 * Declares the data-binding contract for the collection bottom dialog layout: one ID-bearing
 * field, the bottom group, and a single bindable click proxy that a subclass accepts through
 * setClick. Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the fragment_collection_bottom_dialog layout. They use DataBindingUtil's default
 * component unless one is passed in.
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
import com.gartenor.febore.ui.view.profile.CollectionBottomDialog;

public abstract class FragmentCollectionBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomGroup;

  /**
   * Returned by getClick and written by the concrete setter, which also sets a dirty bit and
   * requests a rebind.
   */
  @Bindable
  protected CollectionBottomDialog.ProxyClick mClick;

  /**
   * Only bottomGroup is passed up. The layout's other views are held privately by the concrete
   * subclass.
   */
  protected FragmentCollectionBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
  }

  /**
   * The concrete binding stores the proxy, marks it dirty, notifies property 1 and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable CollectionBottomDialog.ProxyClick Click);

  @Nullable
  public CollectionBottomDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCollectionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding for it.
    return ViewDataBinding.<FragmentCollectionBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_collection_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // parent.
    return ViewDataBinding.<FragmentCollectionBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_collection_bottom_dialog, null, false, component);
  }

  public static FragmentCollectionBottomDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Selects the binding by the layout ID passed here and casts the result to this type.
    return (FragmentCollectionBottomDialogBinding)bind(component, view, R.layout.fragment_collection_bottom_dialog);
  }
}
