/*
 * Concrete binding for the plaza home layout that routes clicks on three image views to the
 * PlazaHomeFragment.ProxyClick handler. The constructor maps seven views, passes six to the parent
 * and builds three listeners with source ids 1 to 3. It then calls invalidateAll, setting dirty
 * bit 0x2. executeBindings snapshots and clears the bits, and installs the listeners only when 0x2
 * was set. Each click reads mClick at that moment, so setClick never needs the listeners to be
 * rebound.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentPlazaHomeBindingImpl extends FragmentPlazaHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title, tab and pager views are found by id, in slots 4 to 6. Slots 0 to 3 are found
    // through their binding tags.
    sViewsWithIds.put(R.id.titleView, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.view.View.OnClickListener mCallback258;
  @NonNull
  private final android.view.View.OnClickListener mCallback259;
  @NonNull
  private final android.view.View.OnClickListener mCallback257;

  public FragmentPlazaHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills a 7-slot array; slots 1 to 3 are the clickable image views and slot 0 is the root
    // RelativeLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPlazaHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, which is why slot 5 (the TabLayout) is passed
    // before slot 4 (the TitleView).
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (com.google.android.material.tabs.TabLayout) bindings[5]
      , (com.selsavel.tools.weight.title.TitleView) bindings[4]
      , (androidx.viewpager2.widget.ViewPager2) bindings[6]
      );
    // These three views were located by tag, so their tags are cleared here, once the parent
    // constructor has stored them in its fields.
    this.groundCreate.setTag(null);
    this.groundMessage.setTag(null);
    this.holeSex.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback258 = new OnClickListener(this, 2);
    mCallback259 = new OnClickListener(this, 3);
    mCallback257 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces any pending bits with 0x2, the only bit that makes executeBindings attach the
    // listeners.
    synchronized(this) {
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
    // Variable id 1 is mapped to click; any other id returns false. The cast is unchecked, so a
    // value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick Click) {
    this.mClick = Click;
    // Sets bit 0x1, which executeBindings does not act on, because the listeners read mClick
    // themselves when a click happens.
    synchronized(this) {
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
    // Snapshotting and clearing the bits under the lock keeps any bit set after this point pending
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick click = mClick;
    // For example, right after construction the bits are 0x2 and all three listeners are set. A
    // later setClick alone leaves the bits at 0x1, so nothing is reassigned.
    if ((dirtyFlags & 0x2L) != 0) {

      this.groundCreate.setOnClickListener(mCallback257);
      this.groundMessage.setOnClickListener(mCallback258);
      this.holeSex.setOnClickListener(mCallback259);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mClick into a local once, so the null check and the call see the same
    // handler. 1 calls onCreateClick, 2 calls onMessageClick and 3 calls onSelectSexClick; any
    // other id does nothing.
    switch(sourceId) {
      case 1: {
        com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onCreateClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onMessageClick();
        }
        break;
      }
      case 3: {
        com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onSelectSexClick();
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
