/*
 * Holds typed references to the nine named children of the item_gold_task layout, whose root is a
 * RelativeLayout. These are the text views itemBottomGroup, itemContent, itemGoldText,
 * itemTaskMode and itemTitle, a nested itemGroup RelativeLayout, the itemInvite ShapeTextView, an
 * itemLine view and the itemTaskImage image. Both inflate overloads end in bind, which resolves
 * all nine children by ID in a fixed order before constructing the binding. A binding therefore
 * exists only when every one is present, and its final fields keep those exact references.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemGoldTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBottomGroup;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemGoldText;

  @NonNull
  public final RelativeLayout itemGroup;

  @NonNull
  public final ShapeTextView itemInvite;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView itemTaskImage;

  @NonNull
  public final TextView itemTaskMode;

  @NonNull
  public final TextView itemTitle;

  private ItemGoldTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemBottomGroup,
      @NonNull TextView itemContent, @NonNull TextView itemGoldText,
      @NonNull RelativeLayout itemGroup, @NonNull ShapeTextView itemInvite, @NonNull View itemLine,
      @NonNull ImageView itemTaskImage, @NonNull TextView itemTaskMode,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBottomGroup = itemBottomGroup;
    this.itemContent = itemContent;
    this.itemGoldText = itemGoldText;
    this.itemGroup = itemGroup;
    this.itemInvite = itemInvite;
    this.itemLine = itemLine;
    this.itemTaskImage = itemTaskImage;
    this.itemTaskMode = itemTaskMode;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide LayoutParams without adding the
    // view. The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // IDs are checked in the order item_bottom_group, item_content, item_gold_text, item_group,
    // item_invite, item_line, item_task_image, item_task_mode, item_title. A break stops at the
    // first one not found beneath rootView and leaves id holding it.
    missingId: {
      id = R.id.item_bottom_group;
      // Each lookup is assigned to the declared type without a runtime check here. If a view with
      // this ID has a different class, a ClassCastException is thrown instead of the missing-view
      // exception.
      TextView itemBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomGroup == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_gold_text;
      TextView itemGoldText = ViewBindings.findChildViewById(rootView, id);
      if (itemGoldText == null) {
        break missingId;
      }

      id = R.id.item_group;
      // itemGroup is a RelativeLayout found beneath the root and is distinct from rootView, since
      // findChildViewById does not match the root itself.
      RelativeLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.item_invite;
      ShapeTextView itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_task_image;
      ImageView itemTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskImage == null) {
        break missingId;
      }

      id = R.id.item_task_mode;
      TextView itemTaskMode = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskMode == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast of rootView throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new ItemGoldTaskBinding((RelativeLayout) rootView, itemBottomGroup, itemContent,
          itemGoldText, itemGroup, itemInvite, itemLine, itemTaskImage, itemTaskMode, itemTitle);
    }
    // For example, if only item_task_mode and item_title are absent, the first seven lookups pass,
    // id is R.id.item_task_mode, and that resource's full name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
