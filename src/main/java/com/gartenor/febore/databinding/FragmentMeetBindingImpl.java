/*
 * Concrete binding for fragment_meet that routes taps on two views to the stored
 * MeetFragment.ProxyClick. The constructor maps five views, passes the two public ones to the
 * parent, creates a listener for each tappable view and calls invalidateAll, whose binding pass
 * attaches the listeners. Taps arrive in _internalCallbackOnClick with a source id and call
 * whichever handler is current at that moment, skipping the call when it is null.
 */
package com.gartenor.febore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartenor.febore.BR;
import com.gartenor.febore.R;

public class FragmentMeetBindingImpl extends FragmentMeetBinding implements com.gartenor.febore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar and content views land in slots 3 and 4; slots 0 to 2 hold the root FrameLayout,
    // the ImageView and the ShapeTextView kept privately, five slots in all.
    sViewsWithIds.put(R.id.meet_avatar, 3);
    sViewsWithIds.put(R.id.meet_content, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.selsavel.tools.weight.shape.ShapeTextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback338;
  @Nullable
  private final android.view.View.OnClickListener mCallback337;

  public FragmentMeetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMeetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.selsavel.tools.weight.shape.ShapeTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback338 = new com.gartenor.febore.generated.callback.OnClickListener(this, 2);
    // mCallback338 carries source id 2 for mboundView2, and mCallback337 carries id 1 for
    // mboundView1.
    mCallback337 = new com.gartenor.febore.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value of mDirtyFlags with 0x2, the full-rebind bit that
        // executeBindings checks before attaching listeners.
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
    if (BR.click == variableId) {
      setClick((com.gartenor.febore.ui.view.friendship.meet.MeetFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setClick(@Nullable com.gartenor.febore.ui.view.friendship.meet.MeetFragment.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Setting 0x1 alone does not re-attach listeners in executeBindings; none is needed, because
      // each tap reads mClick afresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gartenor.febore.ui.view.friendship.meet.MeetFragment.ProxyClick clickJavaLangObjectNull = mClick;

    // Listeners are attached only on a full rebind, the 0x2 bit set by invalidateAll, which the
    // constructor triggers.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback337);
        this.mboundView2.setOnClickListener(mCallback338);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Tapping mboundView1 fires mCallback337 with id 1 and calls onCloseClick; tapping mboundView2
    // fires id 2 and calls onOpenMeetClick. A null handler turns either tap into a no-op.
    switch(sourceId) {
      case 2: {
        // The handler is read once into a local, so the null check and the call see the same
        // object.
        com.gartenor.febore.ui.view.friendship.meet.MeetFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onOpenMeetClick();
        }
        break;
      }
      case 1: {
        com.gartenor.febore.ui.view.friendship.meet.MeetFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onCloseClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
