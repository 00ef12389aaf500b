/*
 * Concrete binding for the file layout: it maps the inflated tree into an array of views indexed
 * by fixed slots, routes the open button's click through a callback object, and tracks pending
 * work in a dirty-flag bitmask. setClick and invalidateAll set bits and request a rebind;
 * executeBindings later swaps the bits out under the lock and applies them. Clicks look up the
 * handler at click time, so replacing it needs no listener reinstall.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentCollectionFileBindingImpl extends FragmentCollectionFileBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 are views found by id; slots 0 and 1 (root layout and open button) are not
        // listed here and are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.userAvatar, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.userTime, 5);
        sViewsWithIds.put(R.id.fileTypeIv, 6);
        sViewsWithIds.put(R.id.fileName, 7);
        sViewsWithIds.put(R.id.collection_from, 8);
        sViewsWithIds.put(R.id.collection_label, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;

    public FragmentCollectionFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 through 10 inclusive.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.selsavel.tools.weight.title.TitleView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags used during mapping, now that these views are held in fields.
        this.fileOpenBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick on each click; it is the only id
        // this binding creates, so that method does not branch on it.
        mCallback204 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which executeBindings treats as a full rebind and uses to
                // reinstall the open-button listener.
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
        // Variable id 1 is the click variable; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.CollectionFileFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.CollectionFileFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0 records a handler change; executeBindings has no branch for it because the
            // handler is read when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that bindable property 1, the click handler, has changed.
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
        synchronized(this) {
            // Copying and clearing under one lock means a setClick that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.CollectionFileFragment.ProxyClick click = mClick;
        // Runs only on a full rebind: after setClick alone the flags are 0x1, and 0x1 & 0x2 is 0,
        // so the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fileOpenBtn.setOnClickListener(mCallback204);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.profile.CollectionFileFragment.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;

        // With no handler set, a click is ignored instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onOpenClick();
        }
    }

    // bit 0 (0x1L): click changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
