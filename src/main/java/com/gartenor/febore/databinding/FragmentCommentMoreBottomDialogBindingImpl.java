/*
 * Locates the root FrameLayout, four clickable text views and three LinearLayout groups, and
 * routes taps on the text views to the ProxyClick stored in mClick. Each of the four listeners
 * wraps this object with its own source id, and _internalCallbackOnClick turns that id into a call
 * on the handler. mDirtyFlags records pending work under the object lock: bit 0x1 marks a new
 * click handler and bit 0x2 a full invalidation. executeBindings clears the flags and attaches the
 * listeners only on a full invalidation. Handlers are read at tap time, so replacing mClick needs
 * no listener rebinding.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentCommentMoreBottomDialogBindingImpl extends FragmentCommentMoreBottomDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 5 to 7 of the bindings array; slots 0 to 4 are filled
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group1, 5);
        sViewsWithIds.put(R.id.group2, 6);
        sViewsWithIds.put(R.id.group3, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public FragmentCommentMoreBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root, four tagged views and the three id-mapped
        // groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommentMoreBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        // Sets the full-invalidation flag so the first executeBindings attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so other pending bits are replaced; 0x2
                // alone already makes every binding run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag is set, including right after construction and
            // after setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares; any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only marks the handler as changed; this bit alone makes executeBindings do nothing,
            // since the listeners read mClick when tapped.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the click property that it changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change made during execution
            // sets new bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click = mClick;
        // Runs only on a full invalidation: flags of 0x1 after setClick skip this block, while
        // flags of 0x2 after invalidateAll attach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is read at tap time, so a tap before setClick, or after setting
                // null, does nothing.
                com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click = mClick;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    // The first text view reports item index 0; the second and third report 1 and
                    // 2.
                    Click.onItemClick(0);
                }
                break;
            }
            case 4: {
                com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click = mClick;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    // A tap on the ShapeTextView calls the dismiss handler instead of selecting an
                    // item.
                    Click.onDismissClick();
                }
                break;
            }
            case 2: {
                com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click = mClick;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onItemClick(1);
                }
                break;
            }
            case 3: {
                com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog.ProxyClick Click = mClick;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onItemClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
