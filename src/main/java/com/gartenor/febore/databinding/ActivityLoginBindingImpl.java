/*
 * Ties the login screen's views to a LoginViewModel and a ProxyClick handler in both directions.
 * Observable phone and code strings fill two EditTexts, an observable boolean enables the login
 * text and an observable int sets the clear icon's visibility; text typed into the EditTexts flows
 * back into those view-model fields through the two inverse listeners. Setters and field-change
 * callbacks set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * then takes and clears those bits, rereads only the affected observables and updates only the
 * matching views. Seven click listeners share one dispatcher that switches on their callback id.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback336;
    @Nullable
    private final android.view.View.OnClickListener mCallback332;
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    @Nullable
    private final android.view.View.OnClickListener mCallback330;
    @Nullable
    private final android.view.View.OnClickListener mCallback335;
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback333;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of loginCodeInput once executeBindings has installed it
        // through setTextWatcher, copying the current text into viewModel.loginCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginCode.get()
            //         is viewModel.loginCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginCodeInput);
            // viewModel.loginCode != null
            boolean viewModelLoginCodeJavaLangObjectNull = false;
            // viewModel.loginCode
            com.selsavel.tools.observable.StringObservableField viewModelLoginCode = null;
            // viewModel
            com.gartenor.febore.ui.model.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its loginCode field is null, the typed text is dropped and
            // nothing is stored.
            if (viewModelJavaLangObjectNull) {




                viewModelLoginCode = viewModel.getLoginCode();

                viewModelLoginCodeJavaLangObjectNull = viewModelLoginCode != null;
                if (viewModelLoginCodeJavaLangObjectNull) {
                    // If the field notifies its observers, onChangeViewModelLoginCode marks 0x1
                    // and the next pass writes the text back into loginCodeInput from the field.
                    viewModelLoginCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the phone EditText mboundView1 and viewModel.loginPhone, including the silent
     * drop when either is null.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPhone.get()
            //         is viewModel.loginPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.loginPhone
            com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;
            // viewModel.loginPhone != null
            boolean viewModelLoginPhoneJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoginPhone = viewModel.getLoginPhone();

                viewModelLoginPhoneJavaLangObjectNull = viewModelLoginPhone != null;
                if (viewModelLoginPhoneJavaLangObjectNull) {
                    viewModelLoginPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 phone input, 2 clear icon, 3 code input, 4 get-code text, 7 check
        // icon, and 5, 6, 8 and 9 further text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, one per observable read from the view model; these
        // are the localFieldId values that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served mapBindings in finding these views and are cleared once each view
        // is held in a field.
        this.loginCheckIv.setTag(null);
        this.loginCodeInput.setTag(null);
        this.loginGetVerCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new com.gartenor.febore.generated.callback.OnClickListener(this, 7);
        // The ids given here are the sourceId values used in _internalCallbackOnClick: 1 clear
        // icon, 2 get-code text, 3 mboundView5, 4 mboundView6, 5 check icon, 6 mboundView8, 7
        // mboundView9; the numbers in the field names do not match these ids.
        mCallback332 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback334 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback330 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback335 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback331 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback333 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        // Comes last because the rebind it requests uses every view and callback field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of ORing it, so earlier bits are cleared; since every read
                // mask in executeBindings includes 0x40, the next pass reinstalls the listeners
                // and rereads all four observables.
                mDirtyFlags = 0x40L;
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
        // Variable id 1 is the click handler and 3 the view model; any other id returns false so
        // the caller knows it was not applied.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 is in no mask that executeBindings tests, so a new handler changes no
            // views; the taps read mClick when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all four read masks, so a new view model makes the next pass reread every
            // observable and move all four registrations to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 login code, 1 phone, 2
        // button-enabled flag, 3 clear-icon visibility; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginCode((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLoginPhone((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelLoginBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelClearPhoneVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginCode(com.selsavel.tools.observable.StringObservableField ViewModelLoginCode, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id returns false and leaves the flags
        // as they were.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoginPhone(com.selsavel.tools.observable.StringObservableField ViewModelLoginPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoginBtnClickable(androidx.databinding.ObservableBoolean ViewModelLoginBtnClickable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 later drives setVisibility on the clear icon.
     */
    private boolean onChangeViewModelClearPhoneVisible(androidx.databinding.ObservableInt ViewModelClearPhoneVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the view model or a field is null: with no view
        // model the texts are set to null, the clear icon gets 0, which is View.VISIBLE, and
        // mboundView6 is disabled.
        java.lang.String viewModelLoginCodeGet = null;
        com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
        com.gartenor.febore.ui.model.login.LoginViewModel viewModel = mViewModel;
        com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;
        boolean viewModelLoginBtnClickableGet = false;
        java.lang.String viewModelLoginPhoneGet = null;
        com.selsavel.tools.observable.StringObservableField viewModelLoginCode = null;
        androidx.databinding.ObservableBoolean viewModelLoginBtnClickable = null;
        int viewModelClearPhoneVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelClearPhoneVisible = null;

        // 0x6f is every bit except click's 0x10, so when only the handler changed no observable is
        // read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Runs when loginCode itself changed (0x1), the view model changed (0x20) or
            // everything was invalidated (0x40). Example: dirtyFlags 0x2 gives 0x2 & 0x61 = 0, so
            // the code input keeps its text and only the phone block below runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginCode
                        viewModelLoginCode = viewModel.getLoginCode();
                    }
                    // Called even with null, which drops the observer from the old field, so
                    // changes to a replaced view model stop marking bits.
                    updateRegistration(0, viewModelLoginCode);


                    if ((viewModelLoginCode) != null) {
                        // read viewModel.loginCode.get()
                        viewModelLoginCodeGet = viewModelLoginCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPhone
                        viewModelLoginPhone = viewModel.getLoginPhone();
                    }
                    updateRegistration(1, viewModelLoginPhone);


                    if ((viewModelLoginPhone) != null) {
                        // read viewModel.loginPhone.get()
                        viewModelLoginPhoneGet = viewModelLoginPhone.get();
                    }
            }
            // The button flag is reread only on its own bit 0x4 or on a view-model or full change,
            // and the value feeds setEnabled below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginBtnClickable
                        viewModelLoginBtnClickable = viewModel.getLoginBtnClickable();
                    }
                    updateRegistration(2, viewModelLoginBtnClickable);


                    if ((viewModelLoginBtnClickable) != null) {
                        // read viewModel.loginBtnClickable.get()
                        viewModelLoginBtnClickableGet = viewModelLoginBtnClickable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearPhoneVisible
                        viewModelClearPhoneVisible = viewModel.getClearPhoneVisible();
                    }
                    updateRegistration(3, viewModelClearPhoneVisible);


                    if ((viewModelClearPhoneVisible) != null) {
                        // read viewModel.clearPhoneVisible.get()
                        viewModelClearPhoneVisibleGet = viewModelClearPhoneVisible.get();
                    }
            }
        }
        // Runs only after a full invalidate; the listeners and watchers stay installed across
        // later passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginCheckIv.setOnClickListener(mCallback334);
            // With the before, on and after callbacks null, only the inverse listener is attached,
            // so edits go straight back to viewModel.loginCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginCodeInputandroidTextAttrChanged);
            this.loginGetVerCode.setOnClickListener(mCallback331);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback330);
            this.mboundView5.setOnClickListener(mCallback332);
            this.mboundView6.setOnClickListener(mCallback333);
            this.mboundView8.setOnClickListener(mCallback335);
            this.mboundView9.setOnClickListener(mCallback336);
        }
        // Each write mask equals its read mask above, so a view is touched only when its value was
        // just reread.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginCodeInput, viewModelLoginCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The int from clearPhoneVisible goes straight to setVisibility, so it has to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelClearPhoneVisibleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // mboundView6, the view tied to callback id 4 and onLoginClick, is enabled only while
            // loginBtnClickable is true.
            this.mboundView6.setEnabled(viewModelLoginBtnClickableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; each case reads
        // mClick afresh and does nothing while it is null.
        switch(sourceId) {
            case 7: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    // The three agreement views share one handler and pass 0, 1 or 2 to tell which
                    // was tapped: 0 for loginCheckIv, 1 for mboundView8 and 2 for mboundView9.
                    Click.onAgreementClick(2);
                }
                break;
            }
            case 3: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.onLoginPwdClick();
                }
                break;
            }
            case 5: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.onAgreementClick(0);
                }
                break;
            }
            case 1: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Id 1 is the clear icon mboundView2, whose visibility follows
                    // clearPhoneVisible.
                    Click.onClearClick();
                }
                break;
            }
            case 6: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onAgreementClick(1);
                }
                break;
            }
            case 2: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Id 2 is the loginGetVerCode text.
                    Click.onSendCodeClick();
                }
                break;
            }
            case 4: {
                // click
                com.gartenor.febore.ui.view.login.LoginActivity.ProxyClick Click = mClick;
                // click != null
                boolean ClickJavaLangObjectNull = false;



                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    // Id 4 is mboundView6; while executeBindings keeps it disabled, Android
                    // delivers no clicks to it, so this call is not reached then.
                    Click.onLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginCode
        flag 1 (0x2L): viewModel.loginPhone
        flag 2 (0x4L): viewModel.loginBtnClickable
        flag 3 (0x8L): viewModel.clearPhoneVisible
        flag 4 (0x10L): click
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
