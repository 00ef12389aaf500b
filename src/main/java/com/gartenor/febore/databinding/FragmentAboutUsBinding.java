/*
 * Abstract binding for fragment_about_us: it exposes the version TextView, stores the ProxyClick
 * handler and offers static factories that inflate the layout or bind an existing view. The
 * factories all resolve to ViewDataBinding calls with this layout id, and the forms without a
 * component use the default one. setClick has no body here, so applying a handler is left to the
 * subclass.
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
import com.gartenor.febore.ui.view.profile.AboutUsFragment;

/**
 * Data-binding base for the about-us screen: the version line and the two agreement links bound to its click handler.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsVersion;

  /**
   * Bindable so setClick can announce a change; getClick returns null until a handler is stored.
   */
  @Bindable
  protected AboutUsFragment.ProxyClick mClick;

  /**
   * aboutUsVersion is expected to be the view found by id; the subclass passes bindings[3] here.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutUsVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsVersion = aboutUsVersion;
  }

  public abstract void setClick(@Nullable AboutUsFragment.ProxyClick click);

  @Nullable
  public AboutUsFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_about_us, since the binding is chosen
    // by that layout id.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
