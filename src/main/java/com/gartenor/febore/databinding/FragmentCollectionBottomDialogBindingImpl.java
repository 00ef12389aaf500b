/*
 * Concrete binding for the collection bottom dialog: it maps six views, gives four text views
 * click listeners on the first pass, and forwards each click to the current click proxy.
 * invalidateAll and setClick set bits in a 64-bit dirty mask and request a rebind. executeBindings
 * consumes the mask and installs the listeners only when bit 0x2 is present. Each listener carries
 * a source number, and _internalCallbackOnClick maps 1 to 4 onto resend, edit label, delete and
 * cancel. It reads mClick at click time, so a proxy set later is still used.
 */
package com.gartenor.febore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentCollectionBottomDialogBindingImpl extends FragmentCollectionBottomDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the bottom group is found by ID, at slot 5. Slot 0 is the root and slots 1 to 4 are
        // located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_group, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 2 view, wired to onEditLabelClick through listener 2; slot 1 above it goes to
     * onReSendClick.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Slot 3 view, wired to onDeleteClick through listener 3.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Slot 4 view, wired to onCancelClick through listener 4.
     */
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback294;
    /**
     * The source number each listener receives at construction decides which handler runs; the
     * field it is stored in does not.
     */
    private final View.OnClickListener mCallback292;
    private final View.OnClickListener mCallback293;
    private final View.OnClickListener mCallback291;

    public FragmentCollectionBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per view with an ID or binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields, consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags on the tag-located views, slots 0 to 4, are cleared once mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback294 = new OnClickListener(this, 4);
        mCallback292 = new OnClickListener(this, 2);
        mCallback293 = new OnClickListener(this, 3);
        mCallback291 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, the listener bit in this binding. The click bit
                // here is 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including 0x1 from setClick, until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted; other IDs return false. A value of the wrong type fails
        // with ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 records the click change. executeBindings does not re-wire listeners for it,
            // because the handlers look up mClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so bits set while binding runs wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick click = mClick;

        // True on the first pass and after invalidateAll. A setClick alone leaves the listeners as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback291);
            this.mboundView2.setOnClickListener(mCallback292);
            this.mboundView3.setOnClickListener(mCallback293);
            this.mboundView4.setOnClickListener(mCallback294);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null proxy turns any click into a no-op, and an unknown sourceId matches no case.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the slot 1 view through listener 1.
                    click.onReSendClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onEditLabelClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onDeleteClick();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.CollectionBottomDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the slot 4 ShapeTextView through listener 4.
                    click.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
