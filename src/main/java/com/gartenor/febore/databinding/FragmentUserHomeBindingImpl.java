/*
 * Binds the user home layout to a UserHomeViewModel and a click handler, with two-way text on the
 * nickname and sign fields. Setters and field observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Edits in the two EditTexts flow back through the inverse listeners
 * into the view model's StringObservableFields. Six OnClickListener instances route taps through
 * _internalCallbackOnClick by source id to ProxyClick methods. The constructor must end with
 * invalidateAll so that the first pass installs listeners and text.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.BR;
import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentUserHomeBindingImpl extends FragmentUserHomeBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to their slots in the bindings array,
     * filling slots 9 to 12. Views in slots 0 to 8 are found through their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.userHome_avatar_next, 10);
        sViewsWithIds.put(R.id.userHome_nickname_length, 11);
        sViewsWithIds.put(R.id.userHome_sign_length, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 in the bindings array. It has no public field, and its click goes to sourceId 1,
     * onSelectAvatarClick.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each listener holds a source id from 1 to 6 that _internalCallbackOnClick switches on. The
     * number in a field's name differs from that id; for example, mCallback29 carries 4.
     */
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userHomeNicknameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the nickname text changes. If the view model or its userName field is null,
        // the edit is dropped rather than stored.
        @Override
        public void onChange() {
            // Writes the edited nickname back to viewModel.userName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userHomeNickname);
            // viewModelUserName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.profile.UserHomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserName()
            com.selsavel.tools.observable.StringObservableField viewModelUserName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart for the sign field: it stores the text into viewModel.getSign() under the same
     * null checks.
     */
    private androidx.databinding.InverseBindingListener userHomeSignandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited sign back to viewModel.sign
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userHomeSign);
            // viewModelSign != null
            boolean viewModelSignJavaLangObjectNull = false;
            // viewModel.getSign()
            com.selsavel.tools.observable.StringObservableField viewModelSign = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gartenor.febore.ui.model.profile.UserHomeViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSign = viewModel.getSign();

                viewModelSignJavaLangObjectNull = (viewModelSign) != (null);
                if (viewModelSignJavaLangObjectNull) {




                    viewModelSign.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 sign field changed, 0x2 userName field changed, 0x4 click set, 0x8 view model set,
     * 0x10 full rebind. The initial -1 is overwritten by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover the nine tagged views at 0 to 8 and the four id-mapped views at 9 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which updateRegistration uses for the sign and
        // userName fields. The casts pick views out of the bindings array by the slot numbers set
        // up through the layout tags and sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.selsavel.tools.weight.title.TitleView) bindings[9]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[8]
            , (com.selsavel.tools.weight.itemview.ItemLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that marked bound views during mapping are cleared, and setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.userHomeAddress.setTag(null);
        this.userHomeAvatar.setTag(null);
        this.userHomeBirthday.setTag(null);
        this.userHomeNickname.setTag(null);
        this.userHomeQrCode.setTag(null);
        this.userHomeSex.setTag(null);
        this.userHomeSign.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 4);
        mCallback30 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is included in every mask executeBindings tests,
                // so any bits it replaces are handled by the full pass anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 3 are the same ids the setters pass to notifyPropertyChanged. Any other id is left
        // alone and reported by returning false.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.profile.UserHomeFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.profile.UserHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.profile.UserHomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view update in executeBindings depends on 0x4 alone, so setting the handler
            // changes no view; the click callbacks read mClick at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.profile.UserHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both the 0x19 and 0x1a masks, so a new view model re-reads both
            // fields and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration in executeBindings: 0 is the sign field and 1 is
        // the userName field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSign((com.selsavel.tools.observable.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((com.selsavel.tools.observable.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSign(com.selsavel.tools.observable.StringObservableField ViewModelSign, int fieldId) {
        // Only a whole-object change counts here. Returning true after setting bit 0x1 tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(com.selsavel.tools.observable.StringObservableField ViewModelUserName, int fieldId) {
        // Same rule as the sign field, but it marks bit 0x2 so that only the nickname text is
        // refreshed.
        if (fieldId == BR._all) {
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
            // The bits are taken and cleared in one locked step. A change that arrives while views
            // are updating sets fresh bits and is picked up by a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignGet = null;
        java.lang.String viewModelUserNameGet = null;
        com.gartenor.febore.ui.view.profile.UserHomeFragment.ProxyClick click = mClick;
        com.gartenor.febore.ui.model.profile.UserHomeViewModel viewModel = mViewModel;
        com.selsavel.tools.observable.StringObservableField viewModelSign = null;
        com.selsavel.tools.observable.StringObservableField viewModelUserName = null;

        // 0x1f covers every bit, but a pass with only 0x4 set enters here and skips both inner
        // blocks.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers sign changed, view model changed and full rebind. For example, a
            // userName change alone gives 0x2 & 0x19 = 0 and leaves the sign untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSign()
                        viewModelSign = viewModel.getSign();
                    }
                    // Registering the current field, or null, moves the observer off any previous
                    // view model's field, so old fields stop triggering rebinds.
                    updateRegistration(0, viewModelSign);


                    if (viewModelSign != null) {
                        // read viewModel.sign.get()
                        viewModelSignGet = viewModelSign.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
        }
        // Only the full rebind from invalidateAll installs click listeners and text watchers. They
        // read mClick and mViewModel when fired, so later setter calls need no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback26);
            this.userHomeAddress.setOnClickListener(mCallback30);
            this.userHomeAvatar.setOnClickListener(mCallback27);
            this.userHomeBirthday.setOnClickListener(mCallback29);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userHomeNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userHomeNicknameandroidTextAttrChanged);
            this.userHomeQrCode.setOnClickListener(mCallback31);
            this.userHomeSex.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userHomeSign, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userHomeSignandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The library's setText adapter returns early when the text is unchanged, so echoing
            // back a value the watcher just stored does not set it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHomeNickname, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHomeSign, viewModelSignGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.UserHomeFragment.ProxyClick click = mClick;



        // sourceId matches the number passed to each OnClickListener in the constructor: 1
        // mboundView1, 2 avatar, 3 sex, 4 birthday, 5 address, 6 QR code item.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Checked on each tap, so a handler set or cleared after binding takes effect at
                // once.
                if (clickJavaLangObjectNull) {




                    click.onSelectAvatarClick();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onShowBigImageClick();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onSelectSexClick();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onSelectBirthdayClick();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onSelectAddressClick();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onQrClick();
                }
                break;
            }
        }
    }
}
