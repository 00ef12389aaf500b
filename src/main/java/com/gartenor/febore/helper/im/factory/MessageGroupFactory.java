/*
 * Adds an optional group mention field to MessageFactory; the inherited create() does not read it.
 */
package com.gartenor.febore.helper.im.factory;

import io.rong.imlib.model.MentionedInfo;

// 群消息
public abstract class MessageGroupFactory extends MessageFactory {

    //可选参数——指定@
    public MentionedInfo mMentionedInfo;

    /**
     * Null is ignored, keeping any earlier value.
     */
    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        if (mentionedInfo != null) this.mMentionedInfo = mentionedInfo;
    }

    public MessageGroupFactory() {
    }
}
