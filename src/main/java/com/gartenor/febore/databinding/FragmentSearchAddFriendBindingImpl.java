/*
 * Binds fragment_search_add_friend two ways: searchFriendEt shows the view model's searchContent
 * field, and text typed into it is written back to that field. The bit values are 0x1 for observed
 * slot 0 (searchContent), 0x2 for click, 0x4 for viewModel and 0x8 for a full rebind. Setters and
 * onFieldChange OR in bits and request a rebind; executeBindings takes and clears the bits under
 * the lock, re-reads the text when any of 0x1, 0x4 or 0x8 is set, and attaches the click listeners
 * and the text watcher only on 0x8.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

/**
 * Dirty bits: one per observed text field of the view model (bit = its slot), then click, viewModel, and the
 * full rebind (0x8) that also attaches the listeners.
 */
public class FragmentSearchAddFriendBindingImpl extends FragmentSearchAddFriendBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.searchFriendScanGroup, 4);
    sViewsWithIds.put(R.id.searchFriendPhoneGroup, 5);
    // Slots 4 to 6 are found by id; slots 0 to 3 are views tagged for binding, with 1 the
    // EditText, 2 the button and 3 the clear text view.
    sViewsWithIds.put(R.id.searchFriendRv, 6);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;

  public FragmentSearchAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSearchAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observable slot 0 that updateRegistration uses for
    // searchContent.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[1]
      , (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2]
      , (bindings[4] != null) ? com.gartenor.febore.databinding.SearchFriendItemBinding.bind((android.view.View) bindings[4]) : null
      , (bindings[5] != null) ? com.gartenor.febore.databinding.SearchFriendItemBinding.bind((android.view.View) bindings[5]) : null
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.searchFriendEt.setTag(null);
    this.searchFriendBtn.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough: it passes the 0xd test, so a full rebind also re-reads the text.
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
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick) variable);
    }
    else     if (3 == variableId) {
      // Id 1 is the click handler and id 3 the view model, matching the notifyPropertyChanged
      // calls in the two setters.
      setViewModel((com.gartenor.febore.ui.model.search.SearchAddFriendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x2 lies outside the 0xd mask, so changing only the handler skips the text re-read and
      // leaves the listeners as they are.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.gartenor.febore.ui.model.search.SearchAddFriendViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside 0xd, so the next pass fetches searchContent from the new view model and
      // moves the slot-0 observer onto it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // every observed field of the view model (slot = its bit) only needs a re-read of its text
    if (fieldId == 0) {
      synchronized(this) {
        // For slot 0 this is 1L << 0 = 0x1, which the 0xd test in executeBindings catches;
        // notifications with any other fieldId return false and schedule no rebind.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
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
    // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
    com.gartenor.febore.ui.model.search.SearchAddFriendViewModel viewModel = mViewModel;
    // 0xd = 0x1 | 0x4 | 0x8, i.e. the field changed, the view model changed, or everything is
    // rebound; for example, setViewModel leaves 0x4, and 0x4 & 0xd = 0x4, so the text is
    // refreshed.
    if ((dirtyFlags & 0xdL) != 0) {
      com.selsavel.tools.observable.StringObservableField field0 = viewModel != null ? viewModel.getSearchContent() : null;
      // Points observable slot 0 at the current field, or at nothing when field0 is null, so later
      // changes to it come back through onFieldChange.
      updateRegistration(0, field0);
      // A missing view model or field gives null text here.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchFriendEt, field0 != null ? field0.get() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.searchFriendBtn.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
      // Only the after-change listener is supplied, so each edit runs
      // searchFriendEtandroidTextAttrChanged and nothing is wired to the before-change or
      // on-change events.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchFriendEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , searchFriendEtandroidTextAttrChanged);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Looked up at click time rather than at attach time, so the most recently set handler is
        // used; with none set, the click is dropped.
        com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onCancelClick();
        }
        break;
      }
      case 2: {
        com.gartenor.febore.ui.view.search.SearchAddFriendFragment.ProxyClick click = mClick;
        if (click != null) {
          click.onClearSearchClick();
        }
        break;
      }
    }
  }
  /**
   * Assigned with the other instance fields before the constructor body runs, so it already exists
   * when invalidateAll schedules the first pass that attaches it.
   */
  private androidx.databinding.InverseBindingListener searchFriendEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchContent.get(): what the user types goes back into the view model's field
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchFriendEt);
      com.gartenor.febore.ui.model.search.SearchAddFriendViewModel viewModel = mViewModel;
      // Without a view model or its field, the typed text is stored nowhere; if the field reports
      // the set, the change returns through onFieldChange as bit 0x1 and a later pass writes it to
      // the EditText.
      if (viewModel != null && viewModel.getSearchContent() != null) {
        viewModel.getSearchContent().set(callbackArg_0);
      }
    }
  };
}
