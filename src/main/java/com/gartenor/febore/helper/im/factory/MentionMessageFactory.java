/*
 * Holds the mention targets for MentionMessageBuilder in five ArrayLists, one per kind of target.
 * Add methods append without checking for duplicates or null, and removeUser deletes by uid. The
 * getters hand out the live lists, so callers see the stored state and can change it.
 */
package com.gartenor.febore.helper.im.factory;

import com.gartenor.febore.model.bean.MentionedContentType;

import java.util.ArrayList;

public class MentionMessageFactory {

    //指定用户
    private ArrayList<MentionedContentType.AddMentionUser> userList = new ArrayList<>();

    //指定年龄
    private ArrayList<MentionedContentType.Age> ageList = new ArrayList<>();

    //指定频道组（官方，音乐社区等）
    private ArrayList<MentionedContentType.ChannelGroup> groupList = new ArrayList<>();

    //指定地区
    private ArrayList<MentionedContentType.Area> areaList = new ArrayList<>();

    //指定性别
    private ArrayList<String> sex = new ArrayList<>();


    public MentionMessageFactory() {

    }

    //清空对象储存信息
    public void clear() {
        // Empties all five lists in place, so lists obtained earlier from the getters become empty
        // too.
        sex.clear();
        userList.clear();
        ageList.clear();
        groupList.clear();
        areaList.clear();
    }


    public void removeUser(MentionedContentType.AddMentionUser user) {
        // Matches by uid only; a null user throws NullPointerException here.
        removeUser(user.getUid());
    }

    public void removeUser(String user) {
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUid().equals(user)) {
                userList.remove(userList.get(i));
                // Only the first entry with that uid is removed, and stopping here avoids
                // continuing over a list that just shrank.
                break;
            }
        }
    }

    public void addAtAge(MentionedContentType.Age age) {
        ageList.add(age);
    }

    public void addAtArea(MentionedContentType.Area area) {
        areaList.add(area);
    }

    public void addAtChannelGroup(MentionedContentType.ChannelGroup group) {
        groupList.add(group);
    }

    public void addAtSex(String sex) {
        this.sex.add(sex);
    }

    public void addUser(MentionedContentType.AddMentionUser user) {
        userList.add(user);
    }

    public ArrayList<MentionedContentType.Age> getAgeList() {
        return ageList;
    }

    public ArrayList<MentionedContentType.Area> getAreaList() {
        return areaList;
    }

    public ArrayList<MentionedContentType.ChannelGroup> getGroupList() {
        return groupList;
    }

    public ArrayList<String> getSex() {
        return sex;
    }


    /**
     * Alias of getUserList that returns the same list.
     */
    public ArrayList<MentionedContentType.AddMentionUser> getUser() {
        return getUserList();
    }

    public ArrayList<MentionedContentType.AddMentionUser> getUserList() {
        return userList;
    }
}
