/*
 * Wraps a TextMessage as the content held by the MessageFactory base class and marks the
 * conversation as a private one-to-one chat.
 */
package com.gartenor.febore.helper.im.factory

import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

class TextMessageFactory : MessageFactory() {
    fun setTextMessage(textMessage: TextMessage) {
        setMessageContent(textMessage)
    }

    fun setChatConversationType() {
        this.conversationType = Conversation.ConversationType.PRIVATE
    }
}
