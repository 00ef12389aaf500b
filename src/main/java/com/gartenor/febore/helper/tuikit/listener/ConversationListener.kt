/*
 * Paged conversation callback; success passes a page, the nextPage value and an isHasNext flag.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMConversation

// 会话列表回调
interface ConversationListener {
    fun onError()

    fun onSuccess(list: List<V2TIMConversation>, nextPage: Long, isHasNext: Boolean)
}
