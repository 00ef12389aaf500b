/*
 * Implements the logout-hint binding. It maps four views, attaches two click listeners on a
 * full-refresh pass, and forwards each click by numeric id to the click handler. No observable
 * fields are watched, so only setClick and invalidateAll set dirty bits. Views change only when
 * the full-refresh bit 0x2 is set; setClick's bit 0x1 updates nothing and takes effect when the
 * next click reads mClick.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentLogoutHintBindingImpl extends FragmentLogoutHintBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // logoutHintPhone is found by its view id and stored at index 3; the other three views are
        // placed by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoutHintPhone, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback318;
    @Nullable
    private final android.view.View.OnClickListener mCallback317;
    // Instance Invalidated
    private long mDirtyFlags = -1L;

    public FragmentLogoutHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers indexes 0 to 3, with index 3 filled from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLogoutHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        // Only the views taken from indexes 0 to 2 have their tags cleared; logoutHintPhone keeps
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback318 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback317 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 from setClick is replaced by the
                // full-refresh bit.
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
        // Id 1 is the only variable here. Any other id returns false without changes, and a wrong
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.LogoutHintFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.LogoutHintFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler updates no view; clicks
            // read mClick when they arrive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no slot can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.LogoutHintFragment.ProxyClick click = mClick;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on the full refresh: mboundView1 gets id 1 and
            // mboundView2 gets id 2.
            this.mboundView1.setOnClickListener(mCallback317);
            this.mboundView2.setOnClickListener(mCallback318);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.LogoutHintFragment.ProxyClick click = mClick;



        // Id 1 calls onLogoutSignificance and id 2 calls onLogoutClick; both do nothing while
        // mClick is null, and any other id matches no case.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLogoutSignificance()

                    click.onLogoutSignificance();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLogoutClick()

                    click.onLogoutClick();
                }
                break;
            }
        }
    }
}
