/*
 * Exposes the views of the create-dynamic layout as typed final fields and holds one bindable
 * variable, the click proxy, which the concrete subclass wires to four ItemLayouts. Every inflate
 * and bind factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_create_dynamic. setClick is abstract so the subclass can record the change and
 * request a rebind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment;

public abstract class FragmentCreateDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogGroup;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ItemLayout itemLayoutComment;

  @NonNull
  public final ItemLayout itemLayoutLocation;

  @NonNull
  public final ItemLayout itemLayoutWatch;

  @NonNull
  public final ItemLayout itemLayoutWatchComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read when a row is tapped; while it is null, taps do nothing.
   */
  @Bindable
  protected CreateDynamicFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; it passes 0 because
   * nothing here is observed.
   */
  protected FragmentCreateDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dialogGroup, EditText editText,
      ItemLayout itemLayoutComment, ItemLayout itemLayoutLocation, ItemLayout itemLayoutWatch,
      ItemLayout itemLayoutWatchComment, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogGroup = dialogGroup;
    this.editText = editText;
    this.itemLayoutComment = itemLayoutComment;
    this.itemLayoutLocation = itemLayoutLocation;
    this.itemLayoutWatch = itemLayoutWatch;
    this.itemLayoutWatchComment = itemLayoutWatchComment;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable CreateDynamicFragment.ProxyClick Click);

  @Nullable
  public CreateDynamicFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated view its layout params, and it becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDynamicBinding>inflateInternal(inflater, R.layout.fragment_create_dynamic, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root view gets no layout params until a caller adds it.
   */
  @NonNull
  public static FragmentCreateDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDynamicBinding>inflateInternal(inflater, R.layout.fragment_create_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentCreateDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from fragment_create_dynamic; the layout id lets the library choose
   * the matching implementation.
   */
  @Deprecated
  public static FragmentCreateDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreateDynamicBinding)bind(component, view, R.layout.fragment_create_dynamic);
  }
}
