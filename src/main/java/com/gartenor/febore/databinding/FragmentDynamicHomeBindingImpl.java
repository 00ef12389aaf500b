/*
 * Binds the fragment_dynamic_home layout: it finds the views, stores them in the base-class
 * fields, and routes clicks on addFriend, tvFollow and toChat to the current ProxyClick handler.
 * In mDirtyFlags, bit 0x1 marks a click change and bit 0x2 the full refresh set by invalidateAll;
 * setters set bits and request a rebind, and executeBindings takes and clears them. Each click
 * reads mClick when it happens, so listeners are attached once, on the first full pass, and a new
 * handler needs no reattaching.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;

public class FragmentDynamicHomeBindingImpl extends FragmentDynamicHomeBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings; e.g.
        // R.id.userAvatar goes to slot 4, which the constructor passes on as userAvatar. Slots 0
        // to 3 (root, addFriend, tvFollow, toChat) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userAvatar, 4);
        sViewsWithIds.put(R.id.userSex, 5);
        sViewsWithIds.put(R.id.userNickName, 6);
        sViewsWithIds.put(R.id.userFansGroup, 7);
        sViewsWithIds.put(R.id.tv_fans, 8);
        sViewsWithIds.put(R.id.userSign, 9);
        sViewsWithIds.put(R.id.backBtn, 10);
        sViewsWithIds.put(R.id.editUserBtn, 11);
        sViewsWithIds.put(R.id.settingBtn, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.bottomGroup, 15);
        sViewsWithIds.put(R.id.toChatText, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public FragmentDynamicHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.selsavel.tools.weight.shape.ShapeLinearLayout) bindings[3]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2]
            , (com.selsavel.base.widget.image.SquareImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Clears the tags of the views in slots 0 to 3, the ones without an entry in
        // sViewsWithIds.
        this.addFriend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toChat.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback100 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // only the 0x2 bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts
                // only on 0x2.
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
        // Variable id 1 is the same id that setClick reports to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks only the 0x1 bit, which does not reattach listeners; each click reads mClick
            // when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the base is 0), so
        // nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick click = mClick;

        // Only the full refresh attaches listeners; a pass caused by setClick alone leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addFriend.setOnClickListener(mCallback100);
            this.toChat.setOnClickListener(mCallback102);
            this.tvFollow.setOnClickListener(mCallback101);
        }
    }
    /**
     * Dispatches on the listener's number; while no handler is set, a click is ignored rather than
     * throwing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onGreetingsClick();
                }
                break;
            }
            case 1: {
                com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onAddFriendClick();
                }
                break;
            }
            case 2: {
                com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onAttentionClick();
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
