package com.gartenor.febore.model.bean

/**
 * Private constructor means this class is never instantiated; it only namespaces the nested
 * parameter data classes.
 */
class ModelParams private constructor(){

    /**
     * All fields are required Strings, including the role.
     */
    data class GroupSetAdminParams(
        var groupId:String,
        var friendId:String,
        var userRole:String
    )

    data class ChannelUserParams(
        var groupId:String,
        var targetId:String,
        var userRole:String
    )

    data class FeedbackParams(
        var type:String,
        var content:String,
        var files:String
    )

    data class SetUpGroup(
        var groupId:String,
        var groupMessageFree:String,
        var groupTop:String,
        var conRemark:String,
        var conUserRemark:String,
        var groupName:String,
        var groupIntroduce:String,
        var groupHead:String,
        var groupAddFriend:String
    )

    /**
     * Every field defaults to an empty string, so callers can fill only the values they set;
     * "typs" is kept exactly as spelled.
     */
    data class SetUpGroupSetting(
        var groupId:String = "",
        var groupSubscribe:String = "",
        var typs:String = "",
        var endTime:String = "",
        var name:String = "",
        var price:String = ""
    )

    data class SetUpGroupSetSubscriptionMode(
        var groupId:String = "",
        var groupSubscriptionMode:String = ""
    )


}
