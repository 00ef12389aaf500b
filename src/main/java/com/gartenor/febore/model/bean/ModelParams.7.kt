package com.gartenor.febore.model.bean

/**
 * Holds only nested data classes used as request parameter bodies. The outer class has no state,
 * so each nested class can be built on its own as ModelParams.X(...).
 */
class ModelParams {
    /**
     * The three fields are all required and non-null, so every remark change must name the group,
     * the target user and the new nickname.
     */
    data class GroupSetRemarks(
        var groupId: String,//群id
        var targetId: String,//用户id
        var nameRemarks: String//群昵称
    )

    //退出超级群
    data class QuitSuperGroup(
        var groupId: String,//超级群id
        var userId: String//用户id
    )

    //超级群详情
    data class SuperGroupDetail(
        var groupId: String
    )

    //禁言群成员列表
    data class BanSuperGroupList(var groupId: String, var searchName: String, var pageNum: Int, var userRole: String = "1", var pageSize: Int = 20)

    //禁言群成员列表
    data class AlreadyBanSuperGroupList(var groupId: String, var searchName: String, var pageNum: Int,  var pageSize: Int = 20)

    //禁言所有成员
    data class BanAllGroup(var groupId: String, var allBan: String)

    //禁言超级群成员
    data class BanSuperGroup(var groupId: String, var parameterForbiddenTime: String, var banUserId: String)

    //群成员接口需要的参数
    data class GroupUserAllParams(var groupId: String, var pageNum: Int, var pageSize: Int = 100)

    //到创建群用户用的
    data class CreateGroupUserParams(var groupId: String, var fenzuName: String, var strUserId: String)




}
