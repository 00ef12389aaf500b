/*
 * Group message factory that also stores a plain text string, which the inherited create() does
 * not use.
 */
package com.gartenor.febore.helper.im.factory;

import io.rong.imlib.model.MentionedInfo;

public class TextMsgGroupFactory extends MessageGroupFactory {

    private String content;

    private MentionedInfo mMentionedInfo;

    public TextMsgGroupFactory() {

    }


    public void setTextContent(String content) {
        this.content = content;
    }
}
