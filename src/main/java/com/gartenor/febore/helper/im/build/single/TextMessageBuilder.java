/*
 * Builds a Message by forwarding conversation type, content and target id to a TextMessageFactory
 * and asking it to create the message.
 */
package com.gartenor.febore.helper.im.build.single;

import com.gartenor.febore.helper.im.build.base.Builder;
import com.gartenor.febore.helper.im.factory.TextMessageFactory;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class TextMessageBuilder extends Builder {
    
    private TextMessageFactory factory = new TextMessageFactory();
    
    @Override
    public Message build() {
        // All settings live in the factory, so this builder keeps no state of its own and returns
        // whatever the factory's create() makes.
        return factory.create();
    }
    
    @Override
    public Builder setConversationType(Conversation.ConversationType conversationType) {
        factory.setConversationType(conversationType);
        return this;
    }
    
    @Override
    public Builder setMessageContent(MessageContent messageContent) {
        factory.setMessageContent(messageContent);
        return this;
    }
    
    @Override
    public Builder setTargetId(String targetId) {
        factory.setTargetId(targetId);
        return this;
    }
    
    
}
