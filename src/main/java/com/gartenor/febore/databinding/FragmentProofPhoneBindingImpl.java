/*
 * Keeps the proof-phone screen and its view model in step through one bit mask. Each of the four
 * observed fields, the two variables and a one-off setup pass own a bit. Setters and field
 * callbacks set bits and request a rebind, and executeBindings takes and clears the mask, then
 * touches only the views whose bits are set. Typed text flows back through two inverse listeners
 * that write into the view-model fields. Taps on three views reach the click proxy through
 * numbered callbacks.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binding for the proof-phone layout: phone and code fields kept in two-way sync with the view model,
 * the clear button's visibility and the submit button's enabled state from it, and three click targets
 * plus the send-code text routed back through the click proxy.
 */
public class FragmentProofPhoneBindingImpl extends FragmentProofPhoneBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no expressions are mapped here to slots 6 to 8 of the bindings
     * array. Slots 0 to 5 are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.edit_phone, 7);
        sViewsWithIds.put(R.id.edit_phone_group, 8);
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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of the phone field, through the watcher attached on the setup pass,
        // and copies the text into loginPhone. That set fires onFieldChange for slot 0, which
        // leads to a rebind of the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPhone.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;
            // While no view model or no loginPhone field exists, typed text is simply not stored,
            // rather than throwing.
            if (viewModel != null && viewModel.getLoginPhone() != null) {
                viewModel.getLoginPhone().set(textString);
            }
        }
    };
    /**
     * Same round trip for the code field, whose loginCode field is observed in slot 1.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginCode.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLoginCode() != null) {
                viewModel.getLoginCode().set(textString);
            }
        }
    };

    // dirty flag bits
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a nine-element array, one slot per tag-bound or id-carrying view, which
     * the private constructor then unpacks.
     */
    public FragmentProofPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentProofPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: loginPhone, loginCode, clearPhoneVisible and loginBtnClickable.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (com.selsavel.tools.weight.title.TitleView) bindings[6]
        );
        // setTag(null) clears each binding tag once its view is captured. setRootTag stores this
        // binding on root so it can be looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.proofPhoneGetVerCode.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first pass sees every view field set. It replaces the initial all-ones
        // mask with the setup bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit is set here. A pass from this mask attaches watchers and
            // listeners, while text, visibility and enabled state wait for a view-model or field
            // bit, such as the 0x20 from setViewModel.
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
        // Variable id 1 is the click proxy and 3 is the view model. Any other id returns false, so
        // the caller can tell the variable is not taken here.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.login.ProofPhoneFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.login.ProofPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.login.ProofPhoneFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests bit 0x10. A new handler takes effect because taps read
            // mClick when they happen.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.login.ProofPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies inside every field mask (0x21, 0x22, 0x24, 0x28). So a new view model
            // rereads all four fields and moves each registration onto its observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is swapped out under the lock. Changes arriving during this pass therefore set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginPhoneGet = null;
        java.lang.String viewModelLoginCodeGet = null;
        // These defaults apply when the view model or a field is null. 0 equals View.VISIBLE, so
        // the clear button shows, and false leaves mboundView5 disabled.
        int viewModelClearPhoneVisibleGet = 0;
        boolean viewModelLoginBtnClickableGet = false;
        com.gartenor.febore.ui.model.login.ProofPhoneViewModel viewModel = mViewModel;

        // 0x2f is the view-model bit plus the four field bits. A pass for only the click bit
        // (0x10) or only setup (0x40) reads no field.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // read viewModel.loginPhone
                com.selsavel.tools.observable.StringObservableField viewModelLoginPhone = viewModel != null ? viewModel.getLoginPhone() : null;
                // Registering slot 0 against the current field, or against null, drops the earlier
                // registration in that slot. A replaced view model's field then stops triggering
                // rebinds.
                updateRegistration(0, viewModelLoginPhone);
                if (viewModelLoginPhone != null) {
                    viewModelLoginPhoneGet = viewModelLoginPhone.get();
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // read viewModel.loginCode
                com.selsavel.tools.observable.StringObservableField viewModelLoginCode = viewModel != null ? viewModel.getLoginCode() : null;
                updateRegistration(1, viewModelLoginCode);
                if (viewModelLoginCode != null) {
                    viewModelLoginCodeGet = viewModelLoginCode.get();
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // read viewModel.clearPhoneVisible
                androidx.databinding.ObservableInt viewModelClearPhoneVisible = viewModel != null ? viewModel.getClearPhoneVisible() : null;
                updateRegistration(2, viewModelClearPhoneVisible);
                if (viewModelClearPhoneVisible != null) {
                    viewModelClearPhoneVisibleGet = viewModelClearPhoneVisible.get();
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // read viewModel.loginBtnClickable
                androidx.databinding.ObservableBoolean viewModelLoginBtnClickable = viewModel != null ? viewModel.getLoginBtnClickable() : null;
                updateRegistration(3, viewModelLoginBtnClickable);
                if (viewModelLoginBtnClickable != null) {
                    viewModelLoginBtnClickableGet = viewModelLoginBtnClickable.get();
                }
            }
        }
        // Listeners and text watchers are attached only on the setup pass.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // The callbacks are wired as follows: mboundView2 calls onClearClick (source 1),
            // proofPhoneGetVerCode calls onSendCodeClick (2), and mboundView5 calls
            // onProofPhoneClick (3).
            this.mboundView2.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.proofPhoneGetVerCode.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // setText skips a value equal to the current text. This keeps the two-way round trip
            // from resetting the field and its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginPhoneGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLoginCodeGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The field holds a View visibility constant that is passed straight through; for
            // example, View.GONE hides the clear button.
            this.mboundView2.setVisibility(viewModelClearPhoneVisibleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView5.setEnabled(viewModelLoginBtnClickableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.login.ProofPhoneFragment.ProxyClick click = mClick;
        // With no proxy set, taps are ignored, and a source id outside 1 to 3 also does nothing.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.onClearClick();
                break;
            }
            case 2: {
                click.onSendCodeClick();
                break;
            }
            case 3: {
                click.onProofPhoneClick();
                break;
            }
        }
    }

}
