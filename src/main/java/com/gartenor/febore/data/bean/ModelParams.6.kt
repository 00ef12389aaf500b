package com.gartenor.febore.data.bean

import java.io.File

// Nested request-parameter holders for updating user details, friend actions, paging,
// uploads, group ordering and chat messages.
class ModelParams{
    data class UpdateUserBirth(
        var birth:String = "",
    )

    /**
     * Both ids default to empty strings, so an instance built without arguments carries no
     * province or city.
     */
    data class UpdateUserAddress(
        var provinceId:String = "",
        var cityId:String = "",
    )

    /**
     * All three flags default to the string "0", so a freshly constructed instance sends "0" for
     * each setting unless the caller overrides it.
     */
    data class UpdateUserAddFriend(
        var addNeedCheck:String = "0",
        var addMyPhone:String = "0",
        var addMyCodeId:String = "0",
    )

    /**
     * pageNum has no default and must always be supplied, while pageSize falls back to 20 items
     * per request.
     */
    data class Pages(
        var pageNum:Int,
        var pageSize:Int=20,
    )

    data class Point(
        var point:Int,
    )

    /**
     * 文件上传
     */
    data class UploadFile(
        var file: File
    )

    /**
     * 同意好友
     */
    data class AgreeFriend(
        var targetId:String,
        var targetType:String,
    )

    data class DeleteGroup(
        val id:String
    )

    data class FriendDetail(
        val targetUserId:String
    )

    /**
     * 分组排序
     */
    data class GroupOrder(
        var id:String,
        var orderGroup:String
    )

    data class UpdateGroupBy(
        var id:String,
        var orderGroup:String,
        var name:String
    )

    /**
     * 单聊
     */
    data class SingleChat(
        var targetIds: String,
        var type: String,
        var content:String
    )
}
