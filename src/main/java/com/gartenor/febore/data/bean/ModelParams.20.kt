package com.gartenor.febore.data.bean

/**
 * Plain holder grouping request-parameter data classes; it keeps no state, so each nested class is
 * built on its own and compared by value through its data-class equals.
 */
class ModelParams {

    // 点赞评论
    data class CommentLike(
        var id: String,
        var userId: String,
        var anonymous: String,
        var type: String,
        var thumbs: String
    )

    // 删除动态
    data class DelNews(var id: String, var userId: String, var anonymous: String)

    // 是否展示红点
    data class RedDot(var userId: String, var anonymous: String)

    // 个人动态状态
    data class PersonState(
        var userId: String,
        val targetUserId: String,
        var anonymous: String
    )

    // 消息通知
    data class DynamicNotification(
        var userId: String,
        var anonymous: String,
        var type: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    // 动态权限
    data class DynamicPermissions(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMe: String,
        var dontHisMy: String
    )

}
