/*
 * Binds the new-user layout by looking up each required child view by id and keeping a final
 * reference to each in a single immutable object. Both inflate overloads end in bind. bind checks
 * the thirteen children one at a time and builds the binding only if all are present; otherwise it
 * throws with the resource name of the first id not found. Apart from the root, the binding keeps
 * no state of its own.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for fragment_day_new_user, whose root must be a LinearLayout.
 */
public final class FragmentDayNewUserBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView titleTimeUp;

  @NonNull
  public final android.widget.TextView titleTime;

  @NonNull
  public final android.widget.ImageView titleTimeDown;

  @NonNull
  public final android.widget.LinearLayout itemSelectGroup;

  @NonNull
  public final android.widget.ImageView itemTitleSelect;

  @NonNull
  public final android.widget.TextView itemSelectAll;

  @NonNull
  public final android.widget.LinearLayout itemSelectBoyGroup;

  @NonNull
  public final android.widget.ImageView itemTitleSelectBoy;

  @NonNull
  public final android.widget.TextView itemSelectBoy;

  @NonNull
  public final android.widget.LinearLayout itemSelectGirlGroup;

  @NonNull
  public final android.widget.ImageView itemTitleSelectGirl;

  @NonNull
  public final android.widget.TextView itemSelectGirl;

  @NonNull
  public final android.widget.TextView sendBtn;

  /**
   * Private, so every instance comes from bind, after each argument has been checked to be
   * non-null.
   */
  private FragmentDayNewUserBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView titleTimeUp,
      @NonNull android.widget.TextView titleTime,
      @NonNull android.widget.ImageView titleTimeDown,
      @NonNull android.widget.LinearLayout itemSelectGroup,
      @NonNull android.widget.ImageView itemTitleSelect,
      @NonNull android.widget.TextView itemSelectAll,
      @NonNull android.widget.LinearLayout itemSelectBoyGroup,
      @NonNull android.widget.ImageView itemTitleSelectBoy,
      @NonNull android.widget.TextView itemSelectBoy,
      @NonNull android.widget.LinearLayout itemSelectGirlGroup,
      @NonNull android.widget.ImageView itemTitleSelectGirl,
      @NonNull android.widget.TextView itemSelectGirl,
      @NonNull android.widget.TextView sendBtn) {
    this.rootView = rootView;
    this.titleTimeUp = titleTimeUp;
    this.titleTime = titleTime;
    this.titleTimeDown = titleTimeDown;
    this.itemSelectGroup = itemSelectGroup;
    this.itemTitleSelect = itemTitleSelect;
    this.itemSelectAll = itemSelectAll;
    this.itemSelectBoyGroup = itemSelectBoyGroup;
    this.itemTitleSelectBoy = itemTitleSelectBoy;
    this.itemSelectBoy = itemSelectBoy;
    this.itemSelectGirlGroup = itemSelectGirlGroup;
    this.itemTitleSelectGirl = itemTitleSelectGirl;
    this.itemSelectGirl = itemSelectGirl;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // the parent. bind needs that root.
    View root = inflater.inflate(R.layout.fragment_day_new_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayNewUserBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.titleTimeUp;
      // findChildViewById searches the root's descendants for the id. A null result means the
      // layout lacks that view.
      android.widget.ImageView titleTimeUp = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeUp == null) {
        break missingId;
      }

      id = R.id.titleTime;
      android.widget.TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.titleTimeDown;
      android.widget.ImageView titleTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeDown == null) {
        break missingId;
      }

      // The ids below use underscores in the layout, while the fields are camelCase, so a field's
      // name does not match its id directly.
      id = R.id.item_select_group;
      android.widget.LinearLayout itemSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGroup == null) {
        break missingId;
      }

      id = R.id.item_title_select;
      android.widget.ImageView itemTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelect == null) {
        break missingId;
      }

      id = R.id.item_select_all;
      android.widget.TextView itemSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectAll == null) {
        break missingId;
      }

      id = R.id.item_select_boy_group;
      android.widget.LinearLayout itemSelectBoyGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectBoyGroup == null) {
        break missingId;
      }

      id = R.id.item_title_select_boy;
      android.widget.ImageView itemTitleSelectBoy = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectBoy == null) {
        break missingId;
      }

      id = R.id.item_select_boy;
      android.widget.TextView itemSelectBoy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectBoy == null) {
        break missingId;
      }

      id = R.id.item_select_girl_group;
      android.widget.LinearLayout itemSelectGirlGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGirlGroup == null) {
        break missingId;
      }

      id = R.id.item_title_select_girl;
      android.widget.ImageView itemTitleSelectGirl = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectGirl == null) {
        break missingId;
      }

      id = R.id.item_select_girl;
      android.widget.TextView itemSelectGirl = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGirl == null) {
        break missingId;
      }

      // sendBtn is checked last, so it is reported only if all twelve earlier lookups succeeded.
      id = R.id.sendBtn;
      android.widget.TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentDayNewUserBinding((android.widget.LinearLayout) rootView, titleTimeUp, titleTime, titleTimeDown, itemSelectGroup, itemTitleSelect, itemSelectAll, itemSelectBoyGroup, itemTitleSelectBoy, itemSelectBoy, itemSelectGirlGroup, itemTitleSelectGirl, itemSelectGirl, sendBtn);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. For example, a layout missing titleTime fails at the second
    // lookup and reports titleTime's name, not sendBtn's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
