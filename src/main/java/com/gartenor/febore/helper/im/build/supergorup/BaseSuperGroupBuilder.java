/*
 * Extends the message builder with an optional mention setting for super group messages.
 */
package com.gartenor.febore.helper.im.build.supergorup;

import com.gartenor.febore.helper.im.build.base.Builder;

import io.rong.imlib.model.MentionedInfo;

public abstract class BaseSuperGroupBuilder extends Builder {

    //可选参数——指定消息@某人
    public abstract Builder setMentionedInfo(MentionedInfo mentionedInfo);
}
