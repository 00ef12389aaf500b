/*
 * Binds the common group layout, a LinearLayout root that holds one RecyclerView. bind looks the
 * RecyclerView up by id and fails fast when it is absent. inflate always inflates detached and
 * then adds the root itself, so bind sees the same view either way.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentCommonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonGroupRv;

  private FragmentCommonGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonGroupRv) {
    this.rootView = rootView;
    this.commonGroupRv = commonGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned; when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_common_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonGroupBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      RecyclerView commonGroupRv = ViewBindings.findChildViewById(rootView, R.id.commonGroup_rv);
      if (commonGroupRv == null) {
        id = R.id.commonGroup_rv;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCommonGroupBinding((LinearLayout) rootView, commonGroupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the RecyclerView fails with the full resource name of
    // commonGroup_rv in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
