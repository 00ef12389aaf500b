/*
 * Abstract data-binding class for the fragment_mine_chat_home layout. It holds final references to
 * six views of that layout and a bindable click-handler variable. Its static factories either
 * inflate the layout or attach to an already-inflated view. Each one passes
 * R.layout.fragment_mine_chat_home to the data-binding library, which resolves the concrete
 * subclass that fills these fields and implements setClick. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.home.MineChatHomeFragment;

public abstract class FragmentMineChatHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView friendHomeAvatar;

  @NonNull
  public final LinearLayout friendHomeChat;

  @NonNull
  public final TextView friendHomeId;

  @NonNull
  public final TextView friendHomeRemarkNickname;

  @NonNull
  public final TextView friendHomeSign;

  @NonNull
  public final TitleView friendHomeTitleView;

  /**
   * Handler that the layout's click expressions call. It stays null until setClick is called, and
   * the subclass is the one that stores into it.
   */
  @Bindable
  protected MineChatHomeFragment.ProxyClick mClick;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected FragmentMineChatHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView friendHomeAvatar, LinearLayout friendHomeChat, TextView friendHomeId,
      TextView friendHomeRemarkNickname, TextView friendHomeSign, TitleView friendHomeTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendHomeAvatar = friendHomeAvatar;
    this.friendHomeChat = friendHomeChat;
    this.friendHomeId = friendHomeId;
    this.friendHomeRemarkNickname = friendHomeRemarkNickname;
    this.friendHomeSign = friendHomeSign;
    this.friendHomeTitleView = friendHomeTitleView;
  }

  public abstract void setClick(@Nullable MineChatHomeFragment.ProxyClick click);

  @Nullable
  public MineChatHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineChatHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_chat_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentMineChatHomeBinding>inflateInternal(inflater, R.layout.fragment_mine_chat_home, null, false, component);
  }

  public static FragmentMineChatHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineChatHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id lets the library pick
    // the matching binding.
    return (FragmentMineChatHomeBinding)bind(component, view, R.layout.fragment_mine_chat_home);
  }
}
