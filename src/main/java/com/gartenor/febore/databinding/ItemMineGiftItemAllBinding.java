/*
 * Binds the item_mine_gift_item_all layout, a RelativeLayout root with six required children, to
 * typed fields: an ImageView, two TextViews, two ShapeTextViews and a ShapeRelativeLayout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the children by id
 * in order and creates the object only when all six are present. A missing child makes bind throw
 * a NullPointerException naming that child's resource id, and the binding holds no state beyond
 * the view references.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemMineGiftItemAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  /**
   * itemNum and itemNumText are both ShapeTextViews and are resolved by separate ids, so a layout
   * must contain both even if only one is shown.
   */
  @NonNull
  public final ShapeTextView itemNum;

  @NonNull
  public final ShapeRelativeLayout itemNumGroup;

  @NonNull
  public final ShapeTextView itemNumText;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so instances are created only by bind once every child has been found.
   */
  private ItemMineGiftItemAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull ShapeTextView itemNum,
      @NonNull ShapeRelativeLayout itemNumGroup, @NonNull ShapeTextView itemNumText,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNum = itemNum;
    this.itemNumGroup = itemNumGroup;
    this.itemNumText = itemNumText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGiftItemAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGiftItemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent still provides layout
    // params, and addView attaches the view only when asked.
    View root = inflater.inflate(R.layout.item_mine_gift_item_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGiftItemAllBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break out of the block leaves it holding the id that failed.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_num;
      ShapeTextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      id = R.id.item_num_group;
      // Assigned to ShapeRelativeLayout; a plain RelativeLayout with this id would fail with
      // ClassCastException rather than the missing-view error.
      ShapeRelativeLayout itemNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemNumGroup == null) {
        break missingId;
      }

      id = R.id.item_num_text;
      ShapeTextView itemNumText = ViewBindings.findChildViewById(rootView, id);
      if (itemNumText == null) {
        break missingId;
      }

      // Last lookup: if both item_num_text and item_title are absent, the error names
      // item_num_text because it is checked first.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemMineGiftItemAllBinding((RelativeLayout) rootView, itemAvatar, itemContent,
          itemNum, itemNumGroup, itemNumText, itemTitle);
    }
    // Turns the failed numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
