/*
 * Declares the binding for fragment_meet, exposing the meetAvatar ImageView and the meetContent
 * TextView as public fields and holding a bindable MeetFragment.ProxyClick in mClick. The static
 * inflate and bind methods call through to ViewDataBinding with this layout id and cast the result
 * to this type. Setting the handler is left to a subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.gartenor.febore.ui.view.friendship.meet.MeetFragment;

public abstract class FragmentMeetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView meetAvatar;

  @NonNull
  public final TextView meetContent;

  @Bindable
  protected MeetFragment.ProxyClick mClick;

  /**
   * The two views are passed in by the subclass from its mapped views and are final, so they are
   * fixed once the binding exists.
   */
  protected FragmentMeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView meetAvatar, TextView meetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetAvatar = meetAvatar;
    this.meetContent = meetContent;
  }

  public abstract void setClick(@Nullable MeetFragment.ProxyClick Click);

  @Nullable
  public MeetFragment.ProxyClick getClick() {
    // Returns the last handler stored by setClick, or null before any is set.
    return mClick;
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetBinding>inflateInternal(inflater, R.layout.fragment_meet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root unattached, for the caller to place.
    return ViewDataBinding.<FragmentMeetBinding>inflateInternal(inflater, R.layout.fragment_meet, null, false, component);
  }

  @NonNull
  public static FragmentMeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetBinding bind(@NonNull View view, @Nullable Object component) {
    // Reaches the library's bind with this layout id; the result is cast to this type.
    return (FragmentMeetBinding)bind(component, view, R.layout.fragment_meet);
  }
}
