/*
 * Implements the sex-picker binding by routing taps from three unnamed views to
 * SexPrickerFragment.ProxyClick. The constructor maps a 5-slot bindings array, keeps slots 0 to 3
 * privately, exposes the WheelView from slot 4, creates listeners with source ids 1 to 3 and calls
 * invalidateAll. Because of that call, the first executeBindings attaches the listeners.
 * mDirtyFlags is guarded by synchronized(this): bit 0x1 marks a new click variable and bit 0x2
 * marks a full rebind.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentSexPrickerBindingImpl extends FragmentSexPrickerBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The WheelView is found by its resource ID and placed in slot 4; slots 0 to 3 are found
    // through binding tags.
    sViewsWithIds.put(R.id.sexPickerWheelView, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final View mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  // listeners
  private final android.view.View.OnClickListener mCallback287;

  private final android.view.View.OnClickListener mCallback285;

  private final android.view.View.OnClickListener mCallback286;

  public FragmentSexPrickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSexPrickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.contrarywind.view.WheelView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is a plain View rather than a TextView, yet it still gets a click listener.
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback287 = new OnClickListener(this, 3);
    mCallback285 = new OnClickListener(this, 1);
    mCallback286 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with only the full-rebind bit, 0x2.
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
    // Id 1 is the click variable; any other id returns false and leaves the binding unchanged.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // The bit is ORed in, so a pending 0x2 is kept and the flags become 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Copies the flags and clears them under one lock, so a change made during this pass is seen
      // on the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick click = mClick;

    // A setClick alone (0x1) attaches nothing, since each listener looks up mClick when the tap
    // happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback285);
      this.mboundView2.setOnClickListener(mCallback286);
      this.mboundView3.setOnClickListener(mCallback287);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
      // Sources 1 and 2 both call onCancelClick, so taps on mboundView1 and mboundView2 have the
      // same effect.
      case 1: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onCancelClick();
        }
        break;
      }
      case 2: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onCancelClick();
        }
        break;
      }
      // Source 3, from mboundView3, is the only one that calls onSubmitClick; like the others, it
      // does nothing while the handler is null.
      case 3: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SexPrickerFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onSubmitClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
    flag mapping end*/
}
