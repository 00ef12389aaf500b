package com.gartenor.febore.model.bean

// Nested data holder classes for group setup, background images, subscription payments
// and group invitations.
class ModelParams {

    data class SetUpGroupInfo(
        var groupId: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
    )

    data class GroupNumsType(
        var groupNumsType: String,
    )

    /**
     * Holds both a user id and a group id.
     */
    data class BackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
        var url: String,
    )

    data class GetBackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
    )

    /**
     * payPrice is a String, so no numeric parsing or rounding happens here; the text is carried as
     * written.
     */
    data class PaySubscribe(
        var payType: String,
        var payPrice: String,
        var groupId: String,
    )

    /**
     * pageNum and pageSize are passed through unchecked, so zero, negative or oversized values go
     * out as given.
     */
    data class InviteToGroupList(
        var search: String,
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int,
    )

    data class InviteToGroup(
        var groupId: String,
        var targetUserId: String,
    )


    data class CoverInviteToGroup(
        var type: String,
        var inviteUserId: String,
        var groupId: String
    )


}
