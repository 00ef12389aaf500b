/*
 * Holds typed references to the eight views of one channel user list row, so callers can read and
 * update them without repeated id lookups. Callers inflate the layout through one of the two
 * inflate methods, both of which end in bind, or they pass an already inflated row straight to
 * bind. bind resolves each required id under the root and calls the private constructor only when
 * all eight are found, so every public field of a returned binding is non-null. The references are
 * final and never change after construction, and the root must be a RelativeLayout.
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

/**
 * One instance belongs to one inflated row, because its fields point at that row's own views; each
 * new inflation needs a new binding.
 */
public final class ItemChannelUserListBinding implements ViewBinding {
  /**
   * This is the same view object that bind received. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView channelUserListAvatar;

  @NonNull
  public final ImageView channelUserListDelete;

  @NonNull
  public final ImageView channelUserListEdit;

  /**
   * A LinearLayout container. Like every public field here, it is set once by bind and never
   * reassigned.
   */
  @NonNull
  public final LinearLayout channelUserListEditGroup;

  @NonNull
  public final RelativeLayout channelUserListGroup;

  @NonNull
  public final TextView channelUserListName;

  @NonNull
  public final TextView channelUserListTitle;

  @NonNull
  public final RelativeLayout channelUserListTitleGroup;

  /**
   * The constructor is private, so bind is the only way to get a binding, and bind has already
   * checked every argument for null.
   */
  private ItemChannelUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView channelUserListAvatar, @NonNull ImageView channelUserListDelete,
      @NonNull ImageView channelUserListEdit, @NonNull LinearLayout channelUserListEditGroup,
      @NonNull RelativeLayout channelUserListGroup, @NonNull TextView channelUserListName,
      @NonNull TextView channelUserListTitle, @NonNull RelativeLayout channelUserListTitleGroup) {
    this.rootView = rootView;
    this.channelUserListAvatar = channelUserListAvatar;
    this.channelUserListDelete = channelUserListDelete;
    this.channelUserListEdit = channelUserListEdit;
    this.channelUserListEditGroup = channelUserListEditGroup;
    this.channelUserListGroup = channelUserListGroup;
    this.channelUserListName = channelUserListName;
    this.channelUserListTitle = channelUserListTitle;
    this.channelUserListTitleGroup = channelUserListTitleGroup;
  }

  /**
   * Returns the row's root, which is the view the caller places in the hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent, so the root's layout parameters are not resolved against any container,
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ItemChannelUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing the parent still lets it apply the parent's
    // layout parameters, while the line below decides whether to add the view.
    View root = inflater.inflate(R.layout.item_channel_user_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Ids are searched among the root's
   * children and their descendants.
   */
  @NonNull
  public static ItemChannelUserListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    // id is assigned before each lookup, so at a break it holds exactly the id that failed.
    // Swapping an assignment with its lookup would make the error report the wrong view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both the edit
      // and name views were absent, only the edit id would be reported.
      id = R.id.channel_user_list_avatar;
      ImageView channelUserListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListAvatar == null) {
        break missingId;
      }

      id = R.id.channel_user_list_delete;
      ImageView channelUserListDelete = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListDelete == null) {
        break missingId;
      }

      id = R.id.channel_user_list_edit;
      ImageView channelUserListEdit = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListEdit == null) {
        break missingId;
      }

      id = R.id.channel_user_list_edit_group;
      LinearLayout channelUserListEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListEditGroup == null) {
        break missingId;
      }

      id = R.id.channel_user_list_group;
      RelativeLayout channelUserListGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListGroup == null) {
        break missingId;
      }

      id = R.id.channel_user_list_name;
      TextView channelUserListName = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListName == null) {
        break missingId;
      }

      id = R.id.channel_user_list_title;
      TextView channelUserListTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListTitle == null) {
        break missingId;
      }

      id = R.id.channel_user_list_title_group;
      RelativeLayout channelUserListTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelUserListTitleGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemChannelUserListBinding((RelativeLayout) rootView, channelUserListAvatar,
          channelUserListDelete, channelUserListEdit, channelUserListEditGroup,
          channelUserListGroup, channelUserListName, channelUserListTitle,
          channelUserListTitleGroup);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
