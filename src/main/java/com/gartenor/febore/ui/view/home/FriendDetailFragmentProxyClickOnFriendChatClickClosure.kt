/*
 * Conversation lookup listener for the friend detail screen: on success it opens the chat screen
 * for the returned conversation, using the held fragment's activity as context.
 */
package com.gartenor.febore.ui.view.home

import com.gartenor.febore.ui.model.friend.FriendHomeViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 *
 * 功能描述 获取会话监听事件
 *
 */
class FriendDetailFragmentProxyClickOnFriendChatClickClosure(private val fragment: FriendDetailFragment) : FriendHomeViewModel.GetConversationListener {

    // 获取成功，跳转至聊天页
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(fragment.mActivity, conversation)
    }
}
