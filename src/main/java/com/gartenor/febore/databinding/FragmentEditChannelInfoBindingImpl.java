/*
 * Binds the edit-channel-info layout to its click handler and view model. Setters and the observed
 * channel-name field set bits in mDirtyFlags, and executeBindings reads and clears them in one
 * locked step. It then re-reads the name, attaches the click listeners and text watcher on a full
 * invalidate, and pushes the name into the editable field mboundView3. Edits flow back through
 * mboundView3androidTextAttrChanged into the view model, so the name is bound both ways; clicks
 * reach _internalCallbackOnClick, which reads mClick at click time.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.generated.callback.OnClickListener;

public class FragmentEditChannelInfoBindingImpl extends FragmentEditChannelInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 4 to 7 are found by id, so this table maps each id to its slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createChannelGroup_titleView, 4);
        sViewsWithIds.put(R.id.createChannel_avatar, 5);
        sViewsWithIds.put(R.id.createChannel_input, 6);
        sViewsWithIds.put(R.id.createChannel_length, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsavel.tools.weight.shape.ShapeRelativeLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    private final View.OnClickListener mCallback272;
    private final View.OnClickListener mCallback273;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the view model's channel name
            String boundView3LeftName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel ViewModel = mViewModel;
            boolean viewModelNull = false;
            viewModelNull = (ViewModel != null);
            if (viewModelNull) {
                com.selsavel.tools.observable.StringObservableField ViewModelChannelName = ViewModel.getChannelName();
                boolean ViewModelChannelNameNull = false;
                ViewModelChannelNameNull = (ViewModelChannelName != null);
                if (ViewModelChannelNameNull) {
                    ViewModelChannelName.set(boundView3LeftName);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditChannelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 3 hold the tagged views and 4 to 7 the views looked up through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditChannelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the channel-name field registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[1]
            , (com.selsavel.tools.weight.title.TitleView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.createChannelGroupSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // click callbacks, told apart by their source id
        mCallback272 = new OnClickListener(this, 1);
        mCallback273 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-invalidate bit alone passes both the 0x8 and the 0xd tests in
            // executeBindings.
            mDirtyFlags = 0x8L;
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
        // Id 1 is the click handler and id 3 the view model; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setClick((com.gartenor.febore.ui.view.home.EditChannelInfoFragment.ProxyClick) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gartenor.febore.ui.view.home.EditChannelInfoFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 lies outside both masks that executeBindings tests, so a new handler changes
            // no view; clicks pick it up through mClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so the next pass re-reads the channel name from the new
            // model and re-registers its field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the channel-name field registered by updateRegistration; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelName((com.selsavel.tools.observable.StringObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChannelName(com.selsavel.tools.observable.StringObservableField object,
            int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which leads the base class to schedule a
            // rebind that refreshes the text; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gartenor.febore.ui.view.home.EditChannelInfoFragment.ProxyClick Click = mClick;
        com.gartenor.febore.ui.model.conversation.EditChannelInfoViewModel ViewModel = mViewModel;
        java.lang.String viewModelChannelNameGet = null;
        com.selsavel.tools.observable.StringObservableField ViewModelChannelName = null;
        boolean viewModelNull = false;
        boolean viewModelChannelNameNull = false;
        // Mask 0xd is bits 0x1, 0x4 and 0x8. After setViewModel alone the flags are 0x4, and 0x4 &
        // 0xd = 0x4, so the name is re-read; after setClick alone they are 0x2, and 0x2 & 0xd = 0,
        // so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelNull = (ViewModel) != (null);
            if (viewModelNull) {
                ViewModelChannelName = ViewModel.getChannelName();
                viewModelChannelNameNull = (ViewModelChannelName) != (null);
            }
            // Registers slot 0 even when the field is null, so a field from an earlier view model
            // stops being watched.
            updateRegistration(0, ViewModelChannelName);

            if (viewModelChannelNameNull) {
                viewModelChannelNameGet = ViewModelChannelName.get();
            }
        }
        // Listeners and the text watcher are attached only on a full invalidate, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.createChannelGroupSubmit.setOnClickListener(mCallback272);
            this.mboundView2.setOnClickListener(mCallback273);
            // The inverse listener is the only hook passed, so edits of mboundView3 reach the view
            // model through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so the text shown comes from the snapshot just
            // taken; a null model or field passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelChannelNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the submit view and id 2 the mboundView2 layout; each case does nothing when
            // no handler is set.
            case 1: {
                com.gartenor.febore.ui.view.home.EditChannelInfoFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onSubmitClick();
                }
                break;
            }
            case 2: {
                com.gartenor.febore.ui.view.home.EditChannelInfoFragment.ProxyClick Click = mClick;
                boolean clickNull = false;
                clickNull = (Click != null);
                if (clickNull) {
                    Click.onUploadAvatar();
                }
                break;
            }
        }
    }

}
