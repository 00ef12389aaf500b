/*
 * Opens the chat screen for a conversation once the conversation lookup reports success, using the
 * owning fragment's activity as the context.
 */
package com.gartenor.febore.ui.view.profile

import android.content.Context

import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

/**
 * Holds the fragment only to reach its activity when the success callback fires.
 */
class ProfileFragmentProxyClickOnServerClickClosure internal constructor(private val fragment: ProfileFragment) :
    TUIConversationHelper.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(fragment.mActivity as Context, conversation)
    }

}
