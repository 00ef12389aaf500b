/*
 * Builds a super group text Message. Setters forward content, target id and conversation type to a
 * TextMsgGroupFactory. build() creates the message and then attaches any mention info to its
 * content. Each setter returns this concrete type, so calls chain in any order before build().
 */
package com.gartenor.febore.helper.im.build.supergorup;

import com.gartenor.febore.helper.im.factory.TextMsgGroupFactory;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import log.LogHelper;

public class TextMsgSuperGroupBuilder extends SuperSuperGroupBuilder {

    private final TextMsgGroupFactory factory = new TextMsgGroupFactory();

    /**
     * Null until a non-null value is passed to setMentionedInfo; once set, it is never reset.
     */
    private MentionedInfo mentionedInfo;

    @Override
    public Message build() {
        LogHelper.tag("default").print(factory);

        // create() sets only content, target id and conversation type, so the mention info given
        // to the factory is put on the message content here.
        Message message = factory.create();
        // Skipped when no content was set, since there is nothing to carry the mention.
        if (mentionedInfo != null && message.getContent() != null) {
            message.getContent().setMentionedInfo(mentionedInfo);
        }
        return message;
    }

    @Override
    public TextMsgSuperGroupBuilder setMentionedInfo(MentionedInfo mentionedInfo) {
        // A null argument is ignored, so an earlier mention stays in place.
        if (mentionedInfo != null) {
            factory.setMentionedInfo(mentionedInfo);
            this.mentionedInfo = mentionedInfo;
        }
        return this;
    }

    @Override
    public TextMsgSuperGroupBuilder setMessageContent(MessageContent messageContent) {
        factory.setMessageContent(messageContent);
        return this;
    }

    @Override
    public TextMsgSuperGroupBuilder setTargetId(String targetId) {
        factory.setTargetId(targetId);
        return this;
    }

    @Override
    public TextMsgSuperGroupBuilder setConversationType(Conversation.ConversationType conversationType) {
        factory.setConversationType(conversationType);
        return this;
    }
}
