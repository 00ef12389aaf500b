/*
 * Finds the seven ItemLayout rows of fragment_notify_manager under a LinearLayout root and keeps
 * them as final fields. inflate always inflates without attaching, adds the view to the parent
 * itself when asked, and then hands the root to bind. bind looks the ids up in a fixed order and
 * stops at the first one it cannot find. It turns that id into a resource name for the exception
 * message, so an object is built only when all seven views are present.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;

/**
 * Binds fragment_notify_manager: the seven notification switches, mItemLayout1 to mItemLayout7.
 */
public final class FragmentNotifyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is non-null once bind returns, because bind never constructs the object with a
   * missing row.
   */
  @NonNull
  public final ItemLayout mItemLayout1;

  @NonNull
  public final ItemLayout mItemLayout2;

  @NonNull
  public final ItemLayout mItemLayout3;

  @NonNull
  public final ItemLayout mItemLayout4;

  @NonNull
  public final ItemLayout mItemLayout5;

  @NonNull
  public final ItemLayout mItemLayout6;

  @NonNull
  public final ItemLayout mItemLayout7;

  private FragmentNotifyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout mItemLayout1,
      @NonNull ItemLayout mItemLayout2,
      @NonNull ItemLayout mItemLayout3,
      @NonNull ItemLayout mItemLayout4,
      @NonNull ItemLayout mItemLayout5,
      @NonNull ItemLayout mItemLayout6,
      @NonNull ItemLayout mItemLayout7) {
    this.rootView = rootView;
    this.mItemLayout1 = mItemLayout1;
    this.mItemLayout2 = mItemLayout2;
    this.mItemLayout3 = mItemLayout3;
    this.mItemLayout4 = mItemLayout4;
    this.mItemLayout5 = mItemLayout5;
    this.mItemLayout6 = mItemLayout6;
    this.mItemLayout7 = mItemLayout7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root as its LinearLayout.
    View root = inflater.inflate(R.layout.fragment_notify_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyManagerBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below; only a full
    // pass through all seven lookups reaches the return.
    missingId: {
      id = R.id.mItemLayout1;
      ItemLayout mItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout1 == null) {
        break missingId;
      }

      id = R.id.mItemLayout2;
      ItemLayout mItemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout2 == null) {
        break missingId;
      }

      id = R.id.mItemLayout3;
      ItemLayout mItemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout3 == null) {
        break missingId;
      }

      id = R.id.mItemLayout4;
      ItemLayout mItemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout4 == null) {
        break missingId;
      }

      id = R.id.mItemLayout5;
      ItemLayout mItemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout5 == null) {
        break missingId;
      }

      id = R.id.mItemLayout6;
      ItemLayout mItemLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout6 == null) {
        break missingId;
      }

      id = R.id.mItemLayout7;
      ItemLayout mItemLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout7 == null) {
        break missingId;
      }

      return new FragmentNotifyManagerBinding((LinearLayout) rootView, mItemLayout1, mItemLayout2, mItemLayout3, mItemLayout4, mItemLayout5, mItemLayout6, mItemLayout7);
    }
    // Example: if mItemLayout4 is absent, rows 1 to 3 are found and id is R.id.mItemLayout4. The
    // message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
