/*
 * Concrete binding for the permission layout, with no variables and no click handlers. The
 * constructor maps five views and wraps slots 2 to 4 in IncludePermissionItemBinding instances for
 * the parent. It then clears the tags on the two container layouts and requests a pass with
 * invalidateAll. executeBindings has nothing to apply, so each pass only clears the dirty flag.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentPermissionBindingImpl extends FragmentPermissionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids camera, extra and location map to slots 2 to 4, which hold the roots of the three
    // included item layouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera, 2);
    sViewsWithIds.put(R.id.extra, 3);
    sViewsWithIds.put(R.id.location, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots in total. Slots 0 and 1, the two LinearLayouts, are found through their binding
    // tags rather than by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // When mapBindings did not find a slot's view, null is passed in place of an item binding.
    super(bindingComponent, root, 0
      , (bindings[2] != null) ? com.gartenor.febore.databinding.IncludePermissionItemBinding.bind((View) bindings[2]) : null
      , (bindings[3] != null) ? com.gartenor.febore.databinding.IncludePermissionItemBinding.bind((View) bindings[3]) : null
      , (bindings[4] != null) ? com.gartenor.febore.databinding.IncludePermissionItemBinding.bind((View) bindings[4]) : null
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only dirty bit there is; setting it makes hasPendingBindings true until the next
        // pass.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, the pass only clears the flag, under the same lock that
    // hasPendingBindings reads it with.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
