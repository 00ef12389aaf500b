/*
 * Connects the profile screen's views to a ProfileFragment.ProxyClick handler. The constructor
 * resolves the view tree into a 27-slot array and keeps the views it needs. It then builds 18
 * click listeners, each tagged with an id from 1 to 18, and calls invalidateAll. The first
 * executeBindings pass, gated by dirty bit 0x2, puts those listeners on their views. A click
 * enters _internalCallbackOnClick, which reads mClick at that moment and forwards to one
 * ProxyClick method chosen by the id. mDirtyFlags is the state shared between setters and binding
 * passes, and every access to it holds the lock on this.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 19 to 26 of the bindings array for views found by id. Slots 0 to 18
     * hold the views that carry click bindings, which is why the array has 27 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 19);
        sViewsWithIds.put(R.id.profile_titleView, 20);
        sViewsWithIds.put(R.id.profile_nickname, 21);
        sViewsWithIds.put(R.id.profile_id, 22);
        sViewsWithIds.put(R.id.profile_detail, 23);
        sViewsWithIds.put(R.id.profile_sign, 24);
        sViewsWithIds.put(R.id.mine_point, 25);
        sViewsWithIds.put(R.id.mine_point_money, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N]. These views have no public field in
     * FragmentProfileBinding and only ever receive a click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView14;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView15;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView16;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView17;
    @NonNull
    private final com.selsavel.tools.weight.itemview.ItemLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each mCallbackN is built with id N minus 41, which is the case number it matches in
     * _internalCallbackOnClick. For example, mCallback47 carries 6, the onWatchVideoAdClick case.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback51;

    /**
     * mapBindings walks root and fills a 27-entry array from the binding tags and sViewsWithIds.
     * The private constructor below then takes its views out of that array by slot.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes no fields, which matches
        // onFieldChange always returning false. The remaining views become public fields of
        // FragmentProfileBinding by slot, for example slot 13 is the profilePoint CardView and
        // slot 2 is profileIdGroup.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (com.selsavel.tools.weight.title.TitleView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping, so the view's tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.selsavel.tools.weight.itemview.ItemLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.profileAvatar.setTag(null);
        this.profileAvatarCircle.setTag(null);
        this.profileIdGroup.setTag(null);
        this.profilePoint.setTag(null);
        // Registers this binding on the root view so that a later lookup of the root's binding
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 8);
        mCallback47 = new OnClickListener(this, 6);
        mCallback59 = new OnClickListener(this, 18);
        mCallback45 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 16);
        mCallback43 = new OnClickListener(this, 2);
        mCallback55 = new OnClickListener(this, 14);
        mCallback52 = new OnClickListener(this, 11);
        mCallback42 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 9);
        mCallback58 = new OnClickListener(this, 17);
        mCallback48 = new OnClickListener(this, 7);
        mCallback56 = new OnClickListener(this, 15);
        mCallback46 = new OnClickListener(this, 5);
        mCallback54 = new OnClickListener(this, 13);
        mCallback44 = new OnClickListener(this, 3);
        mCallback53 = new OnClickListener(this, 12);
        mCallback51 = new OnClickListener(this, 10);
        // Sets bit 0x2 so that the first executeBindings pass attaches all 18 listeners.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones from its initializer, and this call replaces it with exactly
     * 0x2. Dropping a pending 0x1 bit loses nothing, because executeBindings does no work for 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which means a binding pass has been requested but has not
     * yet cleared the flags.
     */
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
            setClick((com.gartenor.febore.ui.view.profile.ProfileFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.ProfileFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 1, the same id that setVariable accepts for the click handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock. A bit set by another thread during
        // the pass stays set and triggers the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.profile.ProfileFragment.ProxyClick click = mClick;

        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and after each
        // later invalidateAll. A pass triggered by setClick alone sees only 0x1 and attaches
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // View-to-handler routing: mboundView1, profileAvatar and profileAvatarCircle use ids
            // 1, 3 and 4, which all open the user home. profileIdGroup uses 2, which copies, and
            // profilePoint uses 13, the point manager.
            this.mboundView1.setOnClickListener(mCallback42);
            this.mboundView10.setOnClickListener(mCallback51);
            this.mboundView11.setOnClickListener(mCallback52);
            this.mboundView12.setOnClickListener(mCallback53);
            this.mboundView14.setOnClickListener(mCallback55);
            this.mboundView15.setOnClickListener(mCallback56);
            this.mboundView16.setOnClickListener(mCallback57);
            this.mboundView17.setOnClickListener(mCallback58);
            this.mboundView18.setOnClickListener(mCallback59);
            this.mboundView5.setOnClickListener(mCallback46);
            this.mboundView6.setOnClickListener(mCallback47);
            this.mboundView7.setOnClickListener(mCallback48);
            this.mboundView8.setOnClickListener(mCallback49);
            this.mboundView9.setOnClickListener(mCallback50);
            this.profileAvatar.setOnClickListener(mCallback44);
            this.profileAvatarCircle.setOnClickListener(mCallback45);
            this.profileIdGroup.setOnClickListener(mCallback43);
            this.profilePoint.setOnClickListener(mCallback54);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.ProfileFragment.ProxyClick click = mClick;



        switch(sourceId) {
            // Reached from mboundView1. Cases 3 and 4, from the two avatar views, call the same
            // method.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onUserHomeClick();
                }
                break;
            }
            // Reached from profileIdGroup.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCopyClick();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onUserHomeClick();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onUserHomeClick();
                }
                break;
            }
            // Cases 5 to 12 come from mboundView5 through mboundView12, in order. For example,
            // mboundView8 carries id 8 and reaches onWithdrawClick.
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onVipHomeClick();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onWatchVideoAdClick();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onPointClick();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onWithdrawClick();
                }
                break;
            }
            case 9: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onMineDynamicClick();
                }
                break;
            }
            case 10: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onMineFunnyClick();
                }
                break;
            }
            case 11: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onFavoriteClick();
                }
                break;
            }
            case 12: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onMineGiftClick();
                }
                break;
            }
            // Reached from the profilePoint card, not from a numbered bound view.
            case 13: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onPointManagerClick();
                }
                break;
            }
            // Cases 14 to 18 come from the ItemLayout views mboundView14 through mboundView18, so
            // mboundView18 reaches onSettingClick.
            case 14: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onWalletClick();
                }
                break;
            }
            case 15: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onServerClick();
                }
                break;
            }
            case 16: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onHelpClick();
                }
                break;
            }
            case 17: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onFeedbackClick();
                }
                break;
            }
            case 18: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSettingClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
