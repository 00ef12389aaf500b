/*
 * Exposes the audio screen's name label, play button, two time labels, seek bar and title,
 * together with one bindable click handler, for the fragment_audio_play layout. The static inflate
 * and bind methods create the binding through ViewDataBinding using that layout id. setClick is
 * left to FragmentAudioPlayBindingImpl, which stores the handler that the play button's listener
 * calls on each tap. All view fields are set once in the constructor and can't be reassigned.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.container.AudioPlayFragment;

public abstract class FragmentAudioPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView audioPlayBtn;

  @NonNull
  public final TextView audioTime1;

  @NonNull
  public final TextView audioTime2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleView titleView;

  /**
   * While this is null, taps on the play button do nothing.
   */
  @Bindable
  protected AudioPlayFragment.ProxyClick mClick;

  /**
   * The views passed in must come from the same inflated tree. The subclass passes 0 for
   * _localFieldCount because it watches no observable fields.
   */
  protected FragmentAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioName, ImageView audioPlayBtn, TextView audioTime1, TextView audioTime2,
      SeekBar seekBar, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioName = audioName;
    this.audioPlayBtn = audioPlayBtn;
    this.audioTime1 = audioTime1;
    this.audioTime2 = audioTime2;
    this.seekBar = seekBar;
    this.titleView = titleView;
  }

  public abstract void setClick(@Nullable AudioPlayFragment.ProxyClick click);

  @Nullable
  public AudioPlayFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, if one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_audio_play under root and builds the matching binding;
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<FragmentAudioPlayBinding>inflateInternal(inflater, R.layout.fragment_audio_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return ViewDataBinding.<FragmentAudioPlayBinding>inflateInternal(inflater, R.layout.fragment_audio_play, null, false, component);
  }

  public static FragmentAudioPlayBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_audio_play.
    return (FragmentAudioPlayBinding)bind(component, view, R.layout.fragment_audio_play);
  }
}
