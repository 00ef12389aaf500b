/*
 * A conversation callback that opens the chat screen once a conversation has been fetched; it
 * keeps no state, so one instance can serve any lookup.
 */
package com.gartenor.febore.ui.view.friendship.fate

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class FateExpressActivityInitSayHelloClosure internal constructor() : TUIConversationHelper.GetConversationListener {

    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(conversation)
    }
}
