/*
 * Callback for the say-hello conversation. When the conversation arrives, it opens the chat screen
 * through the overload that takes no context.
 */
package com.gartenor.febore.ui.view.dynamic

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * 打招呼会话监听
 */
class DynamicFragmentInitSayHelloClosure internal constructor() : TUIConversationHelper.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(conversation)
    }
}
