package com.gartenor.febore.data.bean

/**
 * Holds only nested data classes, so each parameter type is reached as ModelParams.X. The outer
 * class has no state and is never needed as an instance. Every field is a var, so a caller may
 * change a parameter object after building it and before it is sent. Only GroupUserListParams
 * gives pageSize a default of 20. BanGroupUserListParams and GroupMembersListParams have no
 * default, so every caller must pass a page size itself. As data classes, two parameter objects
 * with the same field values are equal and share a hash code, so they match as map keys.
 */
class ModelParams {
    /**
     * 删除好友参数
     * @property cId String
     * @property userId String
     * @constructor
     */
    data class DelFriendUserParams(
        var cId: String,
        var userId: String
    )

    /**
     * 好友备注参数
     * @property userId String     //平台用户id
     * @property beizhuName String //备注名称
     * @constructor
     */
    data class BeizhuFriendUserParams(
        var userId: String,
        var beizhuName: String
    )
    
    /**
     * 分组更新名称
     * @property id String 分组id
     * @property groupId String 群id
     * @property fenzuName String 更新后的名字
     * @constructor
     */
    data class UpdateFenzuName(
        var id: String,
        var groupId: String,
        var fenzuName: String,
    )

    /**
     * 分组添加成员
     * @property id String 分组id
     * @property groupId String 群id
     * @property addFenzuUserId String 新添加进分组的用户id
     * @constructor
     */
    data class UpdateAddFenzuUser(
        var id: String,
        var groupId: String,
        var addFenzuUserId: String,
    )

    /**
     * 分组删除成员
     * @property id String 分组id
     * @property groupId String 群id
     * @property delFenzuUserId String 删除的用户id
     * @constructor
     */
    data class UpdateDelFenzuUser(
        var id: String,
        var groupId: String,
        var delFenzuUserId: String,
    )

    /**
     * 删除群成员id
     * @property groupId String
     * @property fenzuId String
     * @constructor
     */
    data class DelGroupUser(
        var groupId: String,
        var fenzuId: String
    )


    /**
     * 禁言名单参数
     * @property groupId String
     * @property searchName String
     * @property userRole String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
     */
    data class BanGroupUserListParams(
        var groupId: String,
        var searchName: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * 群成员参数
     * @property groupId String
     * @property searchName String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
     */
    data class GroupUserListParams(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * 分组列表参数
     * @property groupId String
     * @property fenzuId String
     * @property userRole String
     * @property searchName String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
     */
    data class GroupMembersListParams(
        var groupId: String,
        var fenzuId: String,
        var userRole: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int
    )

}
