/*
 * Concrete binding for the pay subscription layout: it finds the views, hands the public ones to
 * the parent, and routes six clicks to the ProxyClick handler. The constructor maps fourteen views
 * and builds one listener per clickable view. It then calls invalidateAll, which sets dirty bit
 * 0x2 and schedules a pass. executeBindings copies and clears the dirty bits under the lock, and
 * installs the listeners only when bit 0x2 was set. Each listener carries a source id that
 * _internalCallbackOnClick switches on, and mClick is read at click time, so a later setClick
 * takes effect without reinstalling listeners.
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

/**
 * Implements the Listener interface so that this object can be handed to each OnClickListener
 * built in the constructor, together with that listener's source id.
 */
public class FragmentPaySubscriptionBindingImpl extends FragmentPaySubscriptionBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps a resource id to a slot in the bindings array; here it covers slots 7 to 13. Slots 0 to
    // 6 are not listed, so mapBindings finds those views through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pay_price, 7);
    sViewsWithIds.put(R.id.pay_input_pwd_group, 8);
    sViewsWithIds.put(R.id.pay_input_pwd, 9);
    sViewsWithIds.put(R.id.pay_wallet, 10);
    sViewsWithIds.put(R.id.payChannel_wallet, 11);
    sViewsWithIds.put(R.id.payChannel_alipay, 12);
    sViewsWithIds.put(R.id.payChannel_wechat, 13);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Slots 1 to 6 are the click targets. Slot 0, the root FrameLayout, only has its tag cleared.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
  /**
   * One listener per click target. The digits in each field name differ from its source id, which
   * is the second constructor argument; for example, mCallback256 carries id 6.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback256;
  @NonNull
  private final android.view.View.OnClickListener mCallback254;
  @NonNull
  private final android.view.View.OnClickListener mCallback255;
  @NonNull
  private final android.view.View.OnClickListener mCallback252;
  @NonNull
  private final android.view.View.OnClickListener mCallback253;
  @NonNull
  private final android.view.View.OnClickListener mCallback251;

  public FragmentPaySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 14-slot array: slots 0 to 6 by tag, and
    // slots 7 to 13 by the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentPaySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable objects are watched. Slots 7 to 13 become the
    // public fields; for example, slot 12 (payChannel_alipay) becomes payChannelAlipay.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[13]
      , (com.gartenor.febore.weight.AuthCodeView) bindings[9]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view so that a later bind or DataBindingUtil.getBinding on
    // the same view returns it.
    setRootTag(root);
    // listeners
    mCallback256 = new OnClickListener(this, 6);
    mCallback254 = new OnClickListener(this, 4);
    mCallback255 = new OnClickListener(this, 5);
    mCallback252 = new OnClickListener(this, 2);
    mCallback253 = new OnClickListener(this, 3);
    mCallback251 = new OnClickListener(this, 1);
    // Requests the first binding pass; without it, executeBindings would never attach the
    // listeners.
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x2, the one bit that makes executeBindings attach the
   * listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever any dirty bit is set, that is, between a setClick or invalidateAll and the
    // next executeBindings.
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
    // Variable id 1 is the one mapped to click; any other id is rejected by returning false. The
    // cast is unchecked, so a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick Click) {
    // Sets only bit 0x1, which executeBindings does not test, because the listeners read mClick
    // themselves when a click happens. notifyPropertyChanged(1) then tells observers of this
    // binding about the change.
    this.mClick = Click;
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
    // Copying and clearing the bits under the lock means any bit set by another thread after this
    // point survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
    // Only a full invalidation reattaches the listeners. For example, after construction followed
    // by setClick the bits are 0x3 and the listeners are installed; after a later setClick alone
    // the bits are 0x1 and nothing is reassigned.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback251);
      this.mboundView2.setOnClickListener(mCallback252);
      this.mboundView3.setOnClickListener(mCallback253);
      this.mboundView4.setOnClickListener(mCallback254);
      this.mboundView5.setOnClickListener(mCallback255);
      this.mboundView6.setOnClickListener(mCallback256);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to the OnClickListener in the constructor: 1 calls onCloseClick, 2
    // calls onForgotPwdClick, 3 to 5 call onSelectPayWay with 0 to 2, and 6 calls onPayClick. Any
    // other id does nothing.
    switch(sourceId) {
      case 1: {
        // mClick is copied into a local once, so the null check and the call both use the same
        // handler. A null handler turns the click into a no-op.
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onCloseClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onForgotPwdClick();
        }
        break;
      }
      case 3: {
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          // Views in slots 3, 4 and 5 select pay-way indexes 0, 1 and 2, in that order.
          click.onSelectPayWay(0);
        }
        break;
      }
      case 4: {
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onSelectPayWay(1);
        }
        break;
      }
      case 5: {
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onSelectPayWay(2);
        }
        break;
      }
      case 6: {
        com.gartenor.febore.ui.view.search.PaySubscriptionFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


          click.onPayClick();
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
