/*
 * Implements the mention builder by storing each added target in a private MentionMessageFactory.
 * On Builder(), it reads the factory's five lists, wraps them in a MentionType and serializes that
 * to JSON. The factory's lists are the builder's only state, so targets accumulate across add
 * calls until Builder() returns JSON or clear() is called.
 */
package com.gartenor.febore.helper.im.build.mention;

import com.gartenor.febore.helper.im.build.base.MentionBuilder;
import com.gartenor.febore.helper.im.factory.MentionMessageFactory;
import com.gartenor.febore.model.bean.MentionedContentType;

import java.util.ArrayList;

import json.MentionSerializer;

public class MentionMessageBuilder extends MentionBuilder {

    private MentionMessageFactory factory = new MentionMessageFactory();

    @Override
    public String Builder() {
        ArrayList<MentionedContentType.AddMentionUser> userList = factory.getUserList();
        ArrayList<MentionedContentType.ChannelGroup> groupList = factory.getGroupList();
        ArrayList<String> sex = factory.getSex();
        ArrayList<MentionedContentType.Area> areaList = this.factory.getAreaList();
        ArrayList<MentionedContentType.Age> ageList = this.factory.getAgeList();

        // With no target of any kind, an empty string is returned and nothing is cleared.
        if (userList.size() == 0 && groupList.size() == 0 && areaList.size() == 0 && ageList.size() == 0 && sex.size() == 0) {
            return "";
        }

        MentionedContentType.MentionType type = new MentionedContentType.MentionType(userList, groupList, sex, ageList, areaList);
        String json = new MentionSerializer().serialize(type);
        // Clearing only after serialization resets the factory, so the next Builder() call starts
        // with no targets.
        factory.clear();
        return json;
    }


    @Override
    public MentionBuilder addAtAge(MentionedContentType.Age age) {
        factory.addAtAge(age);
        return this;
    }

    @Override
    public MentionBuilder addAtArea(MentionedContentType.Area area) {
        factory.addAtArea(area);
        return this;
    }

    @Override
    public MentionBuilder addAtChannelGroup(MentionedContentType.ChannelGroup group) {
        factory.addAtChannelGroup(group);
        return this;
    }

    @Override
    public MentionBuilder addAtSex(String sex) {
        factory.addAtSex(sex);
        return this;
    }

    @Override
    public MentionBuilder addAtUser(MentionedContentType.AddMentionUser user) {
        factory.addUser(user);
        return this;
    }

    /**
     * Discards all collected targets without building anything.
     */
    public void clear() {
        this.factory.clear();
    }


}
