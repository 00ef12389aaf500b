/*
 * Abstract binding for the fragment_mute_list layout: it exposes the edit text, avatar image and
 * name text as public final fields and stores the fragment's click handler in mClick. Every static
 * inflate and bind overload resolves to ViewDataBinding with R.layout.fragment_mute_list, and the
 * non-deprecated ones supply DataBindingUtil's default component. setClick is left to the
 * subclass, which stores the handler and requests a rebind.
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

/**
 * Binding for the fragment_mute_list layout; the abstract base holds the view references and variables, and the
 * Impl subclass does the binding work.
 */
public abstract class FragmentMuteListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.ImageView userAvatar;

  @NonNull
  public final android.widget.TextView userName;


  @Bindable
  protected com.gartenor.febore.ui.view.manager.MuteListFragment.ProxyClick mClick;

  /**
   * The three views arrive already cast by the subclass from its bindings array; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentMuteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editText,
      android.widget.ImageView userAvatar,
      android.widget.TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  public abstract void setClick(@Nullable com.gartenor.febore.ui.view.manager.MuteListFragment.ProxyClick click);

  @Nullable
  public com.gartenor.febore.ui.view.manager.MuteListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, if given, only provides layout parameters for the inflated
    // root view.
    return ViewDataBinding.<FragmentMuteListBinding>inflateInternal(inflater, R.layout.fragment_mute_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned binding's root is not attached to any view group.
    return ViewDataBinding.<FragmentMuteListBinding>inflateInternal(inflater, R.layout.fragment_mute_list, null, false, component);
  }

  public static FragmentMuteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMuteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; use it for a view already inflated from
    // fragment_mute_list.
    return (FragmentMuteListBinding)bind(component, view, R.layout.fragment_mute_list);
  }
}
