/*
 * Wires the fragment_scan layout's two text views to the ProxyClick handler. The constructor maps
 * the inflated views into a four-slot array, creates two click listeners with source ids 1 and 2,
 * and calls invalidateAll, so the first executeBindings pass sees the rebind bit 0x4 and attaches
 * them. Setting the handler later only flags bit 0x1 and requests a rebind; the listeners stay in
 * place. mDirtyFlags is guarded by this object's lock so a setter racing the binding pass does not
 * lose its bit.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Dirty bits: one per observed text field of the view model (bit = its slot), then click, viewModel, and the
 * full rebind (0x4) that also attaches the listeners.
 */
public class FragmentScanBindingImpl extends FragmentScanBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only scanGroup is found by id (slot 3); slots 0 to 2 hold views the layout marks for
    // binding, which mapBindings places by their tags.
    sViewsWithIds.put(R.id.scanGroup, 3);
  }

  /**
   * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x4 before any
   * pass reads it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;

  public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root LinearLayout, 1 and 2 are the clickable text views, and 3 is
    // scanGroup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means no observable is registered, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that marked the view for mapBindings leaves the view's tag free for other
    // use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    // listeners
    mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    // Must come after the listeners are built: it sets the 0x4 bit that makes the first pass
    // attach mCallback1 and mCallback2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x4 alone already makes executeBindings redo
        // everything it does.
        mDirtyFlags = 0x4L;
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
    // Id 1 is the click variable, matching notifyPropertyChanged(1) in setClick; any other id
    // returns false so the caller can tell it was not taken.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // executeBindings tests only 0x4, so this bit reattaches nothing; the callbacks read mClick
      // when a click arrives, so the new handler applies at once.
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock means a setter that runs during this pass sets
      // a fresh bit and is handled by the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Read once into a local so a concurrent setClick(null) between the null check and the
        // call cannot cause a NullPointerException.
        com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onMineScanClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.scan.ScanFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onPhotoClick();
        }
        break;
      }
    }
  }
}
