/*
 * Looks up a channel's group conversation through the IM SDK's conversation manager and passes it
 * to a listener supplied by the caller. The listener is called asynchronously, after the SDK
 * answers.
 */
package com.gartenor.febore.ui.model.channel

import com.selsavel.tools.base.BaseViewModel
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 频道的ViewModel
 * @param repository RemoteRepository
 * @constructor
 */
class TakeChannelViewModel(
    private val repository: RemoteRepository
): BaseViewModel(){


    fun getConversation(uid: String, listener: GetConversationListener){
        // The ID is "group_" plus uid, the SDK's form for group conversations. This method returns
        // before the callback runs, and a null result is dropped.
        V2TIMManager.getConversationManager().getConversation("group_$uid", object :
            V2TIMValueCallback<V2TIMConversation?>{
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation != null){
                    listener.onSuccess(v2TIMConversation)
                }
            }
            // The listener has no failure method, so on error it is never called.
            override fun onError(code: Int, desc: String) {

            }
        })
    }

    /**
     * 获取会话
     */
    interface GetConversationListener{
        /**
         * 获取会话成功
         * @param conversation V2TIMConversation
         */
        fun onSuccess(conversation: V2TIMConversation)
    }








}
