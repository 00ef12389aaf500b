/*
 * Holds a typed reference to the one id'd EditText of fragment_collection_label and a bindable
 * click handler, with factories that inflate the layout or bind an inflated view. Each inflate
 * overload ends in inflateInternal with this layout id, and bind casts whatever binding the
 * library returns for that layout.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.CollectionLabelFragment;

public abstract class FragmentCollectionLabelBinding extends ViewDataBinding {
  @NonNull
  public final EditText collectionLabelEt;

  @Bindable
  protected CollectionLabelFragment.ProxyClick mClick;

  /**
   * Stores the EditText after the superclass records the component, root and observed-field count.
   */
  protected FragmentCollectionLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText collectionLabelEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionLabelEt = collectionLabelEt;
  }

  public abstract void setClick(@Nullable CollectionLabelFragment.ProxyClick Click);

  @Nullable
  public CollectionLabelFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCollectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through; a null root with false leaves the view without
    // a parent.
    return ViewDataBinding.<FragmentCollectionLabelBinding>inflateInternal(inflater, R.layout.fragment_collection_label, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, leaving placement to the caller.
    return ViewDataBinding.<FragmentCollectionLabelBinding>inflateInternal(inflater, R.layout.fragment_collection_label, null, false, component);
  }

  public static FragmentCollectionLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from fragment_collection_label for the cast to hold.
    return (FragmentCollectionLabelBinding)bind(component, view, R.layout.fragment_collection_label);
  }
}
