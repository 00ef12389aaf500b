/*
 * Concrete binding for the channel add-notice layout. It maps the inflated tree into six slots,
 * hands four id-located views to the parent class and keeps the root LinearLayout and a
 * ShapeTextView. Clicks on that ShapeTextView go to the proxy's onSendNoticeClick. A dirty-flag
 * word guarded by the instance lock records pending work. setClick and invalidateAll set bits and
 * request a rebind, and executeBindings clears them and attaches the listener when the
 * invalidate-all bit is present.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentChannelAddNoticeBindingImpl extends FragmentChannelAddNoticeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are filled by view id; slots 0 and 1 come from the layout's own markers.
        sViewsWithIds.put(R.id.noticeList_titleView, 2);
        sViewsWithIds.put(R.id.addNotice_et, 3);
        sViewsWithIds.put(R.id.addNotice_et_length, 4);
        sViewsWithIds.put(R.id.addNotice_isTop, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback146;

    public FragmentChannelAddNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChannelAddNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order: edit text, length text,
        // item layout, then title.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            , (com.selsavel.tools.weight.title.TitleView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1];
        // Clears the marker tag once the view is held in its slot.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit that executeBindings
                // checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the click bit is set; the listener reads mClick when clicked, so no view update
            // is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment.ProxyClick click = mClick;

        // Example: after construction the flags are 0x2 and the listener is attached; after a
        // later setClick they are 0x1, and 0x1 & 0x2 is 0, so the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment.ProxyClick click = mClick;

        // click callback
        if (click != null) {
            // click != null
            clickJavaLangObjectNull = true;
        }

        // A null proxy turns the click into a no-op.
        if (clickJavaLangObjectNull) {
            click.onSendNoticeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
