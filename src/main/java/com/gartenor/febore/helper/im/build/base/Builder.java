/*
 * Abstract fluent builder for an IM Message: subclasses take conversation type, content and target
 * id, each setter returns the builder for chaining, and build() produces the message.
 */
package com.gartenor.febore.helper.im.build.base;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class Builder {
    
    
    //必须参数——会话类型
    public abstract Builder setConversationType(Conversation.ConversationType conversationType);
    
    //必须参数——消息内容
    public abstract Builder setMessageContent(MessageContent messageContent);
    
    //必须参数——目标Id
    public abstract Builder setTargetId(String targetId);
    
    public abstract Message build();
    
}
