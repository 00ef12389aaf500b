/*
 * Connects the truth home layout's four clickable views to a TruthHomeFragment.ProxyClick handler.
 * The constructor collects eleven view slots via mapBindings, passes eight to the
 * FragmentTruthHomeBinding superclass and keeps the root and two ShapeTextViews itself. It then
 * creates four OnClickListener objects with ids 1 to 4 and calls invalidateAll. executeBindings
 * attaches the listeners when the pending bind runs. Each tap returns through
 * _internalCallbackOnClick, which picks a ProxyClick method by id and reads mClick at that moment.
 * mDirtyFlags, guarded by synchronizing on this, carries pending work between setters and
 * executeBindings.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentTruthHomeBindingImpl extends FragmentTruthHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are views with ids and no expressions; slots 0 to 4 are the root and the
        // tagged clickable views.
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
    private final android.view.View.OnClickListener mCallback245;
    private final android.view.View.OnClickListener mCallback246;
    private final android.view.View.OnClickListener mCallback243;
    private final android.view.View.OnClickListener mCallback244;

    public FragmentTruthHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTruthHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: bottomBtnGroup is slot 9,
        // titleView 6, titleViewGroup 5, truthAdContainer 8, truthAdContainerGroup 7, truthMenu 2,
        // truthMessage 1 and viewPager 10.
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
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        // truthMenu and truthMessage carry layout tags like the other clickable views, so theirs
        // are cleared too before setRootTag marks the root.
        this.truthMenu.setTag(null);
        this.truthMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback246 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback243 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback244 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Runs last so that all four listeners exist when the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one executeBindings checks before attaching listeners.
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
        // Variable id 1 is click; any other id is rejected with false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only 0x1, so a bind is scheduled but executeBindings leaves the listeners
            // alone. The new handler is still used because the callbacks read mClick at tap time.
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
            // The flags are read and cleared under the lock, so a setter running during binding
            // leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick click = mClick;

        // Example: after construction the flags are 0x2 and all four listeners are attached; after
        // a later setClick alone the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback245);
            this.mboundView4.setOnClickListener(mCallback246);
            this.truthMenu.setOnClickListener(mCallback244);
            this.truthMessage.setOnClickListener(mCallback243);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to handler methods: 1 to onTruthNoticeClick (truthMessage), 2 to
        // onTruthMenuClick (truthMenu), 3 to onCreateTruthClick (slot 3 view) and 4 to
        // onQuestionTruthClick (slot 4 view). An id outside these cases does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick click = mClick;


                // With no handler set, the tap is ignored instead of throwing; the same null check
                // guards each case.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onCreateTruthClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onQuestionTruthClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTruthNoticeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTruthMenuClick();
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
