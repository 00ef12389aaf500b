/*
 * Keeps the phone-update screen in step with ProofPhoneViewModel in both directions. Setting the
 * view model, or a change in any of its four observed fields, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the object's lock and
 * refreshes only the views whose bits were set. Typing into the two edit fields runs inverse
 * listeners that write the text back into loginPhone and loginCode. Clicks on three views reach
 * _internalCallbackOnClick by source id and are forwarded to whatever ProxyClick is current at
 * that moment.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.gartenor.febore.R;

/**
 * Implements the click Listener so that each OnClickListener built with this object and an id
 * calls back into _internalCallbackOnClick with that id.
 */
public class FragmentUpdatePhoneBindingImpl extends FragmentUpdatePhoneBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these resource ids land in slots 6, 7 and 8 of the nine-entry bindings array;
        // slots 0 to 5 hold the views used by binding expressions, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.edit_phone_group, 7);
        sViewsWithIds.put(R.id.edit_phone, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the phone field's current text into viewModel.loginPhone; if the view model or
        // that field is null, the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPhone.get()
            //         is viewModel.loginPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;
            // viewModel.loginPhone != null
            boolean viewModelLoginPhoneJavaLangObjectNull = false;
            // viewModel.loginPhone
            com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginPhone = viewModel.getLoginPhone();

                viewModelLoginPhoneJavaLangObjectNull = (viewModelLoginPhone) != (null);
                if (viewModelLoginPhoneJavaLangObjectNull) {




                    // This field is the one registered under local id 2 in executeBindings, so if
                    // setting it notifies its listeners, flag 0x4 is raised and the phone text is
                    // written back on the next pass.
                    viewModelLoginPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the phone listener, but for the code field and viewModel.loginCode
        // (local id 1, flag 0x2).
        @Override
        public void onChange() {
            // Inverse of viewModel.loginCode.get()
            //         is viewModel.loginCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;
            // viewModel.loginCode != null
            boolean viewModelLoginCodeJavaLangObjectNull = false;
            // viewModel.loginCode
            com.selsavel.tools.observable.StringObservableField viewModelLoginCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginCode = viewModel.getLoginCode();

                viewModelLoginCodeJavaLangObjectNull = (viewModelLoginCode) != (null);
                if (viewModelLoginCodeJavaLangObjectNull) {




                    viewModelLoginCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and collects nine views into an array, which the private
     * constructor then reads by fixed index.
     */
    public FragmentUpdatePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one slot per observable registered in executeBindings
        // (ids 0 to 3); indices 8, 7, 4 and 6 become editPhone, editPhoneGroup,
        // proofPhoneGetVerCode and titleView.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.selsavel.tools.weight.title.TitleView) bindings[6]
            );
        // Each bound view's tag is cleared once the view is stored, since the tag was only used to
        // find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.proofPhoneGetVerCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes to the image view (onClearClick), id 2 to proofPhoneGetVerCode
        // (onSendCodeClick) and id 3 to mboundView5 (onProofPhoneClick); the listeners are
        // attached in executeBindings, not here.
        mCallback183 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback181 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x40 and schedules the first pass, which
        // attaches the listeners and reads every observable.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in, yet this still refreshes every view: each section
     * mask (0x61, 0x62, 0x64, 0x68) contains 0x40. The one bit dropped, 0x10, is tested by no
     * section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags to 0.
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

    /**
     * Id 1 is click and id 3 is viewModel, matching the ids these setters pass to
     * notifyPropertyChanged; any other id returns false, so the caller learns this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.login.ProofPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 is not tested by any section of executeBindings. A new handler takes effect at the
     * next click because _internalCallbackOnClick reads mClick each time.
     */
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 0x20 is part of all four section masks, so the next pass rereads every observable from
     * the new model and moves each registration from the old model's fields to the new ones.
     */
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.login.ProofPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration: 0 clearPhoneVisible, 1 loginCode, 2
     * loginPhone, 3 loginBtnClickable. Returning true lets the base class schedule a rebind; an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClearPhoneVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoginCode((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelLoginPhone((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelLoginBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClearPhoneVisible(androidx.databinding.ObservableInt ViewModelClearPhoneVisible, int fieldId) {
        // Only field id 0, the whole-value notification, marks the field dirty; any other property
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginCode(com.selsavel.tools.observable.StringObservableField ViewModelLoginCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPhone(com.selsavel.tools.observable.StringObservableField ViewModelLoginPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginBtnClickable(androidx.databinding.ObservableBoolean ViewModelLoginBtnClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds only the views whose flags are set, reading each observable through the current
     * view model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginCodeGet = null;
        androidx.databinding.ObservableInt viewModelClearPhoneVisible = null;
        int viewModelClearPhoneVisibleGet = 0;
        com.selsavel.tools.observable.StringObservableField viewModelLoginCode = null;
        java.lang.String viewModelLoginPhoneGet = null;
        com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;
        androidx.databinding.ObservableBoolean viewModelLoginBtnClickable = null;
        // mClick and mViewModel are each read once, so the whole pass uses one view model even if
        // a setter runs meanwhile.
        com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick click = mClick;
        com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;
        boolean viewModelLoginBtnClickableGet = false;

        // 0x6f is every bit except 0x10. Example: a pass caused only by setClick has flags 0x10,
        // and 0x10 & 0x6f is 0, so nothing is read from the view model.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearPhoneVisible
                        viewModelClearPhoneVisible = viewModel.getClearPhoneVisible();
                    }
                    // Called even when the value is null, so a listener left on a replaced model's
                    // field is removed and that field no longer triggers rebinds.
                    updateRegistration(0, viewModelClearPhoneVisible);


                    // With a null model or field the default 0 remains, and 0 is View.VISIBLE, so
                    // the image view stays shown.
                    if (viewModelClearPhoneVisible != null) {
                        // read viewModel.clearPhoneVisible.get()
                        viewModelClearPhoneVisibleGet = viewModelClearPhoneVisible.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginCode
                        viewModelLoginCode = viewModel.getLoginCode();
                    }
                    updateRegistration(1, viewModelLoginCode);


                    if (viewModelLoginCode != null) {
                        // read viewModel.loginCode.get()
                        viewModelLoginCodeGet = viewModelLoginCode.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPhone
                        viewModelLoginPhone = viewModel.getLoginPhone();
                    }
                    updateRegistration(2, viewModelLoginPhone);


                    if (viewModelLoginPhone != null) {
                        // read viewModel.loginPhone.get()
                        viewModelLoginPhoneGet = viewModelLoginPhone.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginBtnClickable
                        viewModelLoginBtnClickable = viewModel.getLoginBtnClickable();
                    }
                    updateRegistration(3, viewModelLoginBtnClickable);


                    if (viewModelLoginBtnClickable != null) {
                        // read viewModel.loginBtnClickable.get()
                        viewModelLoginBtnClickableGet = viewModelLoginBtnClickable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginPhoneGet);
        }
        // Only the first pass and invalidateAll set 0x40, so the text watchers and click listeners
        // are attached once rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback181);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback183);
            this.proofPhoneGetVerCode.setOnClickListener(mCallback182);
        }
        // Example: a clearPhoneVisible change alone gives flags 0x1; 0x1 & 0x61 is nonzero, while
        // 0x62, 0x64 and 0x68 each give 0, so only this visibility call runs.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewModelClearPhoneVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLoginCodeGet);
        }
        // With no view model or field the value stays false, so mboundView5 is disabled until
        // loginBtnClickable reports true.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.mboundView5.setEnabled(viewModelLoginBtnClickableGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null mClick turns any click into a no-op, and an id other than 1, 2 or 3 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClearClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onSendCodeClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onProofPhoneClick();
                }
                break;
            }
        }
    }
}
// Flag: com.gartenor.febore.ui.view.profile.UpdatePhoneFragment.ProxyClick click
// Flag: com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel
// flag mapping
//   flag 0 (0x1L): viewModel.clearPhoneVisible
//   flag 1 (0x2L): viewModel.loginCode
//   flag 2 (0x4L): viewModel.loginPhone
//   flag 3 (0x8L): viewModel.loginBtnClickable
//   flag 4 (0x10L): click
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
