/*
 * Wires the select-sex layout's four clickable views to the click handler. The constructor
 * collects the five bound views, creates one click listener per source id and marks everything
 * dirty. executeBindings then attaches those listeners once it sees the full-invalidate bit. Each
 * listener routes back into _internalCallbackOnClick, which reads mClick at click time, so a later
 * handler takes effect without reattaching anything; mDirtyFlags, guarded by synchronizing on
 * this, is the state the setters and the rebind pass share.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.generated.callback.OnClickListener;
import com.gartenor.febore.ui.view.dynamic.DynamicSelectSexFragment;

public class FragmentDynamicSelectSexBindingImpl extends FragmentDynamicSelectSexBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private final View.OnClickListener mCallback302;
    private final View.OnClickListener mCallback303;
    private final View.OnClickListener mCallback300;
    private final View.OnClickListener mCallback301;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDynamicSelectSexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five bound views into an array indexed 0 to 4; no
        // included layouts or id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicSelectSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.watchSex1.setTag(null);
        this.watchSex2.setTag(null);
        this.watchSex3.setTag(null);
        setRootTag(root);
        // click callbacks, told apart by their source id
        mCallback302 = new OnClickListener(this, 3);
        mCallback303 = new OnClickListener(this, 4);
        mCallback300 = new OnClickListener(this, 1);
        mCallback301 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, the one executeBindings tests before attaching listeners; the
            // click bit 0x1 is not needed because listeners read mClick when clicked.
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
        // Variable id 1 is the click handler; any other id is left alone and reported as not set
        // by returning false.
        if (1 == variableId) {
            setClick((DynamicSelectSexFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable DynamicSelectSexFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the handler change; executeBindings tests only 0x2, so this rebind
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicSelectSexFragment.ProxyClick Click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setOnClickListener(mCallback303);
            this.watchSex1.setOnClickListener(mCallback300);
            this.watchSex2.setOnClickListener(mCallback301);
            this.watchSex3.setOnClickListener(mCallback302);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // watchSex3 (id 3) reports index 0, while watchSex1 and watchSex2 report 1 and 2;
            // every case does nothing when no handler is set.
            case 3: {
                DynamicSelectSexFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onSelectSexClick(0);
                }
                break;
            }
            // mboundView4 (id 4) asks the handler to dismiss instead of choosing a value.
            case 4: {
                DynamicSelectSexFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onSetDismissClick();
                }
                break;
            }
            case 1: {
                DynamicSelectSexFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onSelectSexClick(1);
                }
                break;
            }
            case 2: {
                DynamicSelectSexFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onSelectSexClick(2);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a field count of 0, so nothing is observed and no field change asks
        // for a rebind.
        return false;
    }

}
