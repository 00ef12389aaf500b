/*
 * Binds a header layout whose only dynamic behaviour is a click handler on the reply view, held as
 * a DynamicDetailFragment.ProxyClick variable. The constructor maps the inflated views into a
 * 13-slot array, hands slots 2 to 12 to the superclass and keeps slots 0 and 1 itself. It then
 * calls invalidateAll so the first executeBindings attaches the click listener. Dirty bits in
 * mDirtyFlags, guarded by synchronized(this), record what still needs binding, and the listener
 * routes clicks through _internalCallbackOnClick, which reads the current handler only when a
 * click happens.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class PlazaDetailHeaderBindingImpl extends PlazaDetailHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent here and
        // are read directly by the constructor as the root and the reply view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_group, 2);
        sViewsWithIds.put(R.id.plaza_detail_content, 3);
        sViewsWithIds.put(R.id.plaza_detail_image_group, 4);
        sViewsWithIds.put(R.id.plaza_detail_image_recyclerView, 5);
        sViewsWithIds.put(R.id.plaza_detail_address, 6);
        sViewsWithIds.put(R.id.detail_line, 7);
        sViewsWithIds.put(R.id.detail_ad_group, 8);
        sViewsWithIds.put(R.id.detail_ad_container, 9);
        sViewsWithIds.put(R.id.headView_common_group, 10);
        sViewsWithIds.put(R.id.headView_mine_avatar, 11);
        sViewsWithIds.put(R.id.headView_common_title, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView replyView;
    // variables
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public PlazaDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 through 12 as listed in the static table plus the
        // two slots the constructor reads itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlazaDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which matches onFieldChange
        // returning false for every id.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[9], (androidx.cardview.widget.CardView) bindings[8], (android.widget.RelativeLayout) bindings[2], (com.selsavel.tools.weight.shape.ShapeTextView) bindings[7], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyView = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1];
        this.replyView.setTag(null);
        // Registers this binding on the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 bit, which loses nothing because
            // executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the click variable; any other id returns false so the caller knows the variable
        // was not taken.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x1 alone changes nothing in executeBindings, because the handler is read at
            // click time rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setter that runs afterwards
            // mark new work without it being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
        // The listener is attached only when bit 0x2 is set, that is after invalidateAll, so
        // swapping the handler through setClick needs no re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.replyView.setOnClickListener(this.clickCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick Click = mClick;
        boolean ClickJavaLangObjectNull = false;

        ClickJavaLangObjectNull = (Click) != (null);
        // Clicks that arrive before setClick, or after it is given null, do nothing.
        if (ClickJavaLangObjectNull) {
            Click.onReplyClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
