/*
 * Wraps the deal-record layout's root LinearLayout with no child references, so bind does no child
 * lookups and only casts the root. Both inflate overloads inflate without attaching and then defer
 * to bind.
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

import com.gartenor.febore.R;

/**
 * View binding for the deal record layout, whose only bound view is its root.
 */
public final class FragmentDealRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDealRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_deal_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealRecordBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException before the cast, even though the
    // parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new FragmentDealRecordBinding((LinearLayout) rootView);
  }
}
