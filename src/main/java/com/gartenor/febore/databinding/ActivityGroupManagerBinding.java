/*
 * Binds the group-manager screen: a LinearLayout root with an item row for adding muted members,
 * that row's shaped container, a mute-all row, a list of muted members and a title bar. bind looks
 * the five children up one after another and stops at the first absent one, throwing with that
 * view's resource name. The binding is built only when all five are found, and its public final
 * fields are set once in the constructor.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.shape.ShapeLinearLayout;
import com.gartenor.febore.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout groupManageAddMuteMember;

  @NonNull
  public final ShapeLinearLayout groupManageAddMuteMemberGroup;

  @NonNull
  public final LineControllerView groupManageMuteAll;

  /**
   * The list that shows muted members; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView groupManageMutedMemberList;

  @NonNull
  public final TitleBarLayout groupManageTitleBar;

  private ActivityGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout groupManageAddMuteMember,
      @NonNull ShapeLinearLayout groupManageAddMuteMemberGroup,
      @NonNull LineControllerView groupManageMuteAll,
      @NonNull RecyclerView groupManageMutedMemberList,
      @NonNull TitleBarLayout groupManageTitleBar) {
    this.rootView = rootView;
    this.groupManageAddMuteMember = groupManageAddMuteMember;
    this.groupManageAddMuteMemberGroup = groupManageAddMuteMemberGroup;
    this.groupManageMuteAll = groupManageMuteAll;
    this.groupManageMutedMemberList = groupManageMutedMemberList;
    this.groupManageTitleBar = groupManageTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // id always holds the id being checked, so after a break it names exactly the view that was
    // missing; views are checked in the same order as the fields.
    missingId: {
      id = R.id.group_manage_add_mute_member;
      ItemLayout groupManageAddMuteMember = ViewBindings.findChildViewById(rootView, id);
      if (groupManageAddMuteMember == null) {
        break missingId;
      }

      // Example: if the mute-member row exists but its group container does not, id is left at
      // group_manage_add_mute_member_group and the message names that id.
      id = R.id.group_manage_add_mute_member_group;
      ShapeLinearLayout groupManageAddMuteMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupManageAddMuteMemberGroup == null) {
        break missingId;
      }

      id = R.id.group_manage_mute_all;
      LineControllerView groupManageMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (groupManageMuteAll == null) {
        break missingId;
      }

      id = R.id.group_manage_muted_member_list;
      RecyclerView groupManageMutedMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupManageMutedMemberList == null) {
        break missingId;
      }

      id = R.id.group_manage_title_bar;
      TitleBarLayout groupManageTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupManageTitleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed.
      return new ActivityGroupManagerBinding((LinearLayout) rootView, groupManageAddMuteMember,
          groupManageAddMuteMemberGroup, groupManageMuteAll, groupManageMutedMemberList,
          groupManageTitleBar);
    }
    // Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
