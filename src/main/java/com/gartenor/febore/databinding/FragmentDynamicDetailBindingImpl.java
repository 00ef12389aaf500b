/*
 * Connects seven views of the dynamic detail layout to DynamicDetailFragment.ProxyClick. The
 * constructor gets the views through mapBindings: tagged views fill slots 0 to 9 and the five
 * views listed in sViewsWithIds fill slots 10 to 14. It then clears the tags, binds the included
 * layout in slot 9, and creates seven listeners with source ids 1 to 7. invalidateAll sets bit
 * 0x2, so the first executeBindings attaches the listeners. Clicks then reach
 * _internalCallbackOnClick, which maps the source id to a ProxyClick method and uses the handler
 * current at that moment.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentDynamicDetailBindingImpl extends FragmentDynamicDetailBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take the slots after the tagged ones: 10 titleView, 11 headNickname, 12
        // headMore, 13 commentViewGroup, 14 commentView; the constructor's casts read these same
        // indices.
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.headNickname, 11);
        sViewsWithIds.put(R.id.headMore, 12);
        sViewsWithIds.put(R.id.commentViewGroup, 13);
        sViewsWithIds.put(R.id.commentView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Binding for the included layout in slot 9, or null when that slot is empty.
     */
    @Nullable
    private final com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding mboundView41;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public FragmentDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 9 hold the tagged views and the include, and 10 to 14 hold the
        // sViewsWithIds entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order is 14 commentView, 13 commentViewGroup, 3 headAddLike, 1
        // headImageView, 2 headImageViewCircle, 12 headMore, 11 headNickname, 10 titleView, 6
        // tvComment, 8 tvHub, 7 tvThumbs; a mismatch with the layout would hand a view to the
        // wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.gartenor.febore.weight.CommentView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.selsavel.tools.weight.title.TitleView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mDirtyFlags = -1;
        // Binding tags are cleared only on the tagged views; the id-only views in slots 10 to 14
        // carry no binding tag.
        this.headAddLike.setTag(null);
        this.headImageView.setTag(null);
        this.headImageViewCircle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // The include is optional here: an empty slot 9 leaves mboundView41 null instead of
        // calling bind.
        this.mboundView41 = (bindings[9] != null) ? com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView5 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvComment.setTag(null);
        this.tvHub.setTag(null);
        this.tvThumbs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.gartenor.febore.generated.callback.OnClickListener(this, 7);
        mCallback94 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback92 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback90 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 set in the constructor with only the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x1 after setClick, even though that bit needs no
        // view work.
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
        // Variable id 1 matches the id that setClick passes to notifyPropertyChanged; any other id
        // returns false without touching the binding.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Sets only bit 0x1, which executeBindings ignores; listeners already attached pick up the
        // new handler on their next click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // click
        com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick Click = mClick;

        // Listener wiring by source id: 1 headImageView, 2 headImageViewCircle, 3 headAddLike, 4
        // mboundView5, 5 tvComment, 6 tvThumbs, 7 tvHub; mboundView4, headMore, headNickname and
        // titleView get no listener.
        if ((dirtyFlags & 0x2L) != 0) {
                this.headAddLike.setOnClickListener(mCallback92);
                this.headImageView.setOnClickListener(mCallback90);
                this.headImageViewCircle.setOnClickListener(mCallback91);
                this.mboundView5.setOnClickListener(mCallback93);
                this.tvComment.setOnClickListener(mCallback94);
                this.tvHub.setOnClickListener(mCallback96);
                this.tvThumbs.setOnClickListener(mCallback95);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Cases follow the listener ids rather than numeric order; every case does nothing
            // while the handler is null, and an id outside 1 to 7 matches no case.
            case 7: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onHubClick();
                }
                break;
            }
            // Source id 5 comes from tvComment and calls onReplyScrollClick, while id 4 from
            // mboundView5 calls onReplyClick.
            case 5: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onReplyScrollClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onLikeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onAttentionClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onReplyClick();
                }
                break;
            }
            // Ids 1 and 2, from headImageView and headImageViewCircle, both call
            // onToUserHomeClick, so either image view triggers the same handler method.
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onToUserHomeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = (click) != (null);

                if (clickJavaLangObjectNull) {
                    click.onToUserHomeClick();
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
