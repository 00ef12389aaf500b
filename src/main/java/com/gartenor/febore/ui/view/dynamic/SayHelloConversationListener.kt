/*
 * Once TUIConversationHelper returns a conversation, starts its chat activity via
 * TUIConversationUtils, using the owning fragment's mActivity. The body matches the other two
 * listeners in this package.
 */
package com.gartenor.febore.ui.view.dynamic

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * 打招呼后进入会话
 */
class SayHelloConversationListener internal constructor(
    private val fragment: DynamicHomeFragment
) : TUIConversationHelper.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(fragment.mActivity, conversation)
    }
}
