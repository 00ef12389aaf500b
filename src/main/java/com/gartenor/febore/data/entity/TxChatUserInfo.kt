/*
 * Field names match the JSON keys exactly, so the reply needs no @SerializedName. UserProfileItem
 * is null rather than empty when the key is absent. Each user's data arrives as Tag/Value string
 * pairs, not as typed fields.
 */
package com.gartenor.febore.data.entity

/**
 * 腾讯IM REST profile/portrait_get 的应答 (字段名同接口)
 */
data class TxChatUserInfo(
    var ActionStatus: String = "",
    var ErrorCode: Int = -1,
    var ErrorInfo: String = "",
    var UserProfileItem: ArrayList<UserProfile>? = null
) {
    data class UserProfile(
        var To_Account: String = "",
        var ProfileItem: ArrayList<Profile> = ArrayList(),
        var ResultCode: Int = 0,
        var ResultInfo: String = ""
    )

    data class Profile(
        var Tag: String = "",
        var Value: String = ""
    )
}
