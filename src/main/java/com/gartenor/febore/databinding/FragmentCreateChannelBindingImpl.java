/*
 * Keeps the create-channel screen in step with its variables: two EditTexts are bound both ways to
 * the view model's channelSign and channelName observables, and six views forward taps to the
 * click proxy. Setters and observable callbacks only OR bits into mDirtyFlags under the object
 * lock and ask for a rebind. executeBindings later takes and clears those bits in one step and
 * refreshes only what each bit touches. Each click listener carries its own id, which
 * _internalCallbackOnClick maps to a proxy method. Typed text flows back through the two
 * InverseBindingListeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentCreateChannelBindingImpl extends FragmentCreateChannelBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts on this screen, so mapBindings has none to expand.
        sIncludes = null;
        // Views that carry an id but no binding expression; mapBindings puts them at slots 9 to 12
        // of the bindings array, after the tagged views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.createChannelGroup_titleView, 9);
        sViewsWithIds.put(R.id.createChannel_avatar, 10);
        sViewsWithIds.put(R.id.createChannel_length, 11);
        sViewsWithIds.put(R.id.createChannelCheckItemLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with bindings but no id, kept privately because the base class has no field for them:
     * mboundView2 takes the avatar tap, mboundView3 holds the channel name, and mboundView8 takes
     * the agreement tap.
     */
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeRelativeLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener createChannelInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of createChannelInput and copies its text into
        // viewModel.channelSign; if the view model or the field is null, the edit is not stored.
        // Setting the field fires onChangeViewModelChannelSign, whose rebind calls setText with
        // the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.channelSign.get()
            //         is viewModel.channelSign.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createChannelInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.channelSign != null
            boolean viewModelChannelSignJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.channel.CreateChannelViewModel viewModel = mViewModel;
            // viewModel.channelSign
            com.selsavel.tools.observable.StringObservableField viewModelChannelSign = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChannelSign = viewModel.getChannelSign();

                viewModelChannelSignJavaLangObjectNull = (viewModelChannelSign) != (null);
                if (viewModelChannelSignJavaLangObjectNull) {




                    viewModelChannelSign.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the sign listener, but from mboundView3 into viewModel.channelName;
     * the resulting change sets dirty bit 0x2 instead of 0x1.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.channelName.get()
            //         is viewModel.channelName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.channel.CreateChannelViewModel viewModel = mViewModel;
            // viewModel.channelName != null
            boolean viewModelChannelNameJavaLangObjectNull = false;
            // viewModel.channelName
            com.selsavel.tools.observable.StringObservableField viewModelChannelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChannelName = viewModel.getChannelName();

                viewModelChannelNameJavaLangObjectNull = (viewModelChannelName) != (null);
                if (viewModelChannelNameJavaLangObjectNull) {




                    viewModelChannelName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 channelSign changed, 0x2 channelName changed, 0x4 click replaced, 0x8 view
     * model replaced, 0x10 full rebind. It starts at -1 so hasPendingBindings reports true until
     * the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentCreateChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 8 for tagged views and 9 to 12 for the
        // id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreateChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for channelSign and channelName. The array
        // indices used here must match the slots mapBindings filled, for example bindings[4] is
        // the sign EditText and bindings[3] is the name EditText.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[12]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (com.selsavel.tools.weight.title.TitleView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[6]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free again.
        this.createChannelAgreement.setTag(null);
        this.createChannelGroupSubmit.setTag(null);
        this.createChannelInput.setTag(null);
        this.createChannelPersonItemLayout.setTag(null);
        this.createChannelPriceItemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback196 = new OnClickListener(this, 5);
        // Each listener carries an id that _internalCallbackOnClick switches on. Ids 1 to 6 go to
        // submit, avatar, subscription, channel type, select agreement and agreement, matching the
        // views they are attached to in executeBindings.
        mCallback194 = new OnClickListener(this, 3);
        mCallback192 = new OnClickListener(this, 1);
        mCallback197 = new OnClickListener(this, 6);
        mCallback195 = new OnClickListener(this, 4);
        mCallback193 = new OnClickListener(this, 2);
        // Sets bit 0x10 so the first pass attaches the listeners and text watchers and reads both
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every branch of executeBindings tests 0x10, so the
                // bits this drops are covered anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 from setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 3 are handled; any other id returns false so the caller knows the value
        // was not applied.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.channel.CreateChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4 and notifies property 1. No branch of executeBindings tests 0x4, because the
     * click listeners read mClick when tapped; the new proxy applies from the next tap without
     * updating any view.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both text masks, so the next pass re-reads channelSign and channelName from
     * the new model, moves both observable registrations to its fields and rewrites both
     * EditTexts. With a null model, both get null text and both registrations are dropped.
     */
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.channel.CreateChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is channelSign and slot 1 is channelName, the order in which updateRegistration
        // assigns them in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelSign((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelChannelName((com.selsavel.tools.observable.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelSign(com.selsavel.tools.observable.StringObservableField ViewModelChannelSign, int fieldId) {
        // Only field id 0 counts as a change of the value. Returning true makes the base class
        // schedule a rebind, which refreshes only the sign text through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(com.selsavel.tools.observable.StringObservableField ViewModelChannelName, int fieldId) {
        // Same rule for channelName, setting 0x2 so that only mask 0x1a fires.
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
            // Reading and clearing the flags together under the lock means a change that lands
            // while views are updating sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelSignGet = null;
        java.lang.String viewModelChannelNameGet = null;
        com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;
        com.selsavel.tools.observable.StringObservableField viewModelChannelSign = null;
        com.gartenor.febore.ui.model.channel.CreateChannelViewModel viewModel = mViewModel;
        com.selsavel.tools.observable.StringObservableField viewModelChannelName = null;

        // 0x1b is the union of the two text masks below, so all reads are skipped when only 0x4 is
        // set.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers a full rebind, a replaced model or a changed sign. Example: after
            // channelName changes, the flags are 0x2, so this branch is skipped and the sign
            // registration stays as it was, because updateRegistration for slot 0 is only called
            // here.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelSign
                        viewModelChannelSign = viewModel.getChannelSign();
                    }
                    // Points slot 0 at the current field and drops the listener on any previous
                    // field; a null field leaves slot 0 unregistered.
                    updateRegistration(0, viewModelChannelSign);


                    if (viewModelChannelSign != null) {
                        // read viewModel.channelSign.get()
                        viewModelChannelSignGet = viewModelChannelSign.get();
                    }
            }
            // 0x1a covers a full rebind, a replaced model or a changed name; for flags 0x8, both
            // this branch and the sign branch run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.getChannelName();
                    }
                    updateRegistration(1, viewModelChannelName);


                    if (viewModelChannelName != null) {
                        // read viewModel.channelName.get()
                        viewModelChannelNameGet = viewModelChannelName.get();
                    }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, because the objects they
        // attach are final and never change; later passes skip this block.
        if ((dirtyFlags & 0x10L) != 0) {

            this.createChannelAgreement.setOnClickListener(mCallback196);
            this.createChannelGroupSubmit.setOnClickListener(mCallback192);
            // Installs a watcher whose only active part is the inverse listener, so each edit
            // flows back into channelSign.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createChannelInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createChannelInputandroidTextAttrChanged);
            this.createChannelPersonItemLayout.setOnClickListener(mCallback195);
            this.createChannelPriceItemLayout.setOnClickListener(mCallback194);
            this.mboundView2.setOnClickListener(mCallback193);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback197);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing the
        // user's own edit back leaves the field as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createChannelInput, viewModelChannelSignGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelChannelNameGet);
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback194;
    private final android.view.View.OnClickListener mCallback192;
    private final android.view.View.OnClickListener mCallback197;
    private final android.view.View.OnClickListener mCallback195;
    private final android.view.View.OnClickListener mCallback193;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mClick at tap time and does nothing when it is null, so taps before
        // setClick, or after it is set to null, are ignored.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 1, attached to createChannelGroupSubmit.
                    click.onSubmitClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 2, attached to mboundView2.
                    click.onUploadAvatar();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 3, attached to createChannelPriceItemLayout.
                    click.onSelectSubscriptionClick();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 4, attached to createChannelPersonItemLayout.
                    click.onSelectChannelTypeClick();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 5, attached to createChannelAgreement.
                    click.onSelectAgreementClick();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.home.CreateChannelFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source id 6, attached to mboundView8.
                    click.onAgreementClick();
                }
                break;
            }
        }
    }
}
