/*
 * Binds fourteen required children of the item_conversition layout to typed final fields on a
 * RelativeLayout root, including three ShapeTextView widgets and two nested RelativeLayout groups.
 * Callers inflate through either overload, which hands the new root to bind, or call bind directly
 * on a root inflated elsewhere. bind fetches every child in a fixed order and constructs the
 * holder only when none is missing. The first absent ID stops the remaining lookups and becomes
 * the subject of a NullPointerException, so a layout lacking several views reports only one per
 * run.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class ItemConversitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * item_avatar_group and itemConversation_avatar_group are distinct IDs; each is looked up
   * separately and each must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemAvatarGroup;

  @NonNull
  public final ImageView itemConversationAvatar;

  @NonNull
  public final RelativeLayout itemConversationAvatarGroup;

  @NonNull
  public final TextView itemConversationAvatarText;

  @NonNull
  public final TextView itemConversationContent;

  /**
   * The two line views are held as plain View, so their lookups accept a widget of any class
   * carrying those IDs.
   */
  @NonNull
  public final View itemConversationLine1;

  @NonNull
  public final View itemConversationLine2;

  @NonNull
  public final TextView itemConversationNickname;

  /**
   * This field and the other two ShapeTextView fields are cast to ShapeTextView on assignment in
   * bind, so a plain TextView with one of these IDs throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView itemConversationNum;

  @NonNull
  public final ImageView itemConversationShield;

  @NonNull
  public final TextView itemConversationTime;

  @NonNull
  public final ShapeTextView itemIsTop;

  @NonNull
  public final ShapeTextView itemStatus;

  @NonNull
  public final LinearLayout topGroup;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemConversitionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemAvatarGroup, @NonNull ImageView itemConversationAvatar,
      @NonNull RelativeLayout itemConversationAvatarGroup,
      @NonNull TextView itemConversationAvatarText, @NonNull TextView itemConversationContent,
      @NonNull View itemConversationLine1, @NonNull View itemConversationLine2,
      @NonNull TextView itemConversationNickname, @NonNull ShapeTextView itemConversationNum,
      @NonNull ImageView itemConversationShield, @NonNull TextView itemConversationTime,
      @NonNull ShapeTextView itemIsTop, @NonNull ShapeTextView itemStatus,
      @NonNull LinearLayout topGroup) {
    this.rootView = rootView;
    this.itemAvatarGroup = itemAvatarGroup;
    this.itemConversationAvatar = itemConversationAvatar;
    this.itemConversationAvatarGroup = itemConversationAvatarGroup;
    this.itemConversationAvatarText = itemConversationAvatarText;
    this.itemConversationContent = itemConversationContent;
    this.itemConversationLine1 = itemConversationLine1;
    this.itemConversationLine2 = itemConversationLine2;
    this.itemConversationNickname = itemConversationNickname;
    this.itemConversationNum = itemConversationNum;
    this.itemConversationShield = itemConversationShield;
    this.itemConversationTime = itemConversationTime;
    this.itemIsTop = itemIsTop;
    this.itemStatus = itemStatus;
    this.topGroup = topGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned root as this layout's
    // RelativeLayout; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_conversition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversitionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so the shared exit below knows which one failed. For example,
    // if item_isTop is absent, the first eleven lookups succeed, the twelfth breaks out with id
    // equal to R.id.item_isTop, and item_status and top_group are never checked.
    missingId: {
      id = R.id.item_avatar_group;
      RelativeLayout itemAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarGroup == null) {
        break missingId;
      }

      id = R.id.itemConversation_avatar;
      ImageView itemConversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationAvatar == null) {
        break missingId;
      }

      id = R.id.itemConversation_avatar_group;
      RelativeLayout itemConversationAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationAvatarGroup == null) {
        break missingId;
      }

      id = R.id.itemConversation_avatar_text;
      TextView itemConversationAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationAvatarText == null) {
        break missingId;
      }

      id = R.id.itemConversation_content;
      TextView itemConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationContent == null) {
        break missingId;
      }

      id = R.id.itemConversation_line1;
      View itemConversationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationLine1 == null) {
        break missingId;
      }

      id = R.id.itemConversation_line2;
      View itemConversationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationLine2 == null) {
        break missingId;
      }

      id = R.id.itemConversation_nickname;
      TextView itemConversationNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationNickname == null) {
        break missingId;
      }

      id = R.id.itemConversation_num;
      ShapeTextView itemConversationNum = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationNum == null) {
        break missingId;
      }

      id = R.id.itemConversation_shield;
      ImageView itemConversationShield = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationShield == null) {
        break missingId;
      }

      id = R.id.itemConversation_time;
      TextView itemConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationTime == null) {
        break missingId;
      }

      id = R.id.item_isTop;
      ShapeTextView itemIsTop = ViewBindings.findChildViewById(rootView, id);
      if (itemIsTop == null) {
        break missingId;
      }

      id = R.id.item_status;
      ShapeTextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.top_group;
      LinearLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several arguments share a type
      // (TextView, View, ShapeTextView), so two of the same type passed in swapped positions would
      // still compile.
      return new ItemConversitionBinding((RelativeLayout) rootView, itemAvatarGroup,
          itemConversationAvatar, itemConversationAvatarGroup, itemConversationAvatarText,
          itemConversationContent, itemConversationLine1, itemConversationLine2,
          itemConversationNickname, itemConversationNum, itemConversationShield,
          itemConversationTime, itemIsTop, itemStatus, topGroup);
    }
    // Reached only through a break, so id is the first required view that was missing; the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
