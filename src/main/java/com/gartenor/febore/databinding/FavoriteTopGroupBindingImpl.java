/*
 * Routes taps on six text views of a favourites header to one handler method, passing a number
 * from 1 to 6 that identifies which view was tapped. Construction maps seven tagged views, creates
 * one callback per text view with source ids 1 to 6, and requests a first pass. That full-rebind
 * pass attaches the callbacks, and each later tap resolves its source id in
 * _internalCallbackOnClick. Replacing the handler with setClick only flags a change, because the
 * callbacks read mClick at the moment of the tap.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the six type entries of the favourites header to onSearchTypeClick; the source id of each
 * entry is the collection type it searches (1 image/video, 2 link, 3 file, 4 chat, 5 location,
 * 6 voice).
 */
public class FavoriteTopGroupBindingImpl extends FavoriteTopGroupBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Both lookup tables are null, so all seven views are located through their binding tags and
     * none by resource id.
     */
    public FavoriteTopGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six type entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavoriteTopGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange returns
        // false for any notification.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The second argument is the source id that reaches _internalCallbackOnClick, so
        // mCallbackN is created with id N and lands in case N of the switch.
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        // mDirtyFlags is declared at the bottom, but field initializers run right after super(),
        // so it already holds all ones here; invalidateAll then narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards a pending 0x1 bit, which executeBindings
                // never tests anyway.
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
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 triggers a pass that changes nothing on screen; the six callbacks pick up
            // the new handler on their next tap.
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
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setClick during the pass
            // sets its bit again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are attached only when the full-rebind bit is present, that is, after
            // construction or an explicit invalidateAll.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // One read of mClick serves whichever case runs, so a handler swapped mid-tap cannot be
        // seen as half set.
        com.gartenor.febore.ui.view.profile.FavoriteFragment.ProxyClick click = mClick;

        switch(sourceId) {
            // Each case passes its own source id as the argument. For example, a tap on
            // mboundView3 fires mCallback3, created with id 3, which calls onSearchTypeClick(3);
            // any id outside 1 to 6 does nothing, as does a tap with no handler set.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(1);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(2);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(3);
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(4);
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(5);
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSearchTypeClick(6);
                }
                break;
            }
        }
    }

    // bit 0 (0x1L): click changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
