/*
 * Binds the feedback screen's layout to a FeedbackViewModel and a FeedbackFragment.ProxyClick. The
 * feedback EditText and one TextView hold two-way text for viewModel.content and
 * viewModel.contentSize, and four other views are click targets. Setting a variable, or a change
 * in an observed field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. User edits flow
 * back through the two InverseBindingListeners into the view model fields, and each tap reaches
 * _internalCallbackOnClick with a source id fixed in the constructor.
 */
package com.gartenor.febore.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Implements OnClickListener.Listener so each of the four click listeners built in the constructor
 * can hand its source id back to this binding.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the RecyclerView slot 7 of the bindings array that mapBindings fills, so the
        // constructor can read it as bindings[7].
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 shows viewModel.contentSize and writes edits back to it; mboundView5 and
     * mboundView6 are the image-selection and submit click targets.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * mCallback186 to mCallback189 carry source ids 1 to 4 in that order; the id, not the field
     * name, picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private androidx.databinding.InverseBindingListener feedbackEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the feedback EditText's text changes and copies that text into
        // viewModel.content; if the view model or its content field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEt);
            // localize variables for thread safety
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            com.selsavel.tools.observable.StringObservableField viewModelContent = null;
            // viewModel
            com.gartenor.febore.ui.model.profile.FeedbackViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {



                // viewModel.content
                viewModelContent = viewModel.getContent();
                // viewModel.content != null
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                // viewModel.content != null
                if (viewModelContentJavaLangObjectNull) {




                    // This field is observed through registration slot 0, so a change notification
                    // from it comes back through onChangeViewModelContent as bit 0x1.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same inverse path for mboundView4: its text goes into viewModel.contentSize, the
        // ObservableField registered in slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.contentSize.get()
            //         is viewModel.contentSize.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.contentSize
            androidx.databinding.ObservableField<java.lang.String> viewModelContentSize = null;
            // viewModel.contentSize != null
            boolean viewModelContentSizeJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.profile.FeedbackViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {


                // viewModel.contentSize
                viewModelContentSize = viewModel.getContentSize();
                // viewModel.contentSize != null
                viewModelContentSizeJavaLangObjectNull1 = (viewModelContentSize) != (null);
                // viewModel.contentSize != null
                if (viewModelContentSizeJavaLangObjectNull1) {




                    viewModelContentSize.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and collects 8 views into an array; slots 0 to 6 hold the bound
        // views, and slot 7 holds the RecyclerView found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 is the number of observable fields this binding tracks: content in slot 0 and
        // contentSize in slot 1, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.feedbackEt.setTag(null);
        this.feedbackType1.setTag(null);
        this.feedbackType2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds this instance.
        setRootTag(root);
        // listeners
        mCallback188 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback189 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback186 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback187 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches all listeners and loads both text values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes every mask in executeBindings (0x19,
                // 0x1a and 0x10), so no other bit is needed, and it also replaces the all-ones
                // start value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 1 goes to setClick and 3 to setViewModel, and any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.FeedbackFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.profile.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 requests a rebind, but executeBindings has no branch for it: a tap reads mClick when
     * it arrives, so no view needs updating.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.FeedbackFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model rereads both fields and moves
     * both observers. 0x8 & 0x10 is 0, so the listeners are not reattached.
     */
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.profile.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot: 0 is viewModel.content and 1 is viewModel.contentSize, as
     * set in executeBindings. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelContentSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.selsavel.tools.observable.StringObservableField ViewModelContent, int fieldId) {
        // Only fieldId 0 marks content dirty; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentSize(androidx.databinding.ObservableField<java.lang.String> ViewModelContentSize, int fieldId) {
        // Same rule for contentSize, which sets bit 0x2.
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelContentSizeData = null;
        com.gartenor.febore.ui.view.profile.FeedbackFragment.ProxyClick click = mClick;
        // localize variables for thread safety
        // viewModel.content
        com.selsavel.tools.observable.StringObservableField viewModelContent = null;
        com.gartenor.febore.ui.model.profile.FeedbackViewModel viewModel = mViewModel;
        // viewModel.contentSize
        androidx.databinding.ObservableField<java.lang.String> viewModelContentSize = null;


        // 0x19 = 0x10 | 0x8 | 0x1, which covers a full invalidate, a new view model or a content
        // change. For example, a content change alone gives 0x1, which passes here but fails 0x1a,
        // so contentSize is not reread.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Moves the slot-0 observer onto the current content field; with no view model
                // this passes null and the old observation is dropped.
                updateRegistration(0, viewModelContent);


                // With no view model or no field, viewModelContentGet stays null and null is
                // passed to setText.
                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2, which covers a full invalidate, a new view model or a
        // contentSize change.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentSize
                    viewModelContentSize = viewModel.getContentSize();
                }
                // Moves the slot-1 observer the same way, or drops it when the field is null.
                updateRegistration(1, viewModelContentSize);


                if (viewModelContentSize != null) {
                    // read viewModel.contentSize.get()
                    viewModelContentSizeData = viewModelContentSize.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEt, viewModelContentGet);
        }
        // Only a full invalidate attaches the watchers and click listeners. They need no refresh
        // later because they read mViewModel and mClick when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener is the only watcher passed; the three null callbacks add no
            // before, on or after text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEtandroidTextAttrChanged);
            this.feedbackType1.setOnClickListener(mCallback186);
            this.feedbackType2.setOnClickListener(mCallback187);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback188);
            this.mboundView6.setOnClickListener(mCallback189);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentSizeData);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.gartenor.febore.ui.view.profile.FeedbackFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Ids 1 and 2 are the two feedback type views, which pass their type number to
        // onSelectClick. Id 3 is mboundView5 (image selection) and 4 is mboundView6 (submit). With
        // no click handler set, a tap does nothing.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSelectImage();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSubmitClick();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSelectClick(1);

                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSelectClick(2);

                }
                break;
            }
        }
    }
}
