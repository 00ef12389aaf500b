/*
 * Keeps the search screen's views in step with a SearchViewModel and sends three clicks to a
 * ProxyClick handler. Setters and observable-field callbacks set bits in mDirtyFlags, which is
 * guarded by this instance's lock, and then ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock and pushes only the affected values into the views. Text
 * typed into searchContentEt flows back into the view model's searchContent through an inverse
 * listener. The click wrappers look up mClick only when a click arrives, so changing the handler
 * never touches a view.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at fixed slots
        // 7 to 10 of the array that mapBindings fills; slots 0 to 6 hold the bound views. The
        // private constructor's casts depend on these slot numbers, so a layout change that moves
        // a view must keep both in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTitleView, 7);
        sViewsWithIds.put(R.id.searchChannelRv, 8);
        sViewsWithIds.put(R.id.searchFriendRv, 9);
        sViewsWithIds.put(R.id.searchTitleHint, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image that clears the search: its click goes to source id 1, and its visibility follows
     * isShowSearchClearIv.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Container whose visibility follows isShowSearchTypeIv.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback305;
    private final View.OnClickListener mCallback306;
    private final View.OnClickListener mCallback304;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 11-slot array, one slot above the highest
        // index (10) used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to super is the number of observables this binding can watch, matching local
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.selsavel.tools.weight.title.TitleView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on bound views only served to locate them during mapBindings; clearing them
        // leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchContentEt.setTag(null);
        this.searchFriend.setTag(null);
        this.searchSmartRefreshLayout.setTag(null);
        this.searchTitleCancel.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that root
        // returns this same instance.
        setRootTag(root);
        // listeners
        mCallback305 = new OnClickListener(this, 2);
        // Source ids are fixed here: mCallback304 is id 1 (clear image), mCallback305 is id 2
        // (cancel text), mCallback306 is id 3 (friend search). The numbers in the field names are
        // not the ids that _internalCallbackOnClick switches on.
        mCallback306 = new OnClickListener(this, 3);
        mCallback304 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, no listeners or values are set on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full rebind, because every mask in
                // executeBindings (0x31, 0x32, 0x34 and 0x20) contains that bit. It also replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unconsumed bit means executeBindings still has work to do. The read is locked
        // because setters and observable callbacks change the flags under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 3 match the property ids sent by notifyPropertyChanged in setClick and
        // setViewModel. Any other id returns false, so the caller can tell that this layout has no
        // such variable. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so a new handler updates no view. The
            // click wrappers read mClick at click time, so the new handler takes effect at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all three observable masks, so swapping the view model re-reads its
            // fields and moves each observable registration to the new objects. With null, the
            // registrations are dropped, both visibilities fall back to 0 (View.VISIBLE) and the
            // text is set from null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id tells which registered observable fired, using the ids given to
        // updateRegistration: 0 is the type visibility, 1 the text and 2 the clear visibility. A
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowSearchTypeIv((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSearchContent((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowSearchClearIv((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSearchTypeIv(androidx.databinding.ObservableInt ViewModelIsShowSearchTypeIv, int fieldId) {
        // Field id 0 is the library's id for a change of the whole observable. Any other property
        // id marks nothing and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(com.selsavel.tools.observable.StringObservableField ViewModelSearchContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSearchClearIv(androidx.databinding.ObservableInt ViewModelIsShowSearchClearIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and zeroing the flags under the lock means changes that arrive while the
            // views are being updated set fresh bits and cause another pass rather than being
            // lost.
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick click = mClick;
        java.lang.String viewModelSearchContentGet = null;
        androidx.databinding.ObservableInt viewModelIsShowSearchTypeIv = null;
        int viewModelIsShowSearchTypeIvInt0 = 0;
        androidx.databinding.ObservableInt viewModelIsShowSearchClearIv = null;
        int viewModelIsShowSearchClearIvInt02 = 0;
        com.selsavel.tools.observable.StringObservableField viewModelSearchContent = null;
        com.gartenor.febore.ui.model.search.SearchViewModel viewModel = mViewModel;

        // 0x37 is the union of the three observable bits, the view-model bit 0x10 and the
        // full-rebind bit 0x20. Only the click bit 0x8 is left out, so a click-only change skips
        // every read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: dirtyFlags 0x1 (only isShowSearchTypeIv changed) gives 0x1 & 0x31 nonzero,
            // but 0x1 & 0x32 and 0x1 & 0x34 are zero, so only this observable is re-read and only
            // mboundView5 changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSearchTypeIv
                        viewModelIsShowSearchTypeIv = viewModel.isShowSearchTypeIv();
                    }
                    // Registering under local id 0 replaces whatever observable was held under
                    // that id, so after a view-model swap the old field stops causing rebinds. A
                    // null argument simply unregisters.
                    updateRegistration(0, viewModelIsShowSearchTypeIv);


                    // When the view model or its field is null the value stays 0, which equals
                    // View.VISIBLE.
                    if (viewModelIsShowSearchTypeIv != null) {
                        // read viewModel.isShowSearchTypeIv.get()
                        viewModelIsShowSearchTypeIvInt0 = viewModelIsShowSearchTypeIv.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchContent
                        viewModelSearchContent = viewModel.getSearchContent();
                    }
                    // Local id 1 ties this field to onChangeViewModelSearchContent, which marks
                    // bit 0x2 when it changes.
                    updateRegistration(1, viewModelSearchContent);


                    if (viewModelSearchContent != null) {
                        // read viewModel.searchContent.get()
                        viewModelSearchContentGet = viewModelSearchContent.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSearchClearIv
                        viewModelIsShowSearchClearIv = viewModel.isShowSearchClearIv();
                    }
                    updateRegistration(2, viewModelIsShowSearchClearIv);


                    if (viewModelIsShowSearchClearIv != null) {
                        // read viewModel.isShowSearchClearIv.get()
                        viewModelIsShowSearchClearIvInt02 = viewModelIsShowSearchClearIv.get();
                    }
            }
        }
        // The listeners never change, so they are attached only during a full rebind. The text
        // watcher installs searchContentEtandroidTextAttrChanged, which copies edits back into the
        // view model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback304);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchContentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchContentEtandroidTextAttrChanged);
            this.searchFriend.setOnClickListener(mCallback306);
            this.searchTitleCancel.setOnClickListener(mCallback305);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The raw int goes straight to setVisibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE. The clear image and the refresh layout share this
            // one value, so they show and hide together.
            this.mboundView2.setVisibility(viewModelIsShowSearchClearIvInt02);
            this.searchSmartRefreshLayout.setVisibility(viewModelIsShowSearchClearIvInt02);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView5.setVisibility(viewModelIsShowSearchTypeIvInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // is shown. This ends the round trip in which the inverse listener writes the same
            // string back and this line would set it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchContentEt, viewModelSearchContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowSearchTypeIv
        flag 1 (0x2L): viewModel.searchContent
        flag 2 (0x4L): viewModel.isShowSearchClearIv
        flag 3 (0x8L): click
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each click wrapper was built with. Each case copies mClick into a
        // local before the null test, so a setClick from another thread cannot slip in between the
        // check and the call. A click with no handler set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick click = mClick;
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
                com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onCloseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.gartenor.febore.ui.view.search.SearchFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onFriendSearchClick();
                }
                break;
            }
        }
    }
    /**
     * Runs on every text change of searchContentEt, including changes made by executeBindings
     * itself. It copies the current text into viewModel.searchContent; if the view model or that
     * field is null, the edit is not stored anywhere.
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
            com.gartenor.febore.ui.model.search.SearchViewModel viewModel = mViewModel;
            // viewModel.searchContent != null
            boolean viewModelSearchContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchContent = viewModel.getSearchContent();

                viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
                if (viewModelSearchContentJavaLangObjectNull) {
                    // This binding is registered on the same field under local id 1, so a
                    // notification from it comes back through onFieldChange as a rebind, where
                    // setText skips the identical text.
                    viewModelSearchContent.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
