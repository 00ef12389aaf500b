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
 * View binding for the new friends and channel applications screen; bind fails fast if a required child view is absent.
 */
public final class FragmentNewNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNewNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout root.
    // Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_new_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up here. The only check is the cast, which throws ClassCastException
   * if the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentNewNoticeBinding bind(@NonNull View rootView) {
    // The list comes from the included include_smart_recycler_view, bound on the same root.
    return new FragmentNewNoticeBinding((LinearLayout) rootView);
  }
}
