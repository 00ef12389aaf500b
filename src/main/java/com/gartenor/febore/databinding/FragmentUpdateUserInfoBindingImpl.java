/*
 * Binds the clickable views of the user-info layout to a click proxy; there is no view model, so
 * no observable slots are registered. A full refresh (bit 0x2) attaches eight click listeners,
 * each holding a source id. _internalCallbackOnClick maps those ids to proxy methods and reads
 * mClick at click time, so replacing the proxy needs no view updates.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentUpdateUserInfoBindingImpl extends FragmentUpdateUserInfoBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expressions take slots 9 to 19; the constructor
        // passes most of them to the superclass as public fields.
        sViewsWithIds.put(R.id.linear_group1, 9);
        sViewsWithIds.put(R.id.iv_girl, 10);
        sViewsWithIds.put(R.id.iv_boy, 11);
        sViewsWithIds.put(R.id.tv_year, 12);
        sViewsWithIds.put(R.id.tv_month, 13);
        sViewsWithIds.put(R.id.tv_day, 14);
        sViewsWithIds.put(R.id.linear_group2, 15);
        sViewsWithIds.put(R.id.et_nickname, 16);
        sViewsWithIds.put(R.id.et_sign, 17);
        sViewsWithIds.put(R.id.linear_group3, 18);
        sViewsWithIds.put(R.id.updateInfoAvatar, 19);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeRelativeLayout mboundView7;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    // dirty flag bits
    private long mDirtyFlags = -1L;

    public FragmentUpdateUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: tagged views take slots 0 to 8 and the id table takes slots 9 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[18]
                , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.stvNext.setTag(null);
        this.updateInfoAddress.setTag(null);
        // Registers this binding on the root so that a later bind or lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 and 2 for mboundView1 and mboundView2 (sex choices), 3 for mboundView3
        // (date), 4 for updateInfoAddress, 5 for stvNext, 6 for mboundView6, 7 for mboundView7
        // (upload) and 8 for mboundView8.
        mCallback67 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback74 = new com.gartenor.febore.generated.callback.OnClickListener(this, 8);
        mCallback72 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback73 = new com.gartenor.febore.generated.callback.OnClickListener(this, 7);
        mCallback70 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        // Makes the first executeBindings attach all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and 0x1 is the click-proxy bit; only 0x2 leads to view
            // work.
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
        // Only variable id 1, the click proxy, belongs to this layout; any other id returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit just marks pending bindings; the
            // listeners pick up the new proxy at click time.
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
        // The mask is copied and cleared under the lock, so a setter that runs during binding
        // starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
        // The listener objects are final, so attaching them once on a full refresh is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
            this.mboundView2.setOnClickListener(mCallback68);
            this.mboundView3.setOnClickListener(mCallback69);
            this.mboundView6.setOnClickListener(mCallback72);
            this.mboundView7.setOnClickListener(mCallback73);
            this.mboundView8.setOnClickListener(mCallback74);
            this.stvNext.setOnClickListener(mCallback71);
            this.updateInfoAddress.setOnClickListener(mCallback70);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases are matched by source id, not by the order in which they are listed.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                // Clicks are dropped while no proxy is set.
                if (click != null) {
                    click.setOnSelectDateClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    // The argument says which sex option was clicked: 1 from mboundView1, 2 from
                    // mboundView2.
                    click.setOnSelectSexClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.setOnSelectSexClick(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.setOnUploadClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.setOnSelectAddressClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    // setOnNextClick gets 1 from stvNext, 2 from mboundView6 and 3 from
                    // mboundView8, so one proxy method tells the three next views apart.
                    click.setOnNextClick(3);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.setOnNextClick(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick click = mClick;
                if (click != null) {
                    // Source id 5 comes from stvNext, the view in slot 5 of the bindings array.
                    click.setOnNextClick(1);
                }
                break;
            }
        }
    }

}
