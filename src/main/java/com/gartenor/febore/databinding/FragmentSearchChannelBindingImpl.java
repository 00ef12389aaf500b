/*
 * Binds the channel search screen to a SearchChannelViewModel. The query text goes both ways
 * between searchContentEt and the view model's searchContent, the clear image's visibility follows
 * isShowSearchClearIv, and two clicks go to a ProxyClick handler. Setters and observable callbacks
 * OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears those bits and updates only the views they cover. A list layout included at slot 4 is
 * bound separately when present.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;
import com.gartenor.febore.ui.model.search.SearchChannelViewModel;

public class FragmentSearchChannelBindingImpl extends FragmentSearchChannelBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 of the mapBindings array are found by view id, and slots 0 to 4 hold the
        // bound views, so the casts in the private constructor depend on these numbers.
        sViewsWithIds.put(R.id.searchTitleView, 5);
        sViewsWithIds.put(R.id.searchChannel_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the included list layout at slot 4; it stays null when that slot holds no view.
     */
    @Nullable
    private final com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback178;
    private final View.OnClickListener mCallback177;

    public FragmentSearchChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the slot array, one more than the highest index (6) that is cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of watched observables: local id 0 is searchContent and local id 1 is
        // isShowSearchClearIv.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.selsavel.tools.weight.title.TitleView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included layout is bound only when mapBindings found a view for slot 4, so any use
        // of mboundView01 must allow null.
        this.mboundView01 = (bindings[4] != null) ? com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.searchContentEt.setTag(null);
        this.searchTitleCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new OnClickListener(this, 2);
        // Source ids for _internalCallbackOnClick: mCallback177 is id 1 (clear image) and
        // mCallback178 is id 2 (cancel text).
        mCallback177 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside every mask in executeBindings (0x19, 0x1a and 0x10), so
                // this single bit re-reads both observables and reattaches listeners. It also
                // replaces the all-ones start value.
                mDirtyFlags = 0x10L;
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
        // Ids 1 (click) and 3 (view model) are the ids announced by the setters below. Any other
        // id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.search.SearchChannelFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((SearchChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchChannelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask, because the click wrappers read mClick at click time, so a
            // new handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model re-reads both fields and
            // moves the observable registrations to them. With null, the text is set from null and
            // the clear image gets visibility 0, which is View.VISIBLE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is searchContent and 1 is isShowSearchClearIv, the same ids given to
        // updateRegistration; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContent((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSearchClearIv((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(com.selsavel.tools.observable.StringObservableField ViewModelSearchContent, int fieldId) {
        // Field id 0 stands for a change of the whole observable; other property ids mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSearchClearIv(androidx.databinding.ObservableInt ViewModelIsShowSearchClearIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while the views are being updated are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.search.SearchChannelFragment.ProxyClick click = mClick;
        java.lang.String viewModelSearchContentGet = null;
        com.selsavel.tools.observable.StringObservableField viewModelSearchContent = null;
        int viewModelIsShowSearchClearIvInt0 = 0;
        androidx.databinding.ObservableInt viewModelIsShowSearchClearIv = null;
        SearchChannelViewModel viewModel = mViewModel;

        // 0x1b combines both observable bits, the view-model bit 0x8 and the full-rebind bit 0x10;
        // only the click bit 0x4 is absent.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a text change sets 0x1. Then 0x1 & 0x19 is nonzero but 0x1 & 0x1a is zero,
            // so only the text is re-read and only searchContentEt is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchContent
                        viewModelSearchContent = viewModel.getSearchContent();
                    }
                    // Re-registering under local id 0 drops the listener on any earlier
                    // searchContent object, so a replaced view model stops driving this screen.
                    updateRegistration(0, viewModelSearchContent);


                    if (viewModelSearchContent != null) {
                        // read viewModel.searchContent.get()
                        viewModelSearchContentGet = viewModelSearchContent.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSearchClearIv
                        viewModelIsShowSearchClearIv = viewModel.isShowSearchClearIv();
                    }
                    updateRegistration(1, viewModelIsShowSearchClearIv);


                    if (viewModelIsShowSearchClearIv != null) {
                        // read viewModel.isShowSearchClearIv.get()
                        viewModelIsShowSearchClearIvInt0 = viewModelIsShowSearchClearIv.get();
                    }
            }
        }
        // The listeners never change, so they are attached only during a full rebind. The text
        // watcher carries the inverse listener that writes edits back into the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback177);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchContentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchContentEtandroidTextAttrChanged);
            this.searchTitleCancel.setOnClickListener(mCallback178);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The observable's int goes to setVisibility unchanged, so it must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelIsShowSearchClearIvInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText ignores text equal to what is already shown. This
            // ends the loop between this line and the inverse listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchContentEt, viewModelSearchContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContent
        flag 1 (0x2L): viewModel.isShowSearchClearIv
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local before testing it, so a handler swapped on another
        // thread between the check and the call cannot cause a null call. A click with no handler
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.search.SearchChannelFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onClearClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.search.SearchChannelFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onCloseClick();
                }
                break;
            }
        }
    }
    /**
     * Reads the EditText's current string and stores it into viewModel.searchContent. When the
     * view model or that field is null, the edit is not kept anywhere. Because local id 0 watches
     * the same field, a notification from it schedules a rebind whose setText skips the unchanged
     * text.
     */
    private InverseBindingListener searchContentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchContent.get()
            //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchContentEt);
            // localize variables for thread safety
            // viewModel.searchContent
            com.selsavel.tools.observable.StringObservableField viewModelSearchContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchChannelViewModel viewModel = mViewModel;
            // viewModel.searchContent != null
            boolean viewModelSearchContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchContent = viewModel.getSearchContent();

                viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
                if (viewModelSearchContentJavaLangObjectNull) {
                    viewModelSearchContent.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
