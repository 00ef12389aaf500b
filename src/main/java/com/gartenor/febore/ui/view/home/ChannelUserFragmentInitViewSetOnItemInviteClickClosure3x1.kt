/*
 * Handles a successful group-info lookup for ChannelUserFragment. It converts the result into
 * GroupInfo and collects the account of each member. It then starts the group member selection
 * activity with request code 1, passing the fragment's group id, a friend-selection flag and those
 * accounts as "selectedList".
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle

import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

class ChannelUserFragmentInitViewSetOnItemInviteClickClosure3x1(private val fragment: ChannelUserFragment): GetGroupInfoListener {

    override fun onSuccess(result: V2TIMGroupInfoResult) {
        val groupInfo = GroupInfo()
        groupInfo.covertTIMGroupDetailInfo(result)
        val bundle = Bundle()
        bundle.putString("group_id", fragment.groupId)
        bundle.putBoolean("select_friends", true)
        val filterArray = ArrayList<String>()
        for (info in groupInfo.memberDetails) {
            filterArray.add(info.account)
        }
        bundle.putStringArrayList("selectedList", filterArray)
        TUICore.startActivity(fragment.mActivity, "StartGroupMemberSelectActivity", bundle, 1)
    }

}
