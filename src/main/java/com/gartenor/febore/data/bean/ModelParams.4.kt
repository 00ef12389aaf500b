package com.gartenor.febore.data.bean

// Nested data holders for friend addition, grouping, remarks, and block or shield settings.
class ModelParams {

    /* 添加好友 */
    data class AddFriend(
        var addType: String = "",
        var codeId: String = "",
        var addRemark: String = "",
        var addNote: String = "",
        var addFenzuId: String = ""
    )

    /* 给用户设置分组 */
    data class AddGroupBy(
        var name: String = "",
        var orderGroup: String = "",
    )

    /* 金币查看 */
    data class GoldSees(
        var userId: String = "",
        var goldNums: String = ""
    )

    /* 给用户设置备注 */
    data class FriendSetRemarks(
        var targetId: String = "",
        var remarksName: String = ""
    )

    /* 权限设置—— */
    data class ShieldBlock(
        var shieldUserId: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var disturb: String = "",
        var notFriend: String = ""
    )

    /* 黑名单的设置和取消 */
    data class RemoveBlock(
        var shieldUserId: String = "",
        var blacklist: String = "",
    )

    /* 查询不想看用户的权限 */
    data class ShieldBlockList(
        var shieldUserId: String = "",
    )

}
