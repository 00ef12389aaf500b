/*
 * Turns taps on two shaped layouts into calls to
 * AuthenticationFragment.ProxyClick.onTakePhotoClick, passing 1 for the first and 2 for the
 * second. The constructor maps three tagged views, and invalidateAll schedules the pass that
 * installs both listeners. _internalCallbackOnClick picks the argument from the source id of the
 * listener that fired, and it reads mClick at that moment.
 */
package com.gartenor.febore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthenticationBindingImpl extends FragmentAuthenticationBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // null because every mapped view is found by its layout tag and none by id alone.
    sViewsWithIds = null;
  }

  /**
   * 0x1 marks a new click handler and 0x2 a full refresh; the start value of -1 marks everything
   * dirty.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeRelativeLayout mboundView1;

  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeRelativeLayout mboundView2;

  @NonNull
  private final android.view.View.OnClickListener mCallback296;

  @NonNull
  private final android.view.View.OnClickListener mCallback297;

  public FragmentAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the root and slots 1 and 2 are the two shaped layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 because no observable fields are watched.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeRelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback296 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    mCallback297 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is tested in executeBindings, so this bit is what installs both listeners.
        mDirtyFlags = 0x2L;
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
      setClick((com.gartenor.febore.ui.view.profile.AuthenticationFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.profile.AuthenticationFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // 0x1 is never tested by executeBindings; a new handler is picked up at the next click
      // without any view work.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as observed, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.profile.AuthenticationFragment.ProxyClick click = mClick;

    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback296);
      this.mboundView2.setOnClickListener(mCallback297);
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
        com.gartenor.febore.ui.view.profile.AuthenticationFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Example: a tap on mboundView1 arrives here with sourceId 1 and passes 1.
          click.onTakePhotoClick(0x1);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gartenor.febore.ui.view.profile.AuthenticationFragment.ProxyClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // A tap on mboundView2 arrives with sourceId 2 and passes 2.
          click.onTakePhotoClick(0x2);
        }
        break;
      }
    }
  }
}
