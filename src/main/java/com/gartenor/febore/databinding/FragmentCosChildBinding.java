/*
 * Binds a layout with a LinearLayout root and one time text view, cos_show_time, found by id.
 * inflate inflates without attaching, adds the root to the parent on request and then calls bind.
 * bind throws when the text view is absent.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentCosChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cosShowTime;

  private FragmentCosChildBinding(@NonNull LinearLayout rootView, @NonNull TextView cosShowTime) {
    this.rootView = rootView;
    this.cosShowTime = cosShowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because attachToRoot is false;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cos_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosChildBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      // Searches the root's children; for example, if the layout drops cos_show_time, the code
      // below throws and names that id.
      TextView cosShowTime = ViewBindings.findChildViewById(rootView, R.id.cos_show_time);
      if (cosShowTime == null) {
        id = R.id.cos_show_time;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCosChildBinding((LinearLayout) rootView, cosShowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
