/*
 * Loads members of an instant-messaging group into the shared `list` through TUIGroupHelper,
 * filtered by role, and posts "get_channel_user" through EventBusHelper when the list has changed.
 * getGroupUserWithoutOwner chains two requests, managers first and then ordinary members from the
 * `page` cursor. The manager and kick methods pass the caller's listener straight to
 * TUIGroupHelper.
 */
package com.gartenor.febore.ui.model.conversation

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper.OnKickGroupListener
import com.gartenor.febore.helper.tuikit.TUIGroupHelper.OnManagerGroupRoleListener
import com.gartenor.febore.helper.tuikit.listener.GetGroupUserListener
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult

class SelectChannelUserViewModel(private val repository: RemoteRepository) : BaseViewModel() {
	/**
	 * Shared buffer that each success callback rewrites or appends to, so it should be read after
	 * the "get_channel_user" event.
	 */
	val list = arrayListOf<V2TIMGroupMemberFullInfo>()
	/**
	 * Cursor for the next page of ordinary members, taken from result.nextSeq; it starts at 0 for
	 * a fresh load.
	 */
	var page = 0L
	fun getGroupUserWithoutOwner(groupId: String) {
		// 2：群管理员
		getGroupUserInfoList(groupId, 2, object : GetGroupUserListener {
			override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
				val memberInfoList = result.memberInfoList
				// Only the first page (cursor 0) replaces the list with the managers; a later page
				// keeps what is shown and appends the next members.
				if (page == 0L) {
					list.clear()
					list.addAll(memberInfoList)
				}
				// 获取群普通成员
				getGroupUserInfoList(groupId, 4, page, object : GetGroupUserListener {
					override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
						// The cursor is stored before appending, so the next call continues after
						// this page.
						page = result.nextSeq
						list.addAll(result.memberInfoList)
						EventBusHelper.postOk("get_channel_user")
					}
				})
			}
		})
	}

	fun getGroupManagerList(groupId: String) {
		getGroupUserInfoList(groupId, 2)
	}

	fun getGroupUserList(groupId: String) {
		// 4：群普通成员
		getGroupUserInfoList(groupId, 4, object : GetGroupUserListener {
			override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
				val memberInfoList = result.memberInfoList
				// The list is replaced with the first page here and the cursor is recorded, so a
				// later getGroupUserWithoutOwner call with a nonzero page appends after it without
				// re-adding managers.
				page = result.nextSeq
				list.clear()
				list.addAll(memberInfoList)
				EventBusHelper.postOk("get_channel_user")
			}
		})
	}

	/**
	 * This overload replaces the list but leaves `page` untouched.
	 */
	private fun getGroupUserInfoList(groupId: String, filter: Int) {
		getGroupUserInfoList(groupId, filter, object : GetGroupUserListener {
			override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
				val memberInfoList = result.memberInfoList
				list.clear()
				list.addAll(memberInfoList)
				EventBusHelper.postOk("get_channel_user")
			}
		})
	}

	private fun getGroupUserInfoList(groupId: String, filter: Int, listener: GetGroupUserListener) {
		TUIGroupHelper.getGroupUserList(groupId, filter, listener)
	}

	private fun getGroupUserInfoList(groupId: String, filter: Int, page: Long, listener: GetGroupUserListener) {
		TUIGroupHelper.getGroupUserList(groupId, filter, page, listener)
	}

	fun addGroupManager(groupId: String, uid: String, listener: OnManagerGroupRoleListener) {
		TUIGroupHelper.addGroupManager(groupId, uid, listener)
	}

	fun removeGroupManager(groupId: String, uid: String, listener: OnManagerGroupRoleListener) {
		TUIGroupHelper.removeGroupManager(groupId, uid, listener)
	}

	fun kickGroupMember(groupId: String, uid: String, listener: OnKickGroupListener) {
		TUIGroupHelper.kickGroupMember(groupId, uid, listener)
	}
}
