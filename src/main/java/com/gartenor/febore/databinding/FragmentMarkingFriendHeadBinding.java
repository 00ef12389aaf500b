/*
 * Declares the binding for fragment_marking_friend_head, exposing its HorizontalScrollView as a
 * public field and holding a bindable MarkingFriendFragment.ProxyClick in mClicks. The static
 * inflate and bind methods all call through to ViewDataBinding with this layout id and cast the
 * result to this type. Setting the handler is left to a subclass. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.MarkingFriendFragment;

public abstract class FragmentMarkingFriendHeadBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @Bindable
  protected MarkingFriendFragment.ProxyClick mClicks;

  /**
   * horizontalScrollView is supplied by the subclass from its mapped views and, being final, stays
   * fixed for the binding's life.
   */
  protected FragmentMarkingFriendHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView horizontalScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScrollView = horizontalScrollView;
  }

  public abstract void setClicks(@Nullable MarkingFriendFragment.ProxyClick Clicks);

  @Nullable
  public MarkingFriendFragment.ProxyClick getClicks() {
    // Returns the handler last stored, or null when none has been set.
    return mClicks;
  }

  @NonNull
  public static FragmentMarkingFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the two deprecated inflate overloads reach inflateInternal; the others just add the
    // default component and delegate.
    return ViewDataBinding.<FragmentMarkingFriendHeadBinding>inflateInternal(inflater, R.layout.fragment_marking_friend_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkingFriendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkingFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkingFriendHeadBinding>inflateInternal(inflater, R.layout.fragment_marking_friend_head, null, false, component);
  }

  @NonNull
  public static FragmentMarkingFriendHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkingFriendHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMarkingFriendHeadBinding)bind(component, view, R.layout.fragment_marking_friend_head);
  }
}
