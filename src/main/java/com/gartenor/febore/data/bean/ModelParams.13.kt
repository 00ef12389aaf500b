package com.gartenor.febore.data.bean

class ModelParams {
    /**
     * Every field defaults to an empty string, so an instance can be built with no arguments and
     * only the needed fields set; all values, including price and endTime, are carried as text.
     */
    data class SetUpGroupSetting(
        var groupId: String = "",
        var groupSubscribe: String = "",
        var typs: String = "",
        var endTime: String = "",
        var name: String = "",
        var price: String = ""
    )

    /**
     * Unlike SetUpGroupSetting, no field has a default, so every one must be supplied at
     * construction.
     */
    data class SetUpGroup(
        var groupId: String,
        var groupMessageFree: String,
        var groupTop: String,
        var conRemark: String,
        var conUserRemark: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
        var groupAddFriend: String
    )

    data class FeedbackParams(
        var type: String,
        var content: String,
        var files: String,
    )

    data class ChannelUserParams(
        var groupId: String,
        var targetId: String,
        var userRole: String
    )

    data class GroupSetAdminParams(
        var groupId: String,
        var friendId: String,
        var userRole: String,
    )

}
