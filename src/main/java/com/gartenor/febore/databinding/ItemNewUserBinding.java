/*
 * Binds the item_new_user layout to eleven child views of four widget types, stored in final
 * fields beside the root RelativeLayout. inflate creates the view tree without attaching it
 * through the inflater, adds it to the parent on request, and passes the root to bind. bind
 * resolves every id below the root and calls the private constructor only after all eleven are
 * found. A missing id ends binding with an exception that carries that id's resource name.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemNewUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSelectAll;

  @NonNull
  public final TextView itemSelectBoy;

  @NonNull
  public final LinearLayout itemSelectBoyGroup;

  @NonNull
  public final TextView itemSelectGirl;

  @NonNull
  public final LinearLayout itemSelectGirlGroup;

  @NonNull
  public final LinearLayout itemSelectGroup;

  /**
   * A second RelativeLayout beside the root; bind looks it up below the root, so it has to be a
   * separate view.
   */
  @NonNull
  public final RelativeLayout itemTitle;

  @NonNull
  public final ImageView itemTitleSelect;

  @NonNull
  public final ImageView itemTitleSelectBoy;

  @NonNull
  public final ImageView itemTitleSelectGirl;

  @NonNull
  public final TextView itemTitleText;

  /**
   * Parameters are positional and several share a type (four TextViews, three LinearLayouts, three
   * ImageViews), so swapping two of the same type in the call from bind would still compile but
   * bind the wrong views.
   */
  private ItemNewUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemSelectAll,
      @NonNull TextView itemSelectBoy, @NonNull LinearLayout itemSelectBoyGroup,
      @NonNull TextView itemSelectGirl, @NonNull LinearLayout itemSelectGirlGroup,
      @NonNull LinearLayout itemSelectGroup, @NonNull RelativeLayout itemTitle,
      @NonNull ImageView itemTitleSelect, @NonNull ImageView itemTitleSelectBoy,
      @NonNull ImageView itemTitleSelectGirl, @NonNull TextView itemTitleText) {
    this.rootView = rootView;
    this.itemSelectAll = itemSelectAll;
    this.itemSelectBoy = itemSelectBoy;
    this.itemSelectBoyGroup = itemSelectBoyGroup;
    this.itemSelectGirl = itemSelectGirl;
    this.itemSelectGirlGroup = itemSelectGirlGroup;
    this.itemSelectGroup = itemSelectGroup;
    this.itemTitle = itemTitle;
    this.itemTitleSelect = itemTitleSelect;
    this.itemTitleSelectBoy = itemTitleSelectBoy;
    this.itemTitleSelectGirl = itemTitleSelectGirl;
    this.itemTitleText = itemTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_new_user, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field declaration order, starting with item_select_all, and the first null
    // ends the block; later ids are never examined.
    missingId: {
      id = R.id.item_select_all;
      TextView itemSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectAll == null) {
        break missingId;
      }

      id = R.id.item_select_boy;
      TextView itemSelectBoy = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectBoy == null) {
        break missingId;
      }

      id = R.id.item_select_boy_group;
      LinearLayout itemSelectBoyGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectBoyGroup == null) {
        break missingId;
      }

      id = R.id.item_select_girl;
      TextView itemSelectGirl = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGirl == null) {
        break missingId;
      }

      id = R.id.item_select_girl_group;
      LinearLayout itemSelectGirlGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGirlGroup == null) {
        break missingId;
      }

      id = R.id.item_select_group;
      LinearLayout itemSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectGroup == null) {
        break missingId;
      }

      id = R.id.item_title;
      RelativeLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_select;
      // The generic return is cast to ImageView on assignment, so a view with this id of another
      // type throws ClassCastException rather than taking the missing-view path.
      ImageView itemTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelect == null) {
        break missingId;
      }

      id = R.id.item_title_select_boy;
      ImageView itemTitleSelectBoy = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectBoy == null) {
        break missingId;
      }

      id = R.id.item_title_select_girl;
      ImageView itemTitleSelectGirl = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSelectGirl == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      // Reached only after eleven successful lookups; the root must also be a RelativeLayout for
      // this cast to succeed.
      return new ItemNewUserBinding((RelativeLayout) rootView, itemSelectAll, itemSelectBoy,
          itemSelectBoyGroup, itemSelectGirl, itemSelectGirlGroup, itemSelectGroup, itemTitle,
          itemTitleSelect, itemTitleSelectBoy, itemTitleSelectGirl, itemTitleText);
    }
    // If only item_title_select_girl is absent, ten lookups succeed, id is left at
    // R.id.item_title_select_girl, and the message ends with id/item_title_select_girl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
