package com.gartenor.febore.model.bean

import java.util.ArrayList

object ModelResponse {
/**
 * Sealed, so a when over these results must cover only the group and user subclasses; each one
 * exposes a type string.
 */
sealed class SearchGroupUserRes {
    abstract var type: String
}
data class GroupSearchResponse(
    var id: String = "",
    var faceUrl: String = "",
    var name: String = "",
    var description: String = "",
    var users: String = "0"
) : SearchGroupUserRes() {
    /**
     * Fixed tag that marks this subtype; each instance of a subclass defaults to its own constant,
     * though it stays a var and can be reassigned.
     */
    override var type: String = "group"
}

data class UserSearchResponse(
    var id: String = "",
    var name: String = "",
    var faceUrl: String = ""
) : SearchGroupUserRes() {
    override var type: String = "user"
}

/**
 * Either side may be null.
 */
data class UserOrGroup(
    var userInfo: SimpleUserInfo?,
    var groupInfo: SimpleGroupInfo?
)

data class SearchInfo(
    var channelRes: ArrayList<ChannelRes>?,
    var friendsRes: ArrayList<FriendsRes>?,
    var recordRes: ArrayList<RecordRes>?
)

data class ChannelRes(
    var id: String = "",
    var groupId: String = "",
    var groupHead: String = "",
    var groupName: String = "",
    var groupIntroduce: String = "",
    var userRole: String = "",
    var joinState: String = ""
)

data class FriendsRes(
    var id: String = "",
    var userId: String = "",
    var userHead: String = "",
    var userName: String = "",
    var friendRemark: String = ""
)

data class RecordRes(
    var id: String = "",
    var groupId: String = "",
    var groupHead: String = "",
    var groupName: String = "",
    var groupIntroduce: String = ""
)

data class EditUserInfoRes(
    var userName: String = "",
    var userSex: String = "0",
    var userAutograph: String = "",
    var userAddress: String = "",
    var birthday: String = "",
    var userTag: String = ""
)

data class AppUpdateResponse(
    val updateContent: String = "",
    val version: String = "",
    val versionCode: String = "",
    val needUpdate: Boolean = false
)

data class MsgBack(
    var code: Int = 200,
    var msg: String = ""
)
}
