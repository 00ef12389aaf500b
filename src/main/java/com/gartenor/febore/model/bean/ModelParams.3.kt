package com.gartenor.febore.model.bean

import java.io.File

/**
 * Container only: each nested data class is one request's parameter set, so equals, hashCode and
 * copy come from the listed fields. Pages defaults pageSize to 20 when a caller passes only
 * pageNum; fields are plain strings, so no format or range is checked here.
 */
class ModelParams {

    /**
     * 分页参数
     */
    data class Pages(var pageNum: Int, var pageSize: Int = 20)



    /**
     * 上传文件
     */
    data class UploadFile(var file: File)

    /**
     * 好友详情
     */
    data class FriendDetail(val targetUserId:String)

    /**
     * 同意好友请求
     */
    data class AgreeFriend(var targetId: String, var targetType: String)

    /**
     * 分组排序
     */
    data class GroupOrder(var id: String, var orderGroup: String)

    /**
     * 聊天
     */
    data class SingleChat(var targetIds: String, var type: String, var content: String)

    /**
     * 创建超级群组
     */
    data class SuperGroup(
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
        var groupSubscribe: String,
        var groupSubscriptionMode: String,
        var groupNumsType: String,
        var groupNumsPrice: String,
        var typs: String,
        var name: String,
        var endTime: String,
        var price: String
    )


    /**
     * 修改分组
     */
    data class UpdateGroupBy(var id: String, var orderGroup: String, var name: String)

    /**
     * 删除分组
     */
    data class DeleteGroup(val id: String)
}
