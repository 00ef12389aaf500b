/*
 * Collects conversation type, content and target id in public fields and copies them into a new
 * Message on each create() call.
 */
package com.gartenor.febore.helper.im.factory;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Extends Message only to override its setters; those overrides store into this factory's fields
 * and never call super.
 */
public class MessageFactory extends Message {
    
    //会话类型
    public Conversation.ConversationType mConversationType;
    
    //消息内容
    public MessageContent mMessageContent;
    
    //消息接收者
    public String mTargetId;
    
    
    /**
     * Fields never set stay null on the result.
     */
    public Message create(){
        Message message = new Message();
        message.setContent(mMessageContent);
        message.setTargetId(mTargetId);
        message.setConversationType(mConversationType);
        return message;
    }
    
    
    @Override
    public void setConversationType(Conversation.ConversationType conversationType) {
        this.mConversationType = conversationType;
    }
    
    
    public void setMessageContent(MessageContent messageContent) {
        this.mMessageContent = messageContent;
    }
    
    @Override
    public void setTargetId(String targetId) {
        this.mTargetId = targetId;
    }
    
    
}
