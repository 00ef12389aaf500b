/*
 * Exposes the fragment_permission layout as three included item bindings, named camera, extra and
 * location, and declares no variables. It also offers the static entry points that inflate or bind
 * that layout. Each overload ends in ViewDataBinding's inflateInternal or bind with this layout
 * id, which create the concrete subclass.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public abstract class FragmentPermissionBinding extends ViewDataBinding {
  /**
   * Each field is the binding of an included item layout, so callers reach that item's views
   * through it rather than through this class.
   */
  @NonNull
  public final IncludePermissionItemBinding camera;

  @NonNull
  public final IncludePermissionItemBinding extra;

  @NonNull
  public final IncludePermissionItemBinding location;

  /**
   * The subclass creates the three item bindings from the included views before passing them in
   * here.
   */
  protected FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePermissionItemBinding camera, IncludePermissionItemBinding extra,
      IncludePermissionItemBinding location) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.extra = extra;
    this.location = location;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached and the layout's root receives no parent
   * layout parameters.
   */
  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionBinding>inflateInternal(inflater, R.layout.fragment_permission, null, false, component);
  }

  /**
   * For a view already inflated from fragment_permission. The cast assumes that layout.
   */
  public static FragmentPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPermissionBinding)bind(component, view, R.layout.fragment_permission);
  }
}
