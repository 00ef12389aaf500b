/*
 * Binds the sign-result fragment layout to a click handler. The constructor takes eight views out
 * of the inflated tree. It gives seven of them a click forwarder tagged with a source number, then
 * marks the binding dirty so the framework later runs executeBindings. That pass attaches the
 * forwarders, and each tap lands in _internalCallbackOnClick, which reads the current mClick and
 * calls its dismiss or watch-ad action. mDirtyFlags, guarded by synchronized(this), carries
 * pending work between setClick, invalidateAll and executeBindings.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSignResultBindingImpl extends FragmentSignResultBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table, so mapBindings finds all eight views through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback269;
    private final android.view.View.OnClickListener mCallback267;
    private final android.view.View.OnClickListener mCallback268;
    private final android.view.View.OnClickListener mCallback265;
    private final android.view.View.OnClickListener mCallback266;
    private final android.view.View.OnClickListener mCallback270;
    private final android.view.View.OnClickListener mCallback271;

    public FragmentSignResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per tagged view; the slot index decides which cast below receives it,
        // and slot 0 is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was needed only to locate the view during mapping; clearing it leaves the view's
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback269 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback267 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback268 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback265 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback266 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback270 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback271 = new com.gartenor.febore.generated.callback.OnClickListener(this, 7);
        // Runs last because the rebind it schedules attaches the forwarders created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and a pending 0x1 is
                // simply absorbed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still queued; executeBindings zeroes the flags when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false, and a
        // value of the wrong class fails the cast.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.gold.SignResultFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.gold.SignResultFragment.ProxyClick Click) {
        // Sets bit 0x1, but executeBindings acts only on 0x2, so a new handler does not re-attach
        // listeners. It still takes effect because each tap reads mClick afresh, and null turns
        // every tap into a no-op.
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
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setClick arriving mid-pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.gold.SignResultFragment.ProxyClick click = mClick;
        // Only the 0x2 bit from invalidateAll attaches listeners, so the first pass after
        // construction wires them, and a pass caused by setClick alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback265);
            this.mboundView2.setOnClickListener(mCallback266);
            this.mboundView3.setOnClickListener(mCallback267);
            this.mboundView4.setOnClickListener(mCallback268);
            this.mboundView5.setOnClickListener(mCallback269);
            this.mboundView6.setOnClickListener(mCallback270);
            this.mboundView7.setOnClickListener(mCallback271);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.gold.SignResultFragment.ProxyClick click = mClick;



        // sourceId is the index of the tapped view. For example, a tap on mboundView6 arrives as 6
        // and is the only case that calls onWatchAdClick, while 1 to 5 and 7 call onDismissClick.
        // Every case does nothing when the handler captured above is null.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onDismissClick();
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onWatchAdClick();
                }
                break;
            }
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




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
