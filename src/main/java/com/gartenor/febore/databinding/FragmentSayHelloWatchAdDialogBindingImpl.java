/*
 * Connects four clickable views of the watch-ad dialog layout to the ProxyClick handler kept in
 * mClick. Construction maps the layout's views into an array by index, clears the mapping tags,
 * creates one listener per clickable view and schedules a first pass. That pass attaches the
 * listeners. Clicks then arrive in _internalCallbackOnClick, which reads mClick at that moment and
 * calls one of three handler methods; two of the views share one method. mDirtyFlags is read and
 * written while synchronized on the binding.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentSayHelloWatchAdDialogBindingImpl extends FragmentSayHelloWatchAdDialogBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // textView is found by id and placed in slot 5. Slots 0 to 4 hold the tagged views: the
        // root, watchCheckIv and three TextViews, so 6 slots are requested.
        sViewsWithIds.put(R.id.textView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The TextViews in slots 2 to 4 have no public field; they are kept here to receive click
     * listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Listener numbers are the sourceIds matched below: 1 goes on watchCheckIv, and 2, 3 and 4 go
     * on the TextViews from slots 2, 3 and 4.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSayHelloWatchAdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills the 6-slot array, tagged views by tag index
        // and textView by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSayHelloWatchAdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView comes from slot 5 and watchCheckIv from slot 1. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // watchCheckIv is one of the tagged views, so its mapping tag is cleared as well.
        this.watchCheckIv.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings checks before attaching listeners; overwriting
                // drops a pending 0x1, which alone changes nothing there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled and matches the id setClick sends to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets only 0x1, so listeners are not attached again; they read mClick at click time,
            // so the new handler serves the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags raised during the update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick click = mClick;
        // Only a full invalidation sets 0x2, as after construction; a pass triggered by setClick
        // alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.watchCheckIv.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number of the listener that fired; a number without a case does nothing.
        switch(sourceId) {
            // TextView in slot 3.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick click = mClick;



                // With no handler set, the click does nothing; every case has the same guard.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onDismissClick();
                }
                break;
            }
            // TextView in slot 4.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onSubmitClick();
                }
                break;
            }
            // watchCheckIv; case 2, the TextView in slot 2, calls the same method, so both views
            // lead to onShowAdHintClick.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onShowAdHintClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onShowAdHintClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
