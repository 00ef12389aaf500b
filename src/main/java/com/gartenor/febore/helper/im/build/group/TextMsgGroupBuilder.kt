package com.gartenor.febore.helper.im.build.group

import com.gartenor.febore.helper.im.build.base.Builder
import com.gartenor.febore.helper.im.factory.TextMsgGroupFactory
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/**
 * A builder with one factory; each setter writes into that factory, and build creates a new
 * message from it.
 */
class TextMsgGroupBuilder : SuperGroupBuilder() {
    private var factory: TextMsgGroupFactory? = TextMsgGroupFactory()
    private var mentionedInfo: MentionedInfo? = null
    override fun setTargetId(targetId: String?): Builder {
        factory!!.setTargetId(targetId)
        return this
    }

    override fun setMessageContent(messageContent: MessageContent?): Builder {
        factory!!.setMessageContent(messageContent)
        return this
    }

    override fun setConversationType(conversationType: Conversation.ConversationType?): Builder {
        factory!!.setConversationType(conversationType)
        return this
    }

    /**
     * A null value is ignored, so mention info that was set earlier stays.
     */
    override fun setMentionedInfo(mentionedInfo: MentionedInfo?): Builder {
        if (mentionedInfo != null) {
            factory!!.setMentionedInfo(mentionedInfo)
            this.mentionedInfo = mentionedInfo
        }
        return this
    }

    /**
     * Each call creates a new message from the values set so far.
     */
    override fun build(): Message {
        // create() sets only content, target id and conversation type, so the mention info is put
        // on the message content here.
        val message = factory!!.create()
        mentionedInfo?.let { message.content?.setMentionedInfo(it) }
        return message
    }
}
