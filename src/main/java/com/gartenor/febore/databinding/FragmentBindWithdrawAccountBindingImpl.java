/*
 * Binds the withdraw-account form to BindWithdrawAccountViewModel. executeBindings copies two
 * string fields into the EditTexts and two ObservableInt values into the clear icons' visibility.
 * It registers each of those observables in slots 0 to 3, so their changes come back through
 * onFieldChange as dirty bits. Typing flows the other way: two InverseBindingListeners write the
 * EditText text into the same fields. Clicks on the clear icons and on the bind TextView reach the
 * ProxyClick in mClick through numbered callbacks. All paths share one dirty-flag word, guarded by
 * this object's lock, which setters and field changes fill and executeBindings drains.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Binds fragment_bind_withdraw_account: the clicks go through numbered callbacks to the ProxyClick held in mClick; the inputs are kept in two-way sync with the view model.
 */
public class FragmentBindWithdrawAccountBindingImpl extends FragmentBindWithdrawAccountBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices 2 to 5 of the bindings array are these id'd views, in the super constructor's
        // argument order; 0 and 1 are the tagged root and TextView.
        sViewsWithIds.put(R.id.bind_alipay_number, 2);
        sViewsWithIds.put(R.id.bind_alipay_name, 3);
        sViewsWithIds.put(R.id.bind_alipay_number_clear, 4);
        sViewsWithIds.put(R.id.bind_alipay_name_clear, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The tagged TextView that receives callback 3, the bind action.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bindAlipayNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after each edit. It copies the
        // EditText text into viewModel.alipayUserNumber, and drops the edit when the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.alipayUserNumber.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindAlipayNumber);
            com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.selsavel.tools.observable.StringObservableField field = viewModel.getAlipayUserNumber();
                if (field != null) {
                    // Setting the field fires its change notification, which marks slot 0 dirty
                    // and requests a rebind. TextViewBindingAdapter.setText leaves the EditText
                    // alone when its text already matches, so the round trip does not loop.
                    field.set(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener bindAlipayNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the number listener for viewModel.alipayUserRealName, which executeBindings
        // watches in slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.alipayUserRealName.get()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bindAlipayName);
            com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.selsavel.tools.observable.StringObservableField field = viewModel.getAlipayUserRealName();
                if (field != null) {
                    field.set(textString);
                }
            }
        }
    };

    public FragmentBindWithdrawAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers indices 0 to 5, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBindWithdrawAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observable that executeBindings registers in slots 0 to
        // 3.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        // Callback numbers 1 to 3 return as sourceId in _internalCallbackOnClick; they are
        // attached only in a pass with bit 0x40 set.
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gartenor.febore.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks and the inverse listeners exist, so the first pass can attach
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x8 stand for observable slots 0 to 3, 0x10 for click, 0x20 for the
                // view model and 0x40 for the full rebind. Only 0x40 is set here, so model values
                // reach the views once setViewModel or a field change sets their bits.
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
        // Variable ids come from the generated BR class; an unknown id returns false so the caller
        // knows nothing was set.
        if (com.gartenor.febore.BR.click == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.BindWithdrawAccountFragment.ProxyClick) variable);
        }
        else if (com.gartenor.febore.BR.viewModel == variableId) {
            setViewModel((com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.BindWithdrawAccountFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No section of executeBindings tests 0x10, because the callbacks read mClick when a
            // click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.gartenor.febore.BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every model mask (0x21, 0x22, 0x24 and 0x28), so a new view model
            // refreshes all four bound values and re-registers their observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.gartenor.febore.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Returning false tells ViewDataBinding that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during binding marks the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so every section uses the same view model even if setViewModel runs during
        // the pass.
        com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel viewModel = mViewModel;
        java.lang.String bindAlipayNumberValue = null;
        // Mask 0x21 means slot 0 changed or a view model was set. With a null view model the field
        // stays null, and the EditText text is set to null.
        if ((dirtyFlags & 0x21L) != 0) {
            com.selsavel.tools.observable.StringObservableField bindAlipayNumberField = null;
            if (viewModel != null) {
                bindAlipayNumberField = viewModel.getAlipayUserNumber();
            }
            // Re-registering slot 0 moves its listener to the current field, so a replaced view
            // model's field stops marking this binding dirty.
            updateRegistration(0, bindAlipayNumberField);
            if (bindAlipayNumberField != null) {
                bindAlipayNumberValue = bindAlipayNumberField.get();
            }
        }
        java.lang.String bindAlipayNameValue = null;
        if ((dirtyFlags & 0x22L) != 0) {
            com.selsavel.tools.observable.StringObservableField bindAlipayNameField = null;
            if (viewModel != null) {
                bindAlipayNameField = viewModel.getAlipayUserRealName();
            }
            updateRegistration(1, bindAlipayNameField);
            if (bindAlipayNameField != null) {
                bindAlipayNameValue = bindAlipayNameField.get();
            }
        }
        // Stays 0 when the view model or its field is null; as a visibility value, 0 is
        // View.VISIBLE.
        int bindAlipayNumberClearValue = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.ObservableInt bindAlipayNumberClearField = null;
            if (viewModel != null) {
                bindAlipayNumberClearField = viewModel.getClearUserNumberVisible();
            }
            updateRegistration(2, bindAlipayNumberClearField);
            if (bindAlipayNumberClearField != null) {
                bindAlipayNumberClearValue = bindAlipayNumberClearField.get();
            }
        }
        int bindAlipayNameClearValue = 0;
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.ObservableInt bindAlipayNameClearField = null;
            if (viewModel != null) {
                bindAlipayNameClearField = viewModel.getClearNameVisible();
            }
            updateRegistration(3, bindAlipayNameClearField);
            if (bindAlipayNameClearField != null) {
                bindAlipayNameClearValue = bindAlipayNameClearField.get();
            }
        }
        // View writes come after all reads, and each is gated by the same mask as its read, so a
        // pass only touches views whose source changed.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindAlipayNumber, bindAlipayNumberValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindAlipayName, bindAlipayNameValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The int is passed straight to setVisibility, so the ObservableInt must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.bindAlipayNumberClear.setVisibility(bindAlipayNumberClearValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bindAlipayNameClear.setVisibility(bindAlipayNameClearValue);
        }
        // Listeners are attached only on the setup pass; each one reads mClick when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bindAlipayNumberClear.setOnClickListener(mCallback1);
            this.bindAlipayNameClear.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback3);
            // Hooks each EditText to its inverse listener so edits flow back into the view model;
            // the three null handlers add no other text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bindAlipayNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bindAlipayNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bindAlipayName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bindAlipayNameandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gartenor.febore.ui.view.profile.BindWithdrawAccountFragment.ProxyClick click = mClick;
        // Clicks before setClick, or after setClick(null), do nothing for all three sources.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // The argument names the input to clear: 1 comes from bindAlipayNumberClear and 2
                // from bindAlipayNameClear.
                click.onClearClick(1);
                break;
            }
            case 2: {
                click.onClearClick(2);
                break;
            }
            case 3: {
                // Source 3 is mboundView1.
                click.onBindAlipayClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
