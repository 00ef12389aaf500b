/*
 * Gives typed access to the nine named children of the item_layout layout, plus its root. The
 * inflate overloads lead into bind, which looks the children up one by one in a fixed order and
 * builds the binding only when all are present. The first absent child stops the search and is
 * reported by resource name in a NullPointerException. The root RelativeLayout is exposed twice:
 * privately through getRoot and publicly as itemLayoutContainer.
 */
package com.selsavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayoutContainer;

  @NonNull
  public final RelativeLayout itemLayoutGroup;

  @NonNull
  public final ImageView itemLayoutLeftIcon;

  @NonNull
  public final TextView itemLayoutLineBottom;

  @NonNull
  public final TextView itemLayoutLineTop;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View itemLayoutRight;

  @NonNull
  public final ImageView itemLayoutRightIcon;

  @NonNull
  public final TextView itemLayoutRightText;

  @NonNull
  public final Switch itemLayoutSwitch;

  @NonNull
  public final TextView itemLayoutText;

  /**
   * Private, so a binding exists only once bind has found every required view.
   */
  private ItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayoutContainer, @NonNull RelativeLayout itemLayoutGroup,
      @NonNull ImageView itemLayoutLeftIcon, @NonNull TextView itemLayoutLineBottom,
      @NonNull TextView itemLayoutLineTop, @NonNull View itemLayoutRight,
      @NonNull ImageView itemLayoutRightIcon, @NonNull TextView itemLayoutRightText,
      @NonNull Switch itemLayoutSwitch, @NonNull TextView itemLayoutText) {
    this.rootView = rootView;
    this.itemLayoutContainer = itemLayoutContainer;
    this.itemLayoutGroup = itemLayoutGroup;
    this.itemLayoutLeftIcon = itemLayoutLeftIcon;
    this.itemLayoutLineBottom = itemLayoutLineBottom;
    this.itemLayoutLineTop = itemLayoutLineTop;
    this.itemLayoutRight = itemLayoutRight;
    this.itemLayoutRightIcon = itemLayoutRightIcon;
    this.itemLayoutRightText = itemLayoutRightText;
    this.itemLayoutSwitch = itemLayoutSwitch;
    this.itemLayoutText = itemLayoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any child lookup.
    RelativeLayout itemLayoutContainer = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, with group and leftIcon present but lineBottom absent, the search stops there and
    // the message names itemLayout_lineBottom.
    missingId: {
      id = R.id.itemLayout_group;
      RelativeLayout itemLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutGroup == null) {
        break missingId;
      }

      id = R.id.itemLayout_leftIcon;
      ImageView itemLayoutLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLeftIcon == null) {
        break missingId;
      }

      id = R.id.itemLayout_lineBottom;
      TextView itemLayoutLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLineBottom == null) {
        break missingId;
      }

      id = R.id.itemLayout_lineTop;
      TextView itemLayoutLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLineTop == null) {
        break missingId;
      }

      id = R.id.itemLayout_right;
      View itemLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutRight == null) {
        break missingId;
      }

      id = R.id.itemLayout_rightIcon;
      ImageView itemLayoutRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutRightIcon == null) {
        break missingId;
      }

      id = R.id.itemLayout_rightText;
      TextView itemLayoutRightText = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutRightText == null) {
        break missingId;
      }

      id = R.id.itemLayout_switch;
      // findChildViewById is generic, so a view with this ID that is not a Switch fails with
      // ClassCastException at this assignment rather than returning null.
      Switch itemLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.itemLayout_text;
      TextView itemLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutText == null) {
        break missingId;
      }

      return new ItemLayoutBinding((RelativeLayout) rootView, itemLayoutContainer, itemLayoutGroup,
          itemLayoutLeftIcon, itemLayoutLineBottom, itemLayoutLineTop, itemLayoutRight,
          itemLayoutRightIcon, itemLayoutRightText, itemLayoutSwitch, itemLayoutText);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the package name
    // followed by :id/ and the missing entry, such as itemLayout_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
