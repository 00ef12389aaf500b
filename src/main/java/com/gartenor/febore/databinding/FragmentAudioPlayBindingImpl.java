/*
 * Wires the play button to AudioPlayFragment.ProxyClick and otherwise only maps the layout's
 * views. The constructor fills seven view slots, and invalidateAll schedules one pass that
 * installs the button's listener. After that, each tap reads the current mClick and calls
 * onPlayClick when it is not null.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentAudioPlayBindingImpl extends FragmentAudioPlayBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 6 are found by id. Slot 0 (the root) and slot 1 (the play button) are found by
    // their layout tags.
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.seekBar, 3);
    sViewsWithIds.put(R.id.audio_time1, 4);
    sViewsWithIds.put(R.id.audio_time2, 5);
    sViewsWithIds.put(R.id.audio_name, 6);
  }

  /**
   * 0x1 marks a new click handler and 0x2 a full refresh; the start value of -1 marks everything
   * dirty before the first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback260;

  public FragmentAudioPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.SeekBar) bindings[3]
      , (com.selsavel.tools.weight.title.TitleView) bindings[2]
      );
    this.audioPlayBtn.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback260 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is tested in executeBindings, so this is the one path that installs the
        // listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.container.AudioPlayFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.container.AudioPlayFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x1 is never tested by executeBindings, so changing the handler needs no view work; the
      // listener reads mClick on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.container.AudioPlayFragment.ProxyClick click = mClick;

    if ((dirtyFlags & 0x2L) != 0) {

      this.audioPlayBtn.setOnClickListener(mCallback260);
    }
  }
  /**
   * sourceId is not checked because only one listener, with id 1, exists.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // click != null
    boolean clickJavaLangObjectNull = false;
    // click
    com.gartenor.febore.ui.view.container.AudioPlayFragment.ProxyClick click = mClick;


    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {




      click.onPlayClick();
    }
  }
}
