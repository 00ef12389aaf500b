/*
 * Two-way binds three text views to three string fields of an AddFriendViewModel and routes taps
 * on two views to the ProxyClick handler. In each pass, executeBindings reads the field objects,
 * registers them in observer slots 0 to 2 and writes their values into the views. A change
 * notification from a field sets that slot's dirty bit, so only its view is refreshed. In the
 * other direction, the text watchers attached on a full rebind feed typed text back into the same
 * fields through the InverseBindingListener fields. Replacing the view model dirties all three
 * fields.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Dirty bits: one per observed text field of the view model (bit = its slot), then click, viewModel, and the
 * full rebind (0x20) that also attaches the listeners.
 */
public class FragmentAddFriendBindingImpl extends FragmentAddFriendBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The table is empty rather than null, but either way no view is looked up by id, so all five
    // slots come from binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the flags to 0x20.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;

  public FragmentAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots, 0 for note, 1 for remark and 2 for groupName, match the
    // updateRegistration indexes in executeBindings.
    super(bindingComponent, root, 3
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    // Source ids 1 and 2 select onAddGroupClick and onAddFriendClick in _internalCallbackOnClick.
    mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of each text mask as well, so a full rebind re-reads all three fields
        // besides attaching listeners; for example, 0x20 & 0x31 is nonzero.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick) variable);
    }
    else     if (3 == variableId) {
      setViewModel((com.gartenor.febore.ui.model.search.AddFriendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x8 appears in none of the masks in executeBindings, since the click listeners read mClick
      // on every tap and no view depends on it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.gartenor.febore.ui.model.search.AddFriendViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in all three masks, so a new model re-reads every field and moves each
      // registration to the new model's observables.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every observed field of the view model (slot = its bit) only needs a re-read of its text
    if (fieldId == 0) {
      synchronized(this) {
        // The slot index doubles as the bit number. For example, a note change arrives with
        // localFieldId 0 and sets 1L << 0 = 0x1, and the next pass matches only 0x31, so only
        // mboundView1 is rewritten.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    // A notification with a nonzero fieldId is reported as unhandled and leaves the flags
    // unchanged.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.model.search.AddFriendViewModel viewModel = mViewModel;
    // 0x31 is the note bit 0x1 plus viewModel 0x10 and full rebind 0x20; 0x32 and 0x34 do the same
    // for slots 1 and 2.
    if ((dirtyFlags & 0x31L) != 0) {
      // With no model, the field is null; registering null drops any earlier observer in slot 0,
      // and the view is given null text.
      com.selsavel.tools.observable.StringObservableField field0 = viewModel != null ? viewModel.getNote() : null;
      updateRegistration(0, field0);
      // setText leaves the view alone when the text is unchanged, so a value that arrived from
      // this EditText through the inverse listener is not written back. For example, typing hi
      // sets note to hi, the field's notification sets 0x1, and this call finds hi already shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, field0 != null ? field0.get() : null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      com.selsavel.tools.observable.StringObservableField field1 = viewModel != null ? viewModel.getRemark() : null;
      updateRegistration(1, field1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, field1 != null ? field1.get() : null);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      com.selsavel.tools.observable.StringObservableField field2 = viewModel != null ? viewModel.getGroupName() : null;
      updateRegistration(2, field2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, field2 != null ? field2.get() : null);
    }
    // Only the last argument of each watcher call is non-null, so the watchers do nothing but
    // report edits to the inverse listeners.
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , mboundView1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , mboundView2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , mboundView3androidTextAttrChanged);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // A local copy is checked and called, so a tap with no handler set is ignored.
        com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onAddGroupClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.search.AddFriendFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onAddFriendClick();
        }
        break;
      }
    }
  }
  /**
   * Field initializers run right after super(), so this listener exists before the constructor
   * body calls invalidateAll and the pass that installs it can run.
   */
  private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.note.get(): what the user types goes back into the view model's field
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      com.gartenor.febore.ui.model.search.AddFriendViewModel viewModel = mViewModel;
      // When the model or its field is missing, the typed text is not stored anywhere but in the
      // view.
      if (viewModel != null && viewModel.getNote() != null) {
        viewModel.getNote().set(callbackArg_0);
      }
    }
  };
  private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.remark.get(): what the user types goes back into the view model's field
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
      com.gartenor.febore.ui.model.search.AddFriendViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.getRemark() != null) {
        viewModel.getRemark().set(callbackArg_0);
      }
    }
  };
  private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.groupName.get(): what the user types goes back into the view model's field
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
      com.gartenor.febore.ui.model.search.AddFriendViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.getGroupName() != null) {
        viewModel.getGroupName().set(callbackArg_0);
      }
    }
  };
}
