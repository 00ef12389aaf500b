/*
 * Binds the five required children of the item_common_group layout to typed final fields on a
 * RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * checks each child in declaration order and either returns a filled holder or throws for the
 * first ID it cannot find.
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

import com.gartenor.febore.R;

public final class ItemCommonGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCommonGroupAvatar;

  @NonNull
  public final TextView itemCommonGroupAvatarText;

  @NonNull
  public final TextView itemCommonGroupContent;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup; the other
   * lookups cast to ImageView or TextView, which fails if the found view is not one.
   */
  @NonNull
  public final View itemCommonGroupLine;

  @NonNull
  public final TextView itemCommonGroupName;

  private ItemCommonGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCommonGroupAvatar, @NonNull TextView itemCommonGroupAvatarText,
      @NonNull TextView itemCommonGroupContent, @NonNull View itemCommonGroupLine,
      @NonNull TextView itemCommonGroupName) {
    this.rootView = rootView;
    this.itemCommonGroupAvatar = itemCommonGroupAvatar;
    this.itemCommonGroupAvatarText = itemCommonGroupAvatarText;
    this.itemCommonGroupContent = itemCommonGroupContent;
    this.itemCommonGroupLine = itemCommonGroupLine;
    this.itemCommonGroupName = itemCommonGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated RelativeLayout as the returned root; attaching is done by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonGroupBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null skips the remaining ones and jumps past the return; id still
    // holds that lookup's ID, for example R.id.itemCommonGroup_line when the line view is missing.
    missingId: {
      id = R.id.itemCommonGroup_avatar;
      ImageView itemCommonGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonGroupAvatar == null) {
        break missingId;
      }

      id = R.id.itemCommonGroup_avatar_text;
      TextView itemCommonGroupAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonGroupAvatarText == null) {
        break missingId;
      }

      id = R.id.itemCommonGroup_content;
      TextView itemCommonGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonGroupContent == null) {
        break missingId;
      }

      id = R.id.itemCommonGroup_line;
      View itemCommonGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonGroupLine == null) {
        break missingId;
      }

      id = R.id.itemCommonGroup_name;
      TextView itemCommonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonGroupName == null) {
        break missingId;
      }

      return new ItemCommonGroupBinding((RelativeLayout) rootView, itemCommonGroupAvatar,
          itemCommonGroupAvatarText, itemCommonGroupContent, itemCommonGroupLine,
          itemCommonGroupName);
    }
    // getResourceName turns the failing int ID into its full resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
