/*
 * Concrete binding for the channel user home layout: it maps sixteen views out of the inflated
 * hierarchy, wires three click listeners on the first pass, and forwards each click to the current
 * click proxy. A 64-bit dirty mask coordinates the work. invalidateAll and setClick set bits and
 * request a rebind, and executeBindings later consumes the mask and acts on the bits it finds.
 * Each listener carries a source number that routes back into _internalCallbackOnClick, which
 * reads mClick at click time, so a proxy set after binding still receives clicks.
 */
package com.gartenor.febore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentChannelUserHomeBindingImpl extends FragmentChannelUserHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, and slots 1 to
        // 3 are absent because those views are located by tag instead of by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friendHome_titleView, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.friendHome_avatar, 6);
        sViewsWithIds.put(R.id.friendHome_remarkNickname, 7);
        sViewsWithIds.put(R.id.friendHome_id, 8);
        sViewsWithIds.put(R.id.friendHome_sex_age_address, 9);
        sViewsWithIds.put(R.id.friendHome_nickname, 10);
        sViewsWithIds.put(R.id.friendHome_sign, 11);
        sViewsWithIds.put(R.id.channel_user_setting, 12);
        sViewsWithIds.put(R.id.itemLayout_add_manager, 13);
        sViewsWithIds.put(R.id.itemLayout_add_block_group, 14);
        sViewsWithIds.put(R.id.itemLayout_add_block, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback278;
    private final View.OnClickListener mCallback279;
    private final View.OnClickListener mCallback280;

    public FragmentChannelUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 sizes the bindings array, one slot per view with an ID or binding tag, indices 0
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChannelUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange ignoring every
        // change. Each cast must match the view type at that index in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (com.selsavel.tools.weight.title.TitleView) bindings[4]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[13]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[2]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Clears the tags on the views located by tag, slots 0 to 3, once they have been mapped.
        this.friendHomeAddFriend.setTag(null);
        this.itemLayoutRemove.setTag(null);
        this.itemLayoutSilent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback278 = new OnClickListener(this, 1);
        mCallback279 = new OnClickListener(this, 2);
        mCallback280 = new OnClickListener(this, 3);
        // Sets the initial dirty state so that the first executeBindings installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, leaving only bit 0x4, the bit
                // executeBindings tests before installing listeners. During construction this
                // overwrites the all-ones field initialiser.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears the mask. This includes the
            // click bit 0x1, which executeBindings does not act on.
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
            setClick((com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick) variable);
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
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit, then notifies observers of property 1 and requests a rebind.
            // The listeners read mClick at click time, so no view needs re-wiring for a new proxy.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.friend.FriendHomeViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind; with zero local
        // fields nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the same lock the setters use. A bit set while
            // binding runs therefore survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick click = mClick;

        // Only the 0x4 bit from invalidateAll installs the listeners, so this happens on the first
        // pass and after any later invalidateAll, not after setClick.
        if ((dirtyFlags & 0x4L) != 0) {

            this.friendHomeAddFriend.setOnClickListener(mCallback280);
            this.itemLayoutRemove.setOnClickListener(mCallback279);
            this.itemLayoutSilent.setOnClickListener(mCallback278);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener when it was created, and an unknown
        // number matches no case. In every case a null proxy turns the click into a no-op rather
        // than throwing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the silent item in slot 1, through listener 1.
                    click.onAddSilentClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the remove item in slot 2, through listener 2.
                    click.onRemoveClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.ChannelUserHomeFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Reached from the add-friend view in slot 3, through listener 3.
                    click.onAddFriendClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
