/*
 * Opens the TUIKit chat page for the conversation that TUIConversationHelper resolves. It launches
 * from the given DynamicHomeFragment's mActivity and implements just the success callback here.
 */
package com.gartenor.febore.ui.view.dynamic

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * 好友打招呼进入会话
 */
class OnGreetingsConversationListener internal constructor(
    private val fragment: DynamicHomeFragment
) : TUIConversationHelper.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(fragment.mActivity, conversation)
    }
}
