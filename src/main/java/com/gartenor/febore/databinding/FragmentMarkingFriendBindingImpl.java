/*
 * Concrete binding for fragment_marking_friend that maps two views, the RelativeLayout root and an
 * included layout bound through IncludeSmartRecyclerViewBinding, and holds the click handler.
 * setVariable routes a matching id to setClick, which only stores the value. executeBindings
 * clears the dirty flags without updating any view, so no view in this layout receives the handler
 * during binding.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartenor.febore.BR;

public class FragmentMarkingFriendBindingImpl extends FragmentMarkingFriendBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView01;
  @Nullable
  private final com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding mboundView0;

  public FragmentMarkingFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 2 slots: index 0 is the root RelativeLayout and index 1 the
    // included layout's root, which may be null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentMarkingFriendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      );
    // the included layout view may be missing
    Object includedView = bindings[1];
    // A null slot leaves mboundView0 null rather than failing construction.
    this.mboundView0 = includedView != null ? com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding.bind((View) includedView) : null;
      this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2, so hasPendingBindings reports true until
        // executeBindings clears it.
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
    if (BR.click == variableId) {
      setClick((com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.MarkingFriendFragment.ProxyClick Click) {
    this.mClick = Click;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
