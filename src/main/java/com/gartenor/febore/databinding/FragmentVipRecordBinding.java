/*
 * Wraps the VIP record layout, whose LinearLayout root is the only view it exposes, so no child
 * views are looked up.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

/**
 * A view binding class for the layout "fragment_vip_record.xml".
 */
public final class FragmentVipRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentVipRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand when attachToParent is true, so parent
   * must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.fragment_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child views to find, bind only rejects a null root, throwing a NullPointerException
   * whose message is rootView. It then casts the root, which throws ClassCastException if the root
   * is not a LinearLayout.
   */
  @NonNull
  public static FragmentVipRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVipRecordBinding((LinearLayout) rootView);
  }
}
