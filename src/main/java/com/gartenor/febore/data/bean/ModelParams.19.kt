package com.gartenor.febore.data.bean

/**
 * Request bodies grouped under one holder class.
 */
class ModelParams {

    /**
     * Flags such as typeState and anonymous are carried as strings rather than typed values, so
     * each value is sent exactly as set.
     */
    data class CollectionDynamic (
        var id : String,
        var typeState: String,
        var content: String,
        var file: String,
        var address: String,
        var anonymous: String,// 是否匿名
        var userId: String// 用户id
    )

    /**
     * pageNum has no default; pageSize defaults to 20 unless the caller passes another size.
     */
    data class LikeList(
        var id : String,
        var userId: String,// 用户id
        var anonymous: String,// 是否匿名
        var pageNum: Int,
        var pageSize: Int = 20
    )

    data class UpdateAnonymous(
        var userId: String,
        var anonymousUserId: String,
        var anonymousUserSign: String,
        var anonymousUserSex: String,
        var anonymousUserHead: String,
        var anonymousUserName: String,
    )

    data class HubList(
        var id : String,
        var userId: String,// 用户id
        var pageNum: Int,
        var pageSize: Int = 20
    )

    data class Hug(
        var id : String,
        var userId: String,// 用户id
        var anonymous: String,// 是否匿名
        var hugsType: String
    )

}
