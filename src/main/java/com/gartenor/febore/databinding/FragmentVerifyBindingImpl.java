/*
 * Binds the verify form's views to a LogoutAccountViewModel and a ProxyClick handler through data
 * binding. Setters and observable-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits, then updates only the views whose
 * bits are set. Text typed into the phone and code views flows back into the view model through
 * two inverse listeners. The two click views route through generated callbacks into
 * _internalCallbackOnClick, which reads mClick at click time; bit 0x20 marks a full bind, the only
 * pass that attaches listeners.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing the callback Listener lets the OnClickListener instances built in the constructor
 * forward each click, tagged with its source id, into _internalCallbackOnClick.
 */
public class FragmentVerifyBindingImpl extends FragmentVerifyBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so every view this class holds comes from the bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Shows viewModel.logoutPhone, and its edits are written back to that field by
     * phoneInputChanged.
     */
    @NonNull
    private final android.widget.TextView phoneInput;
    @NonNull
    private final android.widget.EditText codeInput;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeTextView submitButton;
    /**
     * Both click listeners are created once in the constructor with source ids 1 and 2, and
     * executeBindings attaches them only on a full bind (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneInputChanged = new InverseBindingListener() {
        // Runs when phoneInput's text changes, once the full bind has attached it with
        // setTextWatcher. The current text goes into viewModel.logoutPhone, and the edit is
        // dropped if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.logoutPhone.get()
            //         is viewModel.logoutPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            com.gartenor.febore.ui.model.profile.LogoutAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.logoutPhone
            com.selsavel.tools.observable.StringObservableField viewModelLogoutPhone = null;
            // viewModel.logoutPhone != null
            boolean viewModelLogoutPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogoutPhone = viewModel.getLogoutPhone();

                viewModelLogoutPhoneJavaLangObjectNull = (viewModelLogoutPhone) != (null);
                if (viewModelLogoutPhoneJavaLangObjectNull) {




                    viewModelLogoutPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener codeInputChanged = new InverseBindingListener() {
        // Same path as phoneInputChanged, but for codeInput and viewModel.logoutCode; with no view
        // model or no field the typed code is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.logoutCode.get()
            //         is viewModel.logoutCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel.logoutCode != null
            boolean viewModelLogoutCodeJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.profile.LogoutAccountViewModel viewModel = mViewModel;
            // viewModel.logoutCode
            com.selsavel.tools.observable.StringObservableField viewModelLogoutCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogoutCode = viewModel.getLogoutCode();

                viewModelLogoutCodeJavaLangObjectNull = (viewModelLogoutCode) != (null);
                if (viewModelLogoutCodeJavaLangObjectNull) {




                    viewModelLogoutCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds the pending-update bits; the flag mapping at the end of the class names each bit. The
     * initial all-ones value is replaced by 0x20 when the constructor calls invalidateAll, and
     * every read or write of this field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's five bound views into an array with indices 0 to 4, which
     * the private constructor unpacks.
     */
    public FragmentVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local ids 0 to 2 used by
        // updateRegistration and onFieldChange; bindings[3] is passed up and later used as
        // getVerifyCode.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            );
        this.getVerifyCode.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.phoneInput = (android.widget.TextView) bindings[1];
        this.phoneInput.setTag(null);
        this.codeInput = (android.widget.EditText) bindings[2];
        this.codeInput.setTag(null);
        this.submitButton = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
        // Ends construction by requesting a full first bind, so the first executeBindings attaches
        // the listeners and reads all three values.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than OR-ing into them. Every mask in executeBindings
     * includes 0x20, so this one bit both refreshes every value and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending, including the click bit 0x8, which executeBindings
     * never tests.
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
     * Routes a variable by id: 1 goes to setClick and 3 to setViewModel, and any other id is
     * ignored and reported as false. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.VerifyFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.profile.LogoutAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings checks. The new handler still takes effect
     * because _internalCallbackOnClick reads mClick on every click.
     */
    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.VerifyFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model, or null, makes
     * executeBindings re-read all three fields and move their registrations. Listeners are not
     * reattached, because 0x20 is not set.
     */
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.profile.LogoutAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives change notices from the observables registered with updateRegistration, where
     * localFieldId is the slot given there (0 phone, 1 code, 2 button state). Returning true marks
     * a rebind as needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogoutPhone((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelLogoutCode((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsBtnClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets its bit only for field id 0 and returns false for any other
     * id, so those notices cause no rebind.
     */
    private boolean onChangeViewModelLogoutPhone(com.selsavel.tools.observable.StringObservableField ViewModelLogoutPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoutCode(com.selsavel.tools.observable.StringObservableField ViewModelLogoutCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBtnClickable(androidx.databinding.ObservableBoolean ViewModelIsBtnClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. The flags are copied and cleared under the lock first, so a change
     * arriving during the pass sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLogoutPhoneGet = null;
        java.lang.String viewModelLogoutCodeGet = null;
        com.gartenor.febore.ui.view.profile.VerifyFragment.ProxyClick click = mClick;
        boolean viewModelIsBtnClickableGet = false;
        com.gartenor.febore.ui.model.profile.LogoutAccountViewModel viewModel = mViewModel;
        com.selsavel.tools.observable.StringObservableField viewModelLogoutPhone = null;
        com.selsavel.tools.observable.StringObservableField viewModelLogoutCode = null;
        androidx.databinding.ObservableBoolean viewModelIsBtnClickable = null;

        // 0x37 covers every value bit and the full-bind bit but not the click bit 0x8, so a
        // click-only change skips all reads. Example: if only logoutCode changed, dirtyFlags is
        // 0x2; 0x2 & 0x31 is 0, 0x2 & 0x32 is 0x2 and 0x2 & 0x34 is 0, so only the code is read
        // and only codeInput is updated below.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.logoutPhone
                        viewModelLogoutPhone = viewModel.getLogoutPhone();
                    }
                    // Registering even a null field drops the slot's previous observable, so the
                    // old view model's field stops sending notices once the model is replaced.
                    updateRegistration(0, viewModelLogoutPhone);
                    if (viewModelLogoutPhone != null) {
                        // read viewModel.logoutPhone.get()
                        viewModelLogoutPhoneGet = viewModelLogoutPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.logoutCode
                        viewModelLogoutCode = viewModel.getLogoutCode();
                    }
                    updateRegistration(1, viewModelLogoutCode);
                    if (viewModelLogoutCode != null) {
                        // read viewModel.logoutCode.get()
                        viewModelLogoutCodeGet = viewModelLogoutCode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBtnClickable
                        viewModelIsBtnClickable = viewModel.isBtnClickable();
                    }
                    updateRegistration(2, viewModelIsBtnClickable);
                    if (viewModelIsBtnClickable != null) {
                        // read viewModel.isBtnClickable.get()
                        viewModelIsBtnClickableGet = viewModelIsBtnClickable.get();
                    }
            }
        }
        // Runs only on a full bind. The last argument of each text watcher is the inverse listener
        // that copies typed text back into the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            // set listeners
            this.getVerifyCode.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputChanged);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for a full bind, a new view model or a phone change; with no view model or no
            // field, null is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelLogoutPhoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelLogoutCodeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With no view model or no isBtnClickable field the value stays at its default of
            // false, so submitButton is disabled.
            this.submitButton.setEnabled(viewModelIsBtnClickableGet);
        }
    }
    /**
     * Called by the click listeners with the source id given in the constructor: 1 calls
     * onGetCodeClick and 2 calls onDestroyClick. mClick is read at this point, so a null handler
     * makes the click do nothing, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.VerifyFragment.ProxyClick click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onGetCodeClick();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onDestroyClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.logoutPhone
        flag 1 (0x2L): viewModel.logoutCode
        flag 2 (0x4L): viewModel.isBtnClickable
        flag 3 (0x8L): click
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
