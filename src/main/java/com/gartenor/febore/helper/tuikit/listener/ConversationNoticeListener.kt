/*
 * Single callback that delivers one V2TIMConversation; no failure method is declared.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMConversation

interface ConversationNoticeListener {
    fun onSuccess(conversation: V2TIMConversation)
}
