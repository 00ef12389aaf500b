package com.gartenor.febore.model.bean

import java.util.ArrayList

/**
 * Acts only as a namespace grouping the response data classes.
 */
class ModelResponse {

    /**
     * type has no default, so every construction must pass it, unlike the other fields.
     */
    data class SimpleGroupUserInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var groupName: String = "",
        var fenzuId: String = "",
        var type: Int,
        var fenzuName: String = "",
    )

    /**
     * list has no default and must be supplied; pages and total fall back to 0 when absent.
     */
    data class OrdinaryList(
        var pages: Int = 0,
        var total: Int = 0,
        var list: ArrayList<SimpleGroupUserInfo> //分组用户
    )

    data class RequestGroupUserInfo(
        var channelId: String = "",
        var userId: String = "",
        var status: Int = 0,
    )

    data class BackgroundImg(
        var id: String = "",
        var status: Int = 0,
        var file: String = "",
        var fileName: String = "",
    )

    /**
     * Every field here is required; no defaults are given, unlike InviteFriendInfo, where type is
     * a String.
     */
    data class InviteFriendList(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<InviteFriendInfo>
    )
    data class InviteFriendInfo(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var remarks: String = "",
        var inviteUserId: String = "",
        var groupId: String = "",
        var type: String = "",
        var status: Int = 0,
    )
}
