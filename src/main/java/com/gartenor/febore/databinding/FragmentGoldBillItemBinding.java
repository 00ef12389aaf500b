/*
 * Wraps the FrameLayout root of the fragment_gold_bill_item layout, which has no child views with
 * ids. inflate always ends in bind, which only checks for null and casts the root.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartenor.febore.R;

public final class FragmentGoldBillItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGoldBillItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gold_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldBillItemBinding bind(@NonNull View rootView) {
    // Guards the one required view, since there are no child lookups to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentGoldBillItemBinding((FrameLayout) rootView);
  }
}
