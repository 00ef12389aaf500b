/*
 * View binding for the sex-selection bottom dialog. inflate loads the layout, and bind looks up
 * the dismiss button and the three choice TextViews by id, failing at once if any is absent. The
 * root view must be a LinearLayout. The resulting object only holds references; no listeners or
 * state are set here.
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

/**
 * View binding for fragment_select_sex_bottom_dialog.
 */
public final class FragmentSelectSexBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final TextView selectBoy;

  @NonNull
  public final TextView selectGirl;

  @NonNull
  public final TextView selectNo;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private FragmentSelectSexBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissBtn, @NonNull TextView selectBoy, @NonNull TextView selectGirl, @NonNull TextView selectNo) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.selectBoy = selectBoy;
    this.selectGirl = selectGirl;
    this.selectNo = selectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSexBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSexBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The view is
    // added by hand below when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_sex_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSexBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one error path, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.select_boy;
      TextView selectBoy = ViewBindings.findChildViewById(rootView, id);
      if (selectBoy == null) {
        break missingId;
      }

      id = R.id.select_girl;
      TextView selectGirl = ViewBindings.findChildViewById(rootView, id);
      if (selectGirl == null) {
        break missingId;
      }

      id = R.id.select_no;
      TextView selectNo = ViewBindings.findChildViewById(rootView, id);
      if (selectNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSelectSexBottomDialogBinding((LinearLayout) rootView, dismissBtn, selectBoy, selectGirl, selectNo);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // select_girl is absent, the message names the select_girl id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
