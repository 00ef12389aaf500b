package com.gartenor.febore.model.bean

class ModelResponse {

    /**
     * Every field but list has a default, so list must be passed on construction and this class
     * gets no no-argument constructor, while the other two do.
     */
    data class NoticeList(
        var id: String = "",
        var groupId: String = "",
        var userHead: String = "",
        var topping: String = "",
        var groupNotice: String = "",
        var groupNoticeFile: String = "",
        var userId: String = "",
        var userName: String = "",
        var conUserRemark: String = "",
        var time: String = "",
        var whoCanSee: String = "",
        var unRead: String = "",
        var countUnRead: String = "",
        var list: ArrayList<NoticeGroupList>
    )

    data class NoticeGroupList(
        var id: String = "",
        var fenzuName: String = "",
        var groupId: String = ""
    )

    /**
     * Unlike the notice classes, type and status are Int and default to 0.
     */
    data class ChannelListInfo(
        var id: String = "",
        var groupId: String = "",
        var groupHead: String = "",
        var groupName: String = "",
        var groupIntroduce: String = "",
        var userId: String = "",
        var conRemark: String = "",
        var type: Int = 0,
        var status: Int = 0
    )}
