/*
 * Holds typed references to two views of the fragment_say_hello_watch_ad_dialog layout and the
 * SayHelloWatchAdDialog.ProxyClick handler that clicks in that layout report to. The inflate and
 * bind overloads without a component supply DataBindingUtil's default one. They forward to
 * overloads that pass the layout id to ViewDataBinding's helpers. setClick is left to
 * FragmentSayHelloWatchAdDialogBindingImpl, which stores the handler, marks the binding dirty and
 * requests a rebind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog;

public abstract class FragmentSayHelloWatchAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView watchCheckIv;

  /**
   * Null until setClick runs; getClick returns whatever was last set.
   */
  @Bindable
  protected SayHelloWatchAdDialog.ProxyClick mClick;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding to
   * size its table of observed fields.
   */
  protected FragmentSayHelloWatchAdDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, ImageView watchCheckIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.watchCheckIv = watchCheckIv;
  }

  /**
   * Null is accepted; clicks then reach no handler.
   */
  public abstract void setClick(@Nullable SayHelloWatchAdDialog.ProxyClick Click);

  @Nullable
  public SayHelloWatchAdDialog.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSayHelloWatchAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSayHelloWatchAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSayHelloWatchAdDialogBinding>inflateInternal(inflater, R.layout.fragment_say_hello_watch_ad_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSayHelloWatchAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSayHelloWatchAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSayHelloWatchAdDialogBinding>inflateInternal(inflater, R.layout.fragment_say_hello_watch_ad_dialog, null, false, component);
  }

  public static FragmentSayHelloWatchAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSayHelloWatchAdDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (FragmentSayHelloWatchAdDialogBinding)bind(component, view, R.layout.fragment_say_hello_watch_ad_dialog);
  }
}
