/*
 * Binds the friend-profile layout's four clickable views to the SearchFriendHomeFragment
 * ProxyClick handler. The constructor maps the tree into a 12-slot array, hands the id-found and
 * tagged views to the superclass, builds four listeners with source ids 1 to 4, and ends with
 * invalidateAll so the first binding pass sees bit 0x4 and attaches them. setClick only sets bit
 * 0x1 and requests a rebind, because each callback reads mClick when a click arrives. No
 * observable is registered, so onFieldChange has nothing to handle.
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
public class FragmentSearchFriendHomeBindingImpl extends FragmentSearchFriendHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.searchFriendHome_titleView, 5);
    sViewsWithIds.put(R.id.searchFriendHome_avatar, 6);
    sViewsWithIds.put(R.id.searchFriendHome_nickname, 7);
    sViewsWithIds.put(R.id.searchFriendHome_remarkNickname, 8);
    sViewsWithIds.put(R.id.searchFriendHome_id, 9);
    sViewsWithIds.put(R.id.searchFriendHome_sex_age_address, 10);
    // Slots 5 to 11 are found by id; slots 0 to 4 are the views tagged for binding in the layout.
    sViewsWithIds.put(R.id.searchFriendHome_sign, 11);
  }

  /**
   * Replaced by 0x4 in the constructor's invalidateAll before any pass reads it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;
  @NonNull
  private final android.view.View.OnClickListener mCallback3;
  @NonNull
  private final android.view.View.OnClickListener mCallback4;

  public FragmentSearchFriendHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, indices 0 to 11, covering the five tagged views and the seven found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentSearchFriendHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own parameter order, not slot order; for example, slot
    // 9 is passed before slots 7 and 8.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (com.selsavel.tools.weight.title.TitleView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.searchFriendHomeAddFriend.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 1, the click handler, is accepted; this binding has no view model variable.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0x1 does not pass the 0x4 test, so no listener is reattached, and none needs to be.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because localFieldCount is 0, so nothing is registered that could report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setClick that arrives mid-pass leave its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // searchFriendHomeAddFriend gets source 1, and the private text views 2, 3 and 4 get sources
      // 2, 3 and 4 in turn.
      this.searchFriendHomeAddFriend.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Snapshot of mClick: a handler cleared on another thread between the check and the call
        // cannot cause a NullPointerException, and a null handler drops the click.
        com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onAddFriendClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onAddFriendRemarkClick();
        }
        break;
      }
      case 3: {
        com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onCommonChannelClick();
        }
        break;
      }
      case 4: {
        com.gartenor.febore.ui.view.search.SearchFriendHomeFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onFriendChatClick();
        }
        break;
      }
    }
  }
}
