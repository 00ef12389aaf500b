/*
 * Holds the data classes for mention targets: MentionType collects lists of users, channels with
 * their groups, sexes, age ranges and areas, each kept as a mutable ArrayList.
 */
package com.gartenor.febore.model.bean

import java.util.ArrayList

class MentionedContentType {

    data class MentionType(
        /**
         * [user]
         * 用户@
         */
        var user: ArrayList<AddMentionUser>,

        /**
         * 选择@频道
         */
        var channelGroup: ArrayList<ChannelGroup>,

        /**
         * @性别
         */
        var sex: ArrayList<String>,

        /**
         * 年龄段
         */
        var age: ArrayList<Age>,

        /**
         * [areaId,areaName]
         * 选择频道的地区
         */
        var area: ArrayList<Area>
    )

    data class AddMentionUser(var uid: String, var userName: String)

    data class Group(var groupId: String, var groupName: String)

    /**
     * Both fields have defaults, so ChannelGroup() gives a blank id and an empty group list.
     */
    data class ChannelGroup(var channelId: String = "", var group: ArrayList<Group> = arrayListOf())

    data class Age(var minAge: Int, var maxAge: Int)

    data class Area(var areaId: String, var areaName: String)
}
