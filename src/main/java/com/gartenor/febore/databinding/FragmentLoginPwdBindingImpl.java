/*
 * Implements the login-password binding. It maps the layout's views into an array of eleven slots
 * and keeps the two EditTexts, two visibilities and one enabled state in step with five
 * observables on the view model. It writes typed text back into two of those observables and
 * routes eight clicks to the click handler. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Each click listener carries a numeric id and
 * calls back into _internalCallbackOnClick, which reads mClick at click time.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginPwdBindingImpl extends FragmentLoginPwdBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has only the views' own binding tags for placing them
     * in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    /**
     * Each callback wraps this binding with a fixed id. executeBindings pairs the id with a view,
     * and _internalCallbackOnClick pairs it with a handler method; for example, id 5 goes to
     * mboundView7 and onLoginClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etPwd's text changes, because executeBindings passes this listener to the text
        // watcher as its attr-changed callback.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel
            com.gartenor.febore.ui.model.login.LoginPwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            com.selsavel.tools.observable.StringObservableField viewModelPasswordGet = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            // With no view model or a null password field, the typed text is dropped and nothing
            // is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordGet = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPasswordGet) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field reports a change on slot 4, which marks bit 0x10, so a
                    // later pass pushes the same text back into etPwd.
                    viewModelPasswordGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the password listener, but it copies mboundView1's text into loginPhone,
     * which is watched in slot 0 with bit 0x1.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPhone.get()
            //         is viewModel.loginPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.loginPhone != null
            boolean viewModelLoginPhoneJavaLangObjectNull = false;
            // viewModel.loginPhone
            com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;
            // viewModel
            com.gartenor.febore.ui.model.login.LoginPwdViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLoginPhone = viewModel.getLoginPhone();

                viewModelLoginPhoneJavaLangObjectNull = (viewModelLoginPhone) != (null);
                if (viewModelLoginPhoneJavaLangObjectNull) {




                    viewModelLoginPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Instance Invalidated
    private long mDirtyFlags = -1L;

    /**
     * Sizes the view array at 11, matching indexes 0 to 10 read by the private constructor.
     */
    public FragmentLoginPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observable slots 0 to 4 for updateRegistration and
        // onFieldChange. Indexes 3, 8 and 4 become etPwd, loginCheckIv and showPwdIv.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find each view, once the view is stored.
        this.etPwd.setTag(null);
        this.loginCheckIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.showPwdIv.setTag(null);
        // Tags the root with this binding so the binding can be looked up from its view.
        setRootTag(root);
        // listeners
        mCallback227 = new com.gartenor.febore.generated.callback.OnClickListener(this, 5);
        mCallback225 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback223 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback229 = new com.gartenor.febore.generated.callback.OnClickListener(this, 7);
        mCallback228 = new com.gartenor.febore.generated.callback.OnClickListener(this, 6);
        mCallback226 = new com.gartenor.febore.generated.callback.OnClickListener(this, 4);
        mCallback224 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback230 = new com.gartenor.febore.generated.callback.OnClickListener(this, 8);
        // The listeners must exist before this call, because the first pass it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing replaces any pending bits. 0x80 is in every
                // mask executeBindings tests, so the next pass re-reads all five observables and
                // reattaches every watcher and listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click handler and id 3 the view model. Any other id returns false and leaves
        // the binding unchanged, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.login.LoginPwdFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.login.LoginPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.login.LoginPwdFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 is left out of mask 0xdf and out of every view mask, so a new handler
            // causes no view updates; the listeners read mClick only when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.login.LoginPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every observable mask, so replacing or clearing the view model
            // re-reads and re-registers all five fields. With a null model each one falls back to
            // its default: null text, false or 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 4
        // are loginPhone, loginBtnClickable, clearPhoneVisible, clearPwdVisible and password. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginPhone((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLoginBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelClearPhoneVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelClearPwdVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((com.selsavel.tools.observable.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginPhone(com.selsavel.tools.observable.StringObservableField ViewModelLoginPhone, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set. Only that case sets
        // bit 0x1 and returns true, which makes the base class request a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginBtnClickable(androidx.databinding.ObservableBoolean ViewModelLoginBtnClickable, int fieldId) {
        // Same rule as loginPhone, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearPhoneVisible(androidx.databinding.ObservableInt ViewModelClearPhoneVisible, int fieldId) {
        // Same rule, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearPwdVisible(androidx.databinding.ObservableInt ViewModelClearPwdVisible, int fieldId) {
        // Same rule, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.selsavel.tools.observable.StringObservableField ViewModelPassword, int fieldId) {
        // Same rule, marking bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 loginPhone, 0x2 loginBtnClickable, 0x4 clearPhoneVisible, 0x8 clearPwdVisible,
        // 0x10 password, 0x20 click, 0x40 view model, 0x80 full refresh. Flags are copied and
        // zeroed under the lock, so a change that lands mid-pass sets fresh bits for another pass
        // and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = null;
        java.lang.String viewModelLoginPhoneGet = null;
        boolean viewModelLoginBtnClickableGet = false;
        androidx.databinding.ObservableBoolean viewModelLoginBtnClickable = null;
        int viewModelClearPhoneVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelClearPhoneVisible = null;
        int viewModelClearPwdVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelClearPwdVisible = null;
        com.selsavel.tools.observable.StringObservableField viewModelPassword = null;
        com.gartenor.febore.ui.view.login.LoginPwdFragment.ProxyClick click = mClick;
        // Copying mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        com.gartenor.febore.ui.model.login.LoginPwdViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;

        // Mask 0xdf covers every bit except click 0x20, so a pass caused only by setClick skips
        // all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // For example, a phone edit sets only 0x1. 0x1 & 0xc1 is nonzero, but 0x1 & 0xc2,
            // 0xc4, 0xc8 and 0xd0 are zero, so only loginPhone is read and only mboundView1 is
            // updated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPhone
                        viewModelLoginPhone = viewModel.getLoginPhone();
                    }
                    // Called even when the field is null, so slot 0 drops its listener on a field
                    // from a replaced model. Without that, the old field could keep marking this
                    // binding dirty.
                    updateRegistration(0, viewModelLoginPhone);


                    if (viewModelLoginPhone != null) {
                        // read viewModel.loginPhone.get()
                        viewModelLoginPhoneGet = viewModelLoginPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginBtnClickable
                        viewModelLoginBtnClickable = viewModel.getLoginBtnClickable();
                    }
                    // Slot 1 now follows whichever loginBtnClickable the current model holds, or
                    // none.
                    updateRegistration(1, viewModelLoginBtnClickable);


                    if (viewModelLoginBtnClickable != null) {
                        // read viewModel.loginBtnClickable.get()
                        viewModelLoginBtnClickableGet = viewModelLoginBtnClickable.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearPhoneVisible
                        viewModelClearPhoneVisible = viewModel.getClearPhoneVisible();
                    }
                    // Slot 2 now follows clearPhoneVisible; with no model the value stays 0.
                    updateRegistration(2, viewModelClearPhoneVisible);


                    if (viewModelClearPhoneVisible != null) {
                        // read viewModel.clearPhoneVisible.get()
                        viewModelClearPhoneVisibleGet = viewModelClearPhoneVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearPwdVisible
                        viewModelClearPwdVisible = viewModel.getClearPwdVisible();
                    }
                    // Slot 3 now follows clearPwdVisible; with no model the value stays 0.
                    updateRegistration(3, viewModelClearPwdVisible);


                    if (viewModelClearPwdVisible != null) {
                        // read viewModel.clearPwdVisible.get()
                        viewModelClearPwdVisibleGet = viewModelClearPwdVisible.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 4 now follows password, the same field the etPwd write-back listener
                    // sets.
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Uses the same mask as the read block, so the text is always read in this pass; with
            // no model or field it passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        // Only the full-refresh bit 0x80 attaches watchers and click listeners. So they are set
        // after construction or invalidateAll, not on every data change.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the attr-changed callback is supplied, so etPwd edits reach
            // etPwdandroidTextAttrChanged and no before, on or after hooks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.loginCheckIv.setOnClickListener(mCallback228);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback230);
            this.mboundView2.setOnClickListener(mCallback223);
            this.mboundView5.setOnClickListener(mCallback225);
            this.mboundView6.setOnClickListener(mCallback226);
            this.mboundView7.setOnClickListener(mCallback227);
            this.mboundView9.setOnClickListener(mCallback229);
            this.showPwdIv.setOnClickListener(mCallback224);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The raw int goes straight to setVisibility. With no model it is 0, which equals
            // View.VISIBLE, so the view shows.
            this.mboundView2.setVisibility(viewModelClearPhoneVisibleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A disabled view ignores taps, so a tap on mboundView7 reaches onLoginClick only
            // while loginBtnClickable is true.
            this.mboundView7.setEnabled(viewModelLoginBtnClickableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // showPwdIv's visibility follows clearPwdVisible, while its click goes to
            // onShowPwdClick through id 2.
            this.showPwdIv.setVisibility(viewModelClearPwdVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.gartenor.febore.ui.view.login.LoginPwdFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener got in the constructor. Each case does nothing
        // while mClick is null, and an id outside 1 to 8 matches no case.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onClearClick()

                    click.onClearClick();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLoginClick()

                    click.onLoginClick();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onForgotPwdClick()

                    click.onForgotPwdClick();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onLoginCodeClick()

                    click.onLoginCodeClick();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onShowPwdClick()

                    click.onShowPwdClick();
                }
                break;
            }
            // Ids 6, 7 and 8 come from loginCheckIv, mboundView9 and mboundView10. They share one
            // handler and differ only in the index 0, 1 or 2 passed to it.
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onAgreementClick(0)

                    click.onAgreementClick(0);
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onAgreementClick(1)

                    click.onAgreementClick(1);
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.onAgreementClick(2)

                    click.onAgreementClick(2);
                }
                break;
            }
        }
    }
}
