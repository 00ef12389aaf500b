/*
 * Implements the settings binding by wiring nine clickable views to nine method calls on the
 * current SettingFragment.ProxyClick. The constructor resolves views into an 11-slot array, clears
 * their binding tags, creates one OnClickListener for each source id from 1 to 9, and calls
 * invalidateAll. That call schedules executeBindings, which attaches the listeners. Each tap
 * arrives at _internalCallbackOnClick with its source id, and the handler is read from mClick at
 * that moment. mDirtyFlags is shared state, guarded by synchronized(this); bit 0x1 marks a new
 * click variable and bit 0x2 marks a full rebind.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only titleView is located by its resource ID; it goes into slot 10 of the bindings array.
    // Slots 0 to 9 come from binding tags placed on the other views in the layout.
    sViewsWithIds.put(R.id.titleView, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ItemLayout mboundView1;

  @NonNull
  private final ItemLayout mboundView2;

  @NonNull
  private final ItemLayout mboundView3;

  @NonNull
  private final ItemLayout mboundView6;

  @NonNull
  private final TextView mboundView8;

  // listeners
  private final android.view.View.OnClickListener mCallback139;

  private final android.view.View.OnClickListener mCallback137;

  private final android.view.View.OnClickListener mCallback138;

  private final android.view.View.OnClickListener mCallback136;

  private final android.view.View.OnClickListener mCallback144;

  private final android.view.View.OnClickListener mCallback142;

  private final android.view.View.OnClickListener mCallback143;

  private final android.view.View.OnClickListener mCallback140;

  private final android.view.View.OnClickListener mCallback141;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 11 sizes the bindings array to hold slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot-to-field mapping: 5 is settingCache, 4 is settingNotify, 9 is settingTest, 7 is
    // settingVersion and 10 is titleView. Slots 0, 1, 2, 3, 6 and 8 are kept in the private
    // mboundView fields below.
    super(bindingComponent, root, 0
        , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
        , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[7]
        , (com.selsavel.tools.weight.title.TitleView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that was used to locate the view during mapping, so the view's tag is free
    // for other use after binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.settingCache.setTag(null);
    this.settingNotify.setTag(null);
    this.settingTest.setTag(null);
    this.settingVersion.setTag(null);
    // Records this binding on the root view so a later lookup from that view returns this same
    // instance.
    setRootTag(root);
    // listeners
    mCallback139 = new OnClickListener(this, 4);
    mCallback137 = new OnClickListener(this, 2);
    mCallback138 = new OnClickListener(this, 3);
    mCallback136 = new OnClickListener(this, 1);
    mCallback144 = new OnClickListener(this, 9);
    mCallback142 = new OnClickListener(this, 7);
    mCallback143 = new OnClickListener(this, 8);
    mCallback140 = new OnClickListener(this, 5);
    mCallback141 = new OnClickListener(this, 6);
    // Must stay last in the constructor, since the rebind it schedules attaches the listeners that
    // were created just above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which replaces the all-ones field initializer with exactly the
      // full-rebind bit.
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
    // Variable id 1 is the only one this binding accepts; for any other id it returns false so the
    // caller knows the variable was not applied.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // ORs in bit 0x1 so that a full-rebind request already pending is kept. For example, 0x2
      // becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no observable fields are registered and
    // there are no change events to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and zeroes them inside one lock, so a setClick that runs during binding sets
    // a fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;

    // Listeners are attached only on a full rebind (bit 0x2). A setClick alone, with flags 0x1,
    // attaches nothing, because each listener already reads mClick when a tap happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback136);
      this.mboundView2.setOnClickListener(mCallback137);
      this.mboundView3.setOnClickListener(mCallback138);
      this.mboundView6.setOnClickListener(mCallback141);
      this.mboundView8.setOnClickListener(mCallback143);
      this.settingCache.setOnClickListener(mCallback140);
      this.settingNotify.setOnClickListener(mCallback139);
      this.settingTest.setOnClickListener(mCallback144);
      this.settingVersion.setOnClickListener(mCallback142);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    switch(sourceId) {
      // Source 1 belongs to mboundView1. The handler is read when the tap happens, so if no click
      // handler has been set the tap does nothing instead of throwing.
      case 1: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onSafetyClick();
        }
        break;
      }
      case 2: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onWithdrawClick();
        }
        break;
      }
      // Source 3, attached to mboundView3, calls onPrivacyClick.
      case 3: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onPrivacyClick();
        }
        break;
      }
      case 4: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onOpenNotifyClick();
        }
        break;
      }
      // Source 5 comes from settingCache, although its listener field is named mCallback140.
      case 5: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onClearCacheClick();
        }
        break;
      }
      case 6: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onAboutUsClick();
        }
        break;
      }
      // Source 7 belongs to settingVersion, and source 8 belongs to mboundView8.
      case 7: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onUpdateClick();
        }
        break;
      }
      case 8: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onLogoutClick();
        }
        break;
      }
      // Source 9 is the listener on the settingTest TextView.
      case 9: {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.SettingFragment.ProxyClick click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onTestClick();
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
