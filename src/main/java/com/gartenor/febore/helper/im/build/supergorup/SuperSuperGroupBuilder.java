/*
 * Narrows setConversationType's return type so chained calls keep the super group builder type and
 * can still reach setMentionedInfo.
 */
package com.gartenor.febore.helper.im.build.supergorup;

import io.rong.imlib.model.Conversation;

public abstract class SuperSuperGroupBuilder extends BaseSuperGroupBuilder {

    //必须参数——会话类型
    @Override
    public abstract SuperSuperGroupBuilder setConversationType(Conversation.ConversationType conversationType);

}
