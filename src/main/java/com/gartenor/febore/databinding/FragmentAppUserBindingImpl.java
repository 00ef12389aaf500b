/*
 * Keeps the search box and its clear icon in step with a MoreAccountViewModel and routes two
 * clicks to a ProxyClick. Setters and changes to the observed fields set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Text typed into the EditText flows back through an inverse
 * listener into the view model's searchContent. Clicks arrive in _internalCallbackOnClick with the
 * source id that was given to each listener.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartenor.febore.R;

public class FragmentAppUserBindingImpl extends FragmentAppUserBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only views that have an id but no binding expression are listed here; searchTitleView takes
    // slot 5 of the six-slot bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.searchTitleView, 5);
  }

  /**
   * Pending-work bits: 0x1 searchContent changed, 0x2 isShowSearchClearIv changed, 0x4 click set,
   * 0x8 viewModel set, 0x10 full refresh. The start value of -1 marks everything dirty.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Binding for the included layout in slot 4; it stays null when that slot was not filled.
   */
  @Nullable
  private final com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding mboundView01;

  @NonNull
  private final android.widget.ImageView mboundView2;

  @NonNull
  private final android.view.View.OnClickListener mCallback149;

  @NonNull
  private final android.view.View.OnClickListener mCallback150;

  public FragmentAppUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree and fills a six-slot array, finding views by their layout tags
    // and by the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentAppUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of watched observable fields: searchContent at local id 0 and
    // isShowSearchClearIv at local id 1.
    super(bindingComponent, root, 2
      , (android.widget.EditText) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (com.selsavel.tools.weight.title.TitleView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag this view was found by, now that the view is held in a field.
    this.mboundView0.setTag(null);
    Object temp_mboundView01 = bindings[4];
    this.mboundView01 = (temp_mboundView01 != null) ? com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding.bind((android.view.View) temp_mboundView01) : null;
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.searchContentEt.setTag(null);
    this.searchTitleCancel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback149 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback150 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    // Schedules the first pass, which installs the listeners and reads the view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x10 is inside every mask executeBindings tests (0x1b, 0x19,
        // 0x1a, 0x10), so this single bit forces every branch to run.
        mDirtyFlags = 0x10L;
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
    // Ids 1 and 3 name the click and viewModel variables. Any other id returns false, which tells
    // the caller this layout has no such variable.
    if (1 == variableId) {
      setClick((com.gartenor.febore.ui.view.manager.AppUserFragment.ProxyClick) variable);
    }
    else if (3 == variableId) {
      setViewModel((com.gartenor.febore.ui.model.profile.MoreAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.manager.AppUserFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x4 is in no mask that executeBindings tests, so a new handler changes no view; the
      // listeners read mClick only when a click happens.
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged informs outside observers of this binding. requestRebind schedules
    // executeBindings rather than running it immediately.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.gartenor.febore.ui.model.profile.MoreAccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is inside 0x1b, 0x19 and 0x1a, so a new view model rereads both observed fields and
      // moves the registrations onto them.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchContent((com.selsavel.tools.observable.StringObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowSearchClearIv((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchContent(com.selsavel.tools.observable.StringObservableField ViewModelSearchContent, int fieldId) {
    // Only fieldId 0 marks the text dirty; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowSearchClearIv(androidx.databinding.ObservableInt ViewModelIsShowSearchClearIv, int fieldId) {
    if (fieldId == 0) {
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
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and is handled by a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.manager.AppUserFragment.ProxyClick click = mClick;
    java.lang.String viewModelSearchContentGet = null;
    com.gartenor.febore.ui.model.profile.MoreAccountViewModel viewModel = mViewModel;
    androidx.databinding.ObservableInt viewModelIsShowSearchClearIv = null;
    int viewModelIsShowSearchClearIvGet = 0;
    com.selsavel.tools.observable.StringObservableField viewModelSearchContent = null;

    // 0x1b covers both field bits, the viewModel bit and the full-refresh bit, so a pass triggered
    // only by setClick (0x4) skips all reads.
    if ((dirtyFlags & 0x1bL) != 0) {


      // Example: setViewModel sets 0x8, and 0x8 & 0x19 is nonzero, so searchContent is fetched
      // again.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.searchContent
          viewModelSearchContent = viewModel.getSearchContent();
        }
        // Re-registering slot 0 moves the watcher to the current field object, or drops it when
        // the value is null, so a replaced field no longer reaches onFieldChange.
        updateRegistration(0, viewModelSearchContent);


        if (viewModelSearchContent != null) {
          // read viewModel.searchContent.get()
          viewModelSearchContentGet = viewModelSearchContent.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowSearchClearIv
          viewModelIsShowSearchClearIv = viewModel.isShowSearchClearIv();
        }
        updateRegistration(1, viewModelIsShowSearchClearIv);


        if (viewModelIsShowSearchClearIv != null) {
          // read viewModel.isShowSearchClearIv.get()
          viewModelIsShowSearchClearIvGet = viewModelIsShowSearchClearIv.get();
        }
      }
    }
    // Listeners are installed only on a full refresh, because they look up mClick and mViewModel
    // when fired rather than keeping the values from now.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView2.setOnClickListener(mCallback149);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchContentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
          , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
          , searchContentEtandroidTextAttrChanged);
      this.searchTitleCancel.setOnClickListener(mCallback150);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The int from isShowSearchClearIv goes straight to setVisibility, so it must hold a View
      // visibility constant.
      this.mboundView2.setVisibility(viewModelIsShowSearchClearIvGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
      // writing back text that was just typed does not loop.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchContentEt, viewModelSearchContentGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.manager.AppUserFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.onClearClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.manager.AppUserFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.onCloseClick();
        }
        break;
      }
    }
  }
  /**
   * Fires when the EditText text changes and copies that text into viewModel.searchContent; it
   * does nothing when the view model or the field is null.
   */
  private androidx.databinding.InverseBindingListener searchContentEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.searchContent.get()
      //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchContentEt);
      // localize variables for thread safety
      // viewModel.searchContent != null
      boolean viewModelSearchContentJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.searchContent
      com.selsavel.tools.observable.StringObservableField viewModelSearchContent = null;
      // viewModel
      com.gartenor.febore.ui.model.profile.MoreAccountViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelSearchContent = viewModel.getSearchContent();

        viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
        if (viewModelSearchContentJavaLangObjectNull) {




          viewModelSearchContent.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
}
