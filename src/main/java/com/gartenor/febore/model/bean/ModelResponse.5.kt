package com.gartenor.febore.model.bean

/**
 * This class holds no state and only groups the response data classes.
 */
class ModelResponse {

    //    获取分组
    data class FriendGroupInfo(
        var id: String = "",
        var name: String = "",
        var orderGroup: String = "",
        var userId: String = "",
    )

    //    好友请求设置
//    userId=用户id
//    shieldUserId=好有id
//    blacklist=拉黑
//    shield=屏蔽
//    disturb=免打扰
//    是否拉黑。0:否,1:是
    data class FriendSetting(
        var userId: String = "",
        var shieldUserId: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var disturb: String = "",
        var notFriend: String = "",
    )

    //    blacklist=拉黑
//    shield=屏蔽
//    disturb=免打扰
//    是否拉黑。0:否,1:是
    data class FriendSettingInfo(
        var blacklist: String = "",
        var disturb: String = "",
        var shield: String = "",
    )

    /**
     * Flags are kept as strings like those in FriendSetting, not booleans.
     */
    data class AddFriendInfo(
        var needCheck: String = "",
        var blacklist: String = "",
    )

    /**
     * friendListRes has no default, so an empty list must be given when there are no groups.
     * redSpot starts at 0.
     */
    data class FriendListInfo(
//        是否有需要处理的添加好友请求
        var redSpot: Int = 0,
        var friendListRes: ArrayList<FriendGroup>,
    )

    /**
     * groupSwitch is the only field here with a non-empty default, "0". friendListUserVoList has
     * no default and must always be passed, even when the group has no members.
     */
    data class FriendGroup(
        var id: String = "",
        var name: String = "",
        var orderGroup: String = "",
        var moren: String = "",
        var countFriends: String = "",
        var groupSwitch: String = "0",
        var friendListUserVoList: ArrayList<FriendGroupUser>,
    )

}
