/*
 * Connects the views of the truth home layout to a TruthHomeActivity.ProxyClick handler. The
 * constructor places the layout's views into an 11-entry array and keeps the root and two
 * ShapeTextViews itself. It then builds four click listeners tagged 1 to 4 and calls
 * invalidateAll, which queues a binding pass in which executeBindings attaches the listeners. Each
 * click comes back through _internalCallbackOnClick, which reads mClick at that moment, so
 * setClick may come before or after the first pass. mDirtyFlags is the shared state and is only
 * touched inside synchronized(this).
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class ActivityTruthHomeBindingImpl extends ActivityTruthHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array, so slots 5 to 10 hold these six
        // views; for example R.id.viewPager lands in bindings[10], which the constructor casts to
        // ViewPager2, while slots 0 to 4 are the views this class tags and wires itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleViewGroup, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.truthAdContainerGroup, 7);
        sViewsWithIds.put(R.id.truthAdContainer, 8);
        sViewsWithIds.put(R.id.bottomBtnGroup, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView3;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback171;
    private final View.OnClickListener mCallback172;

    public ActivityTruthHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTruthHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.selsavel.tools.weight.title.TitleView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the two ShapeTextViews have their tags cleared once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.truthMenu.setTag(null);
        this.truthMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback174 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback171 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback172 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Must follow listener creation, since the binding pass it requests reads the four
        // listener fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x2, which is the bit executeBindings tests
                // before attaching listeners.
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
        // Id 1 is the only variable accepted; any other id leaves state unchanged and returns
        // false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the new handler, but executeBindings never tests it, because
            // listeners read mClick when clicked and need no reattaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setClick during this pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity.ProxyClick Click = mClick;
        // Example: after the constructor the flags are 0x2, so the listeners are set; a later
        // setClick yields 0x1 only and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView3.setOnClickListener(mCallback173);
            this.mboundView4.setOnClickListener(mCallback174);
            this.truthMenu.setOnClickListener(mCallback172);
            this.truthMessage.setOnClickListener(mCallback171);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity.ProxyClick Click = mClick;
        // click != null
        boolean Click1 = false;



        // Ids map as 1 truthMessage to onTruthNoticeClick, 2 truthMenu to onTruthMenuClick, 3
        // mboundView3 to onCreateTruthClick and 4 mboundView4 to onQuestionTruthClick; with no
        // handler set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                Click1 = (Click) != (null);
                if (Click1) {


                    Click.onTruthNoticeClick();
                }
                break;
            }
            case 2: {
                // click != null
                Click1 = (Click) != (null);
                if (Click1) {


                    Click.onTruthMenuClick();
                }
                break;
            }
            case 3: {
                // click != null
                Click1 = (Click) != (null);
                if (Click1) {


                    Click.onCreateTruthClick();
                }
                break;
            }
            case 4: {
                // click != null
                Click1 = (Click) != (null);
                if (Click1) {


                    Click.onQuestionTruthClick();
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
