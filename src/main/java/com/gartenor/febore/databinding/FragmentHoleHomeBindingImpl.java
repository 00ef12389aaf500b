/*
 * Concrete data binding for fragment_hole_home: it maps the inflated view tree into an array,
 * hands the entries to the base constructor and wires four image views to one click dispatcher.
 * Each view gets its own OnClickListener tagged with a source ID from 1 to 4, and a click comes
 * back through _internalCallbackOnClick, which reads the current handler and calls the matching
 * method on it. Pending work is a bit mask guarded by the object's monitor: setClick and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentHoleHomeBindingImpl extends FragmentHoleHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 of the bindings array are filled by ID through this table; slots 0 to 4 are
        // the root and the four clickable image views, whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    /**
     * Holds all bits set until invalidateAll in the constructor replaces the mask with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;

    public FragmentHoleHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root in slot 0 plus seven children in slots 1
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHoleHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the base constructor's parameters; slot 6 feeds
        // tabLayout and slot 5 feeds titleView, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.selsavel.tools.weight.title.TitleView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.holeAvatar.setTag(null);
        this.holeCreate.setTag(null);
        this.holeMessage.setTag(null);
        this.holeSex.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later bind on the same view can find this binding instead of creating
        // a new one.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 1);
        mCallback206 = new OnClickListener(this, 2);
        mCallback207 = new OnClickListener(this, 3);
        mCallback208 = new OnClickListener(this, 4);
        // Sets bit 0x2 so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit from setClick is replaced and
                // only 0x2, the bit executeBindings acts on, remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the 0x1 bit left by setClick, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable ID of click; any other ID returns false so the caller can tell the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.HoleHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler does not need reattached listeners: the callbacks read mClick at click time, so
     * a new value takes effect on the next click even though executeBindings ignores bit 0x1.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.HoleHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter running during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.HoleHomeFragment.ProxyClick click = mClick;

        // Listeners are attached only when 0x2 is set: on the first pass after the constructor and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.holeAvatar.setOnClickListener(mCallback205);
            this.holeCreate.setOnClickListener(mCallback206);
            this.holeMessage.setOnClickListener(mCallback207);
            this.holeSex.setOnClickListener(mCallback208);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.dynamic.HoleHomeFragment.ProxyClick click = mClick;



        // sourceId is the number given to each OnClickListener in the constructor; a value outside
        // 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // click.onAvatarClick()
                clickJavaLangObjectNull = (click) != (null);
                // A null handler turns the click into a no-op instead of a NullPointerException.
                if (clickJavaLangObjectNull) {




                    click.onAvatarClick();
                }
                break;
            }
            case 2: {
                // click.onCreateClick()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onCreateClick();
                }
                break;
            }
            case 3: {
                // click.onMessageClick()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onMessageClick();
                }
                break;
            }
            case 4: {
                // click.onSelectSexClick()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onSelectSexClick();
                }
                break;
            }
        }
    }
}
