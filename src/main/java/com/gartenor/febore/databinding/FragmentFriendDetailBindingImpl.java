/*
 * Binds the friend detail layout. The constructor locates fifteen views through mapBindings,
 * passes the fourteen in slots 1 to 14 to the parent binding class, and wraps six clickable views
 * in numbered OnClickListener callbacks. Those callbacks all lead into _internalCallbackOnClick,
 * which reads the current mClick at click time and calls one ProxyClick method chosen by the
 * callback number. Listeners are attached in executeBindings only when the all-views flag 0x4 is
 * dirty, which invalidateAll sets during construction, so setClick does not need to reattach them.
 * mDirtyFlags is shared state, and every method that reads or writes it does so under
 * synchronized(this).
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentFriendDetailBindingImpl extends FragmentFriendDetailBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 7 to 14 of the bindings array. Slots 0 to 6 hold the root
        // and the six clickable views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.friendHome_titleView, 7);
        sViewsWithIds.put(R.id.smartRefreshLayout, 8);
        sViewsWithIds.put(R.id.friendHome_avatar, 9);
        sViewsWithIds.put(R.id.friendHome_remarkNickname, 10);
        sViewsWithIds.put(R.id.friendHome_id, 11);
        sViewsWithIds.put(R.id.friendHome_sex_age_address, 12);
        sViewsWithIds.put(R.id.friendHome_nickname, 13);
        sViewsWithIds.put(R.id.friendHome_sign, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    @Nullable
    private final android.view.View.OnClickListener mCallback219;

    public FragmentFriendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFriendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[3]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.selsavel.tools.weight.title.TitleView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find slots 0 to 6; once the views are held in
        // fields the tags are no longer needed.
        this.friendHomeAddFriend.setTag(null);
        this.friendHomeChat.setTag(null);
        this.friendHomeFollow.setTag(null);
        this.friendHomeItemLayoutDynamic.setTag(null);
        this.friendHomeItemLayoutGroupName.setTag(null);
        this.friendHomeItemLayoutRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // listeners
        mCallback217 = new OnClickListener(this, 1);
        mCallback221 = new OnClickListener(this, 5);
        mCallback222 = new OnClickListener(this, 6);
        mCallback220 = new OnClickListener(this, 4);
        mCallback218 = new OnClickListener(this, 2);
        mCallback219 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Only 0x4, the all-views flag, is
                // set, and that is the flag executeBindings checks before attaching listeners.
                mDirtyFlags = 0x4L;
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
            setClick((com.gartenor.febore.ui.view.home.FriendDetailFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.friend.FriendHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.FriendDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click flag dirty and notifies observers of property 1. executeBindings
            // does not act on 0x1: the listeners read mClick when a click happens, so a new
            // ProxyClick takes effect without reattaching them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.friend.FriendHomeViewModel ViewModel) {
        // Only stores the view model. No flag is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the parent constructor was
        // given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change made after this point starts
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.home.FriendDetailFragment.ProxyClick click = mClick;

        // Only the all-views flag attaches listeners. For example, after setClick alone dirtyFlags
        // is 0x1, 0x1 & 0x4 is 0, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendHomeAddFriend.setOnClickListener(mCallback221);
            this.friendHomeChat.setOnClickListener(mCallback220);
            this.friendHomeFollow.setOnClickListener(mCallback222);
            this.friendHomeItemLayoutDynamic.setOnClickListener(mCallback219);
            this.friendHomeItemLayoutGroupName.setOnClickListener(mCallback218);
            this.friendHomeItemLayoutRemark.setOnClickListener(mCallback217);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClick at click time, so the listener always uses the latest ProxyClick. When it
        // is null the click is ignored, as is any number outside 1 to 6.
        com.gartenor.febore.ui.view.home.FriendDetailFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    click.onAddFriendRemarkClick();
                    break;
                }
                case 5: {
                    click.onAddFriendClick();
                    break;
                }
                case 6: {
                    click.onFollowClick();
                    break;
                }
                case 4: {
                    click.onFriendChatClick();
                    break;
                }
                case 2: {
                    click.onSwitchFriendGroupClick();
                    break;
                }
                case 3: {
                    click.onDynamicClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
