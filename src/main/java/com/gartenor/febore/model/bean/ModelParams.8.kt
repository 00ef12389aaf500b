package com.gartenor.febore.model.bean

/**
 * Holds the parameter classes as nested data classes, so each is named ModelParams.X and gets
 * equals, hashCode and copy.
 */
class ModelParams {

    data class GroupMembersListParams(
        var groupId: String,
        var fenzuId: String,
        var userRole: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * pageSize defaults to 20, so callers may give only groupId, searchName and pageNum, unlike
     * the other list params where every field must be passed.
     */
    data class GroupUserListParams(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    data class BanGroupUserListParams(
        var groupId: String,
        var searchName: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int
    )

    data class DelGroupUser(
        var groupId: String,
        var fenzuId: String
    )

    data class UpdateDelFenzuUser(
        var id: String,
        var groupId: String,
        var delFenzuUserId: String
    )

    data class UpdateAddFenzuUser(
        var id: String,
        var groupId: String,
        var addFenzuUserId: String
    )

    data class UpdateFenzuName(
        var id: String,
        var groupId: String,
        var fenzuName: String
    )
}
