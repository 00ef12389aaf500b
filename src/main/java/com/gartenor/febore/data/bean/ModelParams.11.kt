package com.gartenor.febore.data.bean

/**
 * Holder for request parameter data classes. Defaults cover only paging and role: list requests
 * use 20 per page, GroupUserAllParams uses 100, and BanSuperGroupList sends userRole "1" unless
 * set. Every other field must be supplied, since none are nullable.
 */
class ModelParams {
    /**
     * 退出超级群
     */
    data class QuitSuperGroup(
        var groupId: String,
        var userId: String
    )

    /**
     * 超级群详情
     */
    data class SuperGroupDetail(
        var groupId: String
    )

    /**
     * 禁言超群群(分页)
         */
    data class BanSuperGroupList(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var userRole: String="1",
        var pageSize: Int = 20
    )

    /**
     * 已经禁言用户
     */
    data class AlreadyBanSuperGroupList(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * 全员禁言
     */
    data class BanAllGroup(
        var groupId: String,
        var allBan: String
    )

    /**
     * 修改禁言状态(单人)
     */
    data class BanSuperGroup(
        var groupId: String,
        var parameterForbiddenTime: String,
        var banUserId: String
    )

    /**
     * 分组人员
     */
    data class GroupUserAllParams(
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int = 100
    )

    /**
     * 创建分组人员
     */
    data class CreateGroupUserParams(
        var groupId: String,
        var fenzuName: String,
        var strUserId: String
    )
}
