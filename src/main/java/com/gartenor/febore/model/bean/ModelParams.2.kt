package com.gartenor.febore.model.bean

/**
 * 本地model内部bean类,用于请求参数等
 */
class ModelParams {


    /**
     * Every field defaults to an empty string, so a no-arg instance is always available; an unset
     * value is sent as an empty string, never as null.
     */
    data class AddGroupBy(
            var name: String = "",
            var orderGroup: String = ""
    )

    data class FriendSetRemarks(
            var targetId: String = "",
            var remarksName: String = ""
    )

    /**
     * Every flag field is a String, not a Boolean; its value encoding comes from the caller, and
     * the empty-string default means the caller set nothing.
     */
    data class ShieldBlock(
            var shieldUserId: String = "",  //被屏蔽或者拉黑的用户id
            var blacklist: String = "",  //是否拉黑
            var shield: String = "",    //是否屏蔽
            var disturb: String = "",  //是否免打扰
            var notFriend: String = ""   //是否不是好友
    )

    data class RemoveBlock(
            var shieldUserId: String = "",  //被屏蔽或者拉黑的用户id
            var blacklist: String = ""
    )

    data class ShieldBlockList(
            var shieldUserId: String = ""  //被屏蔽或者拉黑的用户id
    )

    data class UpdateUserNameAndSign(
            var userName: String = "",
            var sign: String = ""
    )

    data class UpdateUserHead(
            var head: String = ""
    )

    data class UpdateUserSex(
            var sex: String = ""
    )

    data class UpdateUserPhone(
            var phone: String = ""
    )

    data class UpdateUserBirth(
            var birth: String = ""
    )

    /**
     * Both ids default to empty, so the province can change while the city stays empty.
     */
    data class UpdateUserAddress(
            var provinceId: String = "",
            var cityId: String = ""
    )


}
