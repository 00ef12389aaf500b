/*
 * Abstract fluent collector of mention targets (users, channel groups, sexes, ages, areas). Each
 * add method returns the builder for chaining, and Builder() turns the collected targets into a
 * string.
 */
package com.gartenor.febore.helper.im.build.base;

import com.gartenor.febore.model.bean.MentionedContentType;

public abstract class MentionBuilder {
    public abstract String Builder();

    public abstract MentionBuilder addAtAge(MentionedContentType.Age age);

    public abstract MentionBuilder addAtArea(MentionedContentType.Area area);

    public abstract MentionBuilder addAtChannelGroup(MentionedContentType.ChannelGroup group);

    public abstract MentionBuilder addAtSex(String sex);

    public abstract MentionBuilder addAtUser(MentionedContentType.AddMentionUser user);



}
