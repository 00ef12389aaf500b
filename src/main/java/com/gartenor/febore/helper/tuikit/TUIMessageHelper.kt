/*
 * Sends a one-to-one text message to uid through the IM SDK manager and forwards the outcome to
 * OnMessageSendListener.
 */
package com.gartenor.febore.helper.tuikit

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

object TUIMessageHelper {

    /**
     * 发送文字消息
     */
    fun sendTextMessage(content: String, uid: String, listener: OnMessageSendListener) {
        V2TIMManager.getInstance().sendC2CTextMessage(content, uid, object : V2TIMValueCallback<V2TIMMessage>{
            override fun onSuccess(t: V2TIMMessage?) {
                listener.onSendMessageSuccess(t)
            }

            // The error code and description are dropped, so the listener only learns that sending
            // failed.
            override fun onError(code: Int, desc: String) {
                listener.onSendMessageError()
            }
        })
    }



    interface OnMessageSendListener {

        fun onSendMessageError()

        fun onSendMessageSuccess(t: V2TIMMessage?)
    }
}
