/*
 * Connects the views of the gift bottom layout to a GiftBottomFragment.ProxyClick handler through
 * six click listeners that share one dispatch method. Source ids map as follows: 1 is the root
 * FrameLayout (dismiss), 2 and 3 are the two tab texts (tab 1 and tab 2), 4 is the image at slot 3
 * (gift), 5 is goldGroup (gold home) and 6 is giftPayBtn (pay). invalidateAll sets dirty bit 0x2
 * and setClick sets 0x1. executeBindings reads and clears the flags under the lock and attaches
 * all listeners only when 0x2 is set. Each click reads mClick at that moment and skips the call if
 * it is null.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentGiftBottomBindingImpl extends FragmentGiftBottomBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 6 to 10. Slots 0 to 5 are the root and the five views that get
        // listeners.
        sViewsWithIds.put(R.id.gift_tab_group, 6);
        sViewsWithIds.put(R.id.gift_group1, 7);
        sViewsWithIds.put(R.id.viewPager1, 8);
        sViewsWithIds.put(R.id.viewPagerIndicator1, 9);
        sViewsWithIds.put(R.id.gift_num, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback314;
    private final android.view.View.OnClickListener mCallback313;
    private final android.view.View.OnClickListener mCallback310;
    private final android.view.View.OnClickListener mCallback312;
    private final android.view.View.OnClickListener mCallback311;
    private final android.view.View.OnClickListener mCallback309;

    public FragmentGiftBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the highest slot used (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slot order here must match the parameter order of
        // the FragmentGiftBottomBinding constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.selsavel.tools.weight.viewpager.ViewPagerIndicator) bindings[9]
            );
        // Tags are cleared on each view that was mapped by tag, including the two private views
        // below.
        this.giftPayBtn.setTag(null);
        this.giftTab1.setTag(null);
        this.giftTab2.setTag(null);
        this.goldGroup.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This image has no public field, so it is kept privately only to receive mCallback312.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback314 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback313 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback310 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback312 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback311 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback309 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings wires all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 bit, which executeBindings ignores anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including the all-ones initial value before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the handler unchanged.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses keeps the
            // read-and-clear atomic. The bit itself triggers no view work.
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
        // Copies the flags and zeroes them in one locked step, so flags set afterwards are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
        // The local click is not used below, because the listeners resolve mClick only when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.giftPayBtn.setOnClickListener(mCallback314);
            this.giftTab1.setOnClickListener(mCallback310);
            this.giftTab2.setOnClickListener(mCallback311);
            this.goldGroup.setOnClickListener(mCallback313);
            // A tap on the root FrameLayout runs case 1, so touching outside the child views
            // dismisses the panel if a handler is set.
            this.mboundView0.setOnClickListener(mCallback309);
            // This is the image at slot 3, routed to case 4 and onGiftClick.
            this.mboundView3.setOnClickListener(mCallback312);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping giftTab2 fires mCallback311 (id 3), so case 3 calls
        // onSelectTabClick(2). Tapping giftTab1 reaches case 2 and passes 1.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from giftPayBtn through mCallback314.
                    click.onPayGiftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // The argument is the 1-based tab number, not the slot index.
                    click.onSelectTabClick(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from goldGroup through mCallback313.
                    click.onGoldHomeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the private image view through mCallback312.
                    click.onGiftClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // giftTab2 passes 2, paired with the 1 passed for giftTab1.
                    click.onSelectTabClick(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.message.GiftBottomFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the root view through mCallback309.
                    click.onDismissClick();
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
