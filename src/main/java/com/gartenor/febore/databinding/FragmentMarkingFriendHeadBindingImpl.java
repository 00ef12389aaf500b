/*
 * Concrete binding for fragment_marking_friend_head that turns taps on five views into calls on
 * the stored ProxyClick. The constructor maps seven views, creates one click listener per tappable
 * view with its own source id, and calls invalidateAll; the resulting executeBindings pass
 * attaches those listeners. Each tap enters _internalCallbackOnClick with its source id, which
 * reads mClicks at that moment, so a later change of handler needs no new listeners. A null
 * handler makes taps do nothing.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartenor.febore.BR;
import com.gartenor.febore.R;

public class FragmentMarkingFriendHeadBindingImpl extends FragmentMarkingFriendHeadBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 6 of the mapped array receives the view with this id, which becomes the public
    // horizontalScrollView; slots 0 to 5 hold the views this class keeps privately.
    sViewsWithIds.put(R.id.horizontalScrollView, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeLinearLayout mboundView1;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeLinearLayout mboundView2;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeLinearLayout mboundView3;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeLinearLayout mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback166;
  /**
   * The callback fields mCallback162 to mCallback166 each wrap this object with a fixed source id,
   * 1 to 5 in that order, and are attached to mboundView1 to mboundView5 respectively.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback164;
  @Nullable
  private final android.view.View.OnClickListener mCallback165;
  @Nullable
  private final android.view.View.OnClickListener mCallback162;
  @Nullable
  private final android.view.View.OnClickListener mCallback163;

  public FragmentMarkingFriendHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count, indices 0 to 6, covering the six private views plus the scroll view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMarkingFriendHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.HorizontalScrollView) bindings[6]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback166 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
    // Listeners are created after the views are assigned and before invalidateAll, so they already
    // exist when the first executeBindings attaches them.
    mCallback164 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
    mCallback165 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
    mCallback162 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback163 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2, the full-rebind bit; executeBindings
        // attaches the listeners only when that bit is set.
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
    if (BR.clicks == variableId) {
      setClicks((com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClicks(@Nullable com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick Clicks) {
    this.mClicks = Clicks;
    synchronized(this) {
      // Only 0x1 is set, and executeBindings does not test it, so listeners are not re-attached;
      // they read mClicks on each tap, so the new handler still takes effect.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clicks);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change made during the pass is left for
      // the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicksJavaLangObjectNull = mClicks;

    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback162);
        this.mboundView2.setOnClickListener(mCallback163);
        this.mboundView3.setOnClickListener(mCallback164);
        this.mboundView4.setOnClickListener(mCallback165);
        this.mboundView5.setOnClickListener(mCallback166);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source ids 1 and 2 call setOnBannerClick with 1 and 2, ids 3 and 4 call it with 4 and 5, and
    // id 5 calls setOnRefreshClick. Tapping mboundView3, for example, fires mCallback164 with id 3
    // and so calls setOnBannerClick(4).
    switch(sourceId) {
      case 5: {
        // mClicks is copied once into a local, so the null check and the call use the same
        // reference even if the setter runs in between.
        com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicks = mClicks;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {

            clicks.setOnRefreshClick();
        }
        break;
      }
      case 3: {
        com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicks = mClicks;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {

            clicks.setOnBannerClick(4);
        }
        break;
      }
      case 4: {
        com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicks = mClicks;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {

            clicks.setOnBannerClick(5);
        }
        break;
      }
      case 1: {
        com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicks = mClicks;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {

            clicks.setOnBannerClick(1);
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick clicks = mClicks;
        // clicks != null
        boolean clicksJavaLangObjectNull = false;

        clicksJavaLangObjectNull = (clicks) != (null);
        if (clicksJavaLangObjectNull) {

            clicks.setOnBannerClick(2);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
