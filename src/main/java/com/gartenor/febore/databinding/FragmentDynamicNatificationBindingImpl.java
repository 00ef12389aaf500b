/*
 * Binds the fragment_dynamic_natification layout: it pulls the views out of the mapped bindings
 * array, binds the included layout in slot 4 when it is present, and sends clicks on three
 * BannerViews to the current handler as onTypeClick, with a fixed argument per view. Listeners are
 * attached once, on the full refresh marked by bit 0x2 of mDirtyFlags. Each one reads mClick when
 * clicked, so setClick only marks bit 0x1 and nothing needs reattaching.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.image.BannerView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;
import com.gartenor.febore.ui.view.dynamic.DynamicNotificationFragment.ProxyClick;

public class FragmentDynamicNatificationBindingImpl extends FragmentDynamicNatificationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only titleView is found by id, into slot 5; slots 0 to 4 have no entry here, and slot 4
        // holds the included layout's root.
        sViewsWithIds.put(R.id.titleView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeSmartRecyclerViewBinding mboundView01;
    @NonNull
    private final BannerView mboundView1;
    @NonNull
    private final BannerView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback210;
    @Nullable
    private final View.OnClickListener mCallback211;
    @Nullable
    private final View.OnClickListener mCallback209;

    public FragmentDynamicNatificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicNatificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes bannerHug; slots 1 and 2, also BannerViews, are kept only in this class
        // as mboundView1 and mboundView2.
        super(bindingComponent, root, 0
            , (BannerView) bindings[3]
            , (TitleView) bindings[5]
            );
        this.bannerHug.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object childView4 = bindings[4];
        // The include is optional here: an empty slot leaves mboundView01 null instead of failing.
        this.mboundView01 = childView4 != null ? IncludeSmartRecyclerViewBinding.bind((View) childView4) : null;
        this.mboundView1 = (BannerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BannerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new OnClickListener(this, 2);
        mCallback211 = new OnClickListener(this, 3);
        mCallback209 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with the 0x2 bit so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1 bit, which executeBindings does
                // not act on anyway.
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
            setClick((ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ProxyClick Click) {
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
            // Takes and clears the flags under the lock; bits set after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProxyClick click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
            this.bannerHug.setOnClickListener(mCallback211);
            this.mboundView1.setOnClickListener(mCallback209);
            this.mboundView2.setOnClickListener(mCallback210);
        }
    }
    /**
     * Each case passes its own fixed value: mboundView1 gives onTypeClick(1), mboundView2 gives 2
     * and bannerHug gives 4; nothing happens while no handler is set.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTypeClick(2);
                }
                break;
            }
            case 3: {
                ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTypeClick(4);
                }
                break;
            }
            case 1: {
                ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onTypeClick(1);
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
