/*
 * Holds typed references to the views of the select_address layout: three WheelView pickers from
 * the com.contrarywind library, the optionspicker LinearLayout, and cancel and submit TextViews.
 * bind looks up all six child views by id and throws a NullPointerException naming the first
 * missing one. Both inflate overloads route through bind, so every instance passes the same
 * checks.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.gartenor.febore.R;

/**
 * ViewBinding implementation for the R.layout.select_address layout file.
 */
@SuppressWarnings("unchecked")
public final class SelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three wheels are found independently; none of them is filled with data or configured here.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * No click listeners are set in this class for selectCancel or selectSubmit.
   */
  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectSubmit;

  private SelectAddressBinding(@NonNull RelativeLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView selectCancel,
      @NonNull TextView selectSubmit) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.selectCancel = selectCancel;
    this.selectSubmit = selectSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned binding tied to the
    // layout root.
    View root = inflater.inflate(R.layout.select_address, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the missing view can be named after a break.
    int id;
    missingId: {
      // Lookups stop at the first null; with options2 and selectSubmit both absent, only options2
      // is reported.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.selectCancel;
      TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.selectSubmit;
      TextView selectSubmit = ViewBindings.findChildViewById(rootView, id);
      if (selectSubmit == null) {
        break missingId;
      }

      // Reached only once all six views were found; the root must be a RelativeLayout for this
      // cast.
      return new SelectAddressBinding((RelativeLayout) rootView, options1, options2, options3,
          optionspicker, selectCancel, selectSubmit);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
