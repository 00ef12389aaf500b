/*
 * Binds the password-update layout to a view model and a click proxy: it keeps two password fields
 * in sync in both directions and enables the submit text view from an observable boolean. Setters
 * and observable callbacks OR bits into a shared dirty mask under the object lock and then request
 * a rebind. executeBindings later takes a copy of the mask, clears it, rereads only the view-model
 * fields whose bits are set, re-registers on them and pushes their values into the views. Edits
 * flow back through the inverse listeners into the view model, and clicks reach the proxy through
 * an integer source id.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentUpdatePwdBindingImpl extends FragmentUpdatePwdBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tv_title has an id but no binding expression, so mapBindings puts it in slot 6 of the
        // bindings array; the constructor passes that slot to the superclass first.
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener updatePwd1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of updatePwd1 and writes the text into password1; if there is no
        // view model or no field, the edit is dropped. The set marks bit 0x2 through
        // onChangeViewModelPassword1, and the rebind that follows pushes back the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.password1.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(updatePwd1);
            com.gartenor.febore.ui.model.login.UpdatePwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.selsavel.tools.observable.StringObservableField viewModelPassword1 = viewModel.getPassword1();
                if (viewModelPassword1 != null) {
                    viewModelPassword1.set(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener updatePwd2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above for updatePwd2 and password2; its write marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(updatePwd2);
            com.gartenor.febore.ui.model.login.UpdatePwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.selsavel.tools.observable.StringObservableField viewModelPassword2 = viewModel.getPassword2();
                if (viewModelPassword2 != null) {
                    viewModelPassword2.set(textString);
                }
            }
        }
    };

    // dirty flag bits
    private long mDirtyFlags = -1L;

    public FragmentUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 5 come from tagged views in the layout
        // and slot 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching ids 0 to 2 in onFieldChange: password2,
        // password1 and loginBtnClickable.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the views leaves the views' own tags
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.updatePwd1.setTag(null);
        this.updatePwd2.setTag(null);
        this.updatePwdShow1.setTag(null);
        this.updatePwdShow2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // The integer in each listener is the source id that _internalCallbackOnClick switches on:
        // 1 and 2 for the two show-password icons, 3 for the submit text view.
        mCallback233 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        mCallback231 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Invalidating at the end of construction makes the first executeBindings fill every view
        // and attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x20 is in every mask that executeBindings tests,
            // so this one bit forces a full refresh.
            mDirtyFlags = 0x20L;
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

    /**
     * Variable id 1 is the click proxy and id 3 is the view model; for any other id this returns
     * false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.login.UpdatePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is outside the 0x37 mask, so a new proxy causes no view updates; the click
            // handlers read mClick when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.login.UpdatePwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new or null view model makes all
            // three fields be reread and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword2((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPassword1((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelLoginBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(com.selsavel.tools.observable.StringObservableField ViewModelPassword2, int fieldId) {
        // fieldId 0 is the all-properties id, sent when the whole value is set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword1(com.selsavel.tools.observable.StringObservableField ViewModelPassword1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginBtnClickable(androidx.databinding.ObservableBoolean ViewModelLoginBtnClickable, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword2Get = null;
        java.lang.String viewModelPassword1Get = null;
        boolean viewModelLoginBtnClickableGet = false;
        com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick click = mClick;
        com.gartenor.febore.ui.model.login.UpdatePwdViewModel viewModel = mViewModel;
        com.selsavel.tools.observable.StringObservableField viewModelPassword2 = null;
        com.selsavel.tools.observable.StringObservableField viewModelPassword1 = null;
        androidx.databinding.ObservableBoolean viewModelLoginBtnClickable = null;

        // 0x37 covers every bit except the click bit 0x8, which needs no view-model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: after an edit only 0x1 is set, so 0x31 matches but 0x32 and 0x34 do not.
            // Only password2 is reread, and only updatePwd2's text is reset.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.password2
                    viewModelPassword2 = null;
                    if (viewModel != null) {
                        viewModelPassword2 = viewModel.getPassword2();
                    }
                    // This moves the slot-0 listener from the old observable to the new one; with
                    // a null view model it passes null and leaves the slot without a listener.
                    updateRegistration(0, viewModelPassword2);

                if (viewModelPassword2 != null) {
                    // read viewModel.password2.get()
                    viewModelPassword2Get = viewModelPassword2.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.password1
                    viewModelPassword1 = null;
                    if (viewModel != null) {
                        viewModelPassword1 = viewModel.getPassword1();
                    }
                    updateRegistration(1, viewModelPassword1);

                if (viewModelPassword1 != null) {
                    // read viewModel.password1.get()
                    viewModelPassword1Get = viewModelPassword1.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.loginBtnClickable
                    viewModelLoginBtnClickable = null;
                    if (viewModel != null) {
                        viewModelLoginBtnClickable = viewModel.getLoginBtnClickable();
                    }
                    updateRegistration(2, viewModelLoginBtnClickable);

                if (viewModelLoginBtnClickable != null) {
                    // read viewModel.loginBtnClickable.get()
                    viewModelLoginBtnClickableGet = viewModelLoginBtnClickable.get();
                }
        }
        }
        // With no view model or no loginBtnClickable field, the value stays false and the submit
        // view is disabled.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setEnabled(viewModelLoginBtnClickableGet);
        }
        // Listeners and text watchers are attached only on a full refresh, which happens once
        // through the constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback233);
            // The watcher calls the inverse listener on each text change, so the view model
            // follows the field without a separate save step.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.updatePwd1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, updatePwd1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.updatePwd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, updatePwd2androidTextAttrChanged);
            this.updatePwdShow1.setOnClickListener(mCallback231);
            this.updatePwdShow2.setOnClickListener(mCallback232);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text adapter skips views whose text already equals the new value, which stops
            // the round trip from the inverse listener from resetting the cursor or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatePwd1, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatePwd2, viewModelPassword2Get);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick click = mClick;
                // A click that comes before setClick, or after a null proxy is set, is ignored.
                if (click != null) {
                    // The argument tells the proxy which password field's icon was tapped: 1 for
                    // updatePwdShow1, 2 for updatePwdShow2.
                    click.onShowPwdClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.onShowPwdClick(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gartenor.febore.ui.view.login.UpdatePwdFragment.ProxyClick click = mClick;
                if (click != null) {
                    // Source id 3 comes from the submit text view mboundView5.
                    click.onProofPhoneClick();
                }
                break;
            }
        }
    }

}
