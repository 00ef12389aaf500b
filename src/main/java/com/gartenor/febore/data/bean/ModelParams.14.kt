package com.gartenor.febore.data.bean

// Nested data holders for group setup, subscription mode, background images,
// payments and group invitations.
class ModelParams {

    data class SetUpGroupInfo(
        var groupId: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String
    )

    /**
     * Both fields default to empty strings, so an instance can be built with no arguments and
     * filled in later through the mutable properties.
     */
    data class SetUpGroupSetSubscriptionMode(
        var groupId:String = "",
        var groupSubscriptionMode:String = ""
    )

    data class GroupNumsType(
        var groupNumsType:String,
    )

    data class BackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
        var url: String
    )

    data class GetBackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
    )

    /**
     * The page number and page size are passed through as given; nothing here enforces a starting
     * page or a positive size.
     */
    data class InviteToGroupList(
        var search: String,
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * The price is held as a String, not a number, so no numeric format or range is checked here.
     */
    data class PaySubscribe(
        var payType: String,
        var payPrice: String,
        var groupId: String,
    )

    data class InviteToGroup(
        var groupId: String,
        var targetUserId: String
    )

}
