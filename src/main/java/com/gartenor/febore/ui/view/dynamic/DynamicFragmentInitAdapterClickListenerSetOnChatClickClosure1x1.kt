/*
 * Callback that opens the chat screen once TUIConversationHelper delivers a conversation, using
 * the host DynamicFragment's activity as the context for the launch.
 */
package com.gartenor.febore.ui.view.dynamic

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * 点击会话
 */
class DynamicFragmentInitAdapterClickListenerSetOnChatClickClosure1x1 internal constructor(
    private val fragment: DynamicFragment
) : TUIConversationHelper.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(fragment.mActivity, conversation)
    }
}
