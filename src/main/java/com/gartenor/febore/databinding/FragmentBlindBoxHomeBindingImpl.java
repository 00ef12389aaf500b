/*
 * Connects the blind box home layout's views to a click handler object. The constructor finds nine
 * view slots, passes five of them to the base binding's fields, keeps three image views of its
 * own, and marks the binding dirty. The first executeBindings pass attaches four listeners. Each
 * listener carries a fixed source id and routes through _internalCallbackOnClick to a method of
 * whatever mClick holds at that moment. A dirty-flag mask guarded by this object's lock records
 * which bindings are still pending.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentBlindBoxHomeBindingImpl extends FragmentBlindBoxHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to fixed slots 5 to 8 of the bindings array. Views in slots 0 to 4
        // are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blind_top_bg, 5);
        sViewsWithIds.put(R.id.blind_ad_container, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.btn_group, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 2, 3 and 4 have no field in the base binding, so they are held here only to receive
     * click listeners.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback133;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: mCallback130 sends 1, mCallback131 sends 2, mCallback132 sends 3 and
     * mCallback133 sends 4.
     */
    private final View.OnClickListener mCallback131;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;

    /**
     * The 9 is the size of the slot array that mapBindings fills by walking the view tree under
     * root.
     */
    public FragmentBlindBoxHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to super must match the base constructor's parameter order: ad
     * container 6, top background 5, notification 1, button group 8, title 7. The 0 means no
     * observable fields are tracked.
     */
    private FragmentBlindBoxHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.gartenor.febore.weight.RatioRelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.selsavel.tools.weight.title.TitleView) bindings[7]
            );
        // Clears the tag the layout used to mark this view for lookup, so the tag is free once the
        // view is bound.
        this.boxHomeNotification.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new OnClickListener(this, 4);
        mCallback131 = new OnClickListener(this, 2);
        mCallback132 = new OnClickListener(this, 3);
        mCallback130 = new OnClickListener(this, 1);
        // Queues the first binding pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 stays set. That is the one bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click variable. Any other id returns false to report that this layout has no
        // such variable.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests. The new handler takes effect
            // because the listeners read mClick when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable id 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a change that arrives during the pass
            // sets bits again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick click = mClick;
        // Listeners are attached only on a full invalidation, for example the one at construction.
        // For instance, a mask of 0x1 alone leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.boxHomeNotification.setOnClickListener(mCallback130);
            this.mboundView2.setOnClickListener(mCallback131);
            this.mboundView3.setOnClickListener(mCallback132);
            this.mboundView4.setOnClickListener(mCallback133);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 map to the notification view and image slots 2, 3 and 4. An unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // Reads mClick once into a local, so the null check and the call use the same
                // reference. Clicks before setClick are ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // The notification view's source id 1 is routed to onBoxCommentClick.
                    click.onBoxCommentClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onBoxHomeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCreateBoxClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGetBoxClick();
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
