package com.gartenor.febore.model.bean

/**
 * Holder that only groups request-parameter data classes; it has no members of its own. Every
 * field in the nested classes is a String, including prices, page numbers and times, so any
 * parsing or validation of those values happens wherever these objects are built or read, not
 * here.
 */
class ModelParams {

    /**
     * 超级群权益付费
     */
    data class PaySuperGroup(
            var groupNumsType: String,
            var price: String,//首次支付价格
            var payType: String, //支付方式
            var groupName: String,//群名称
            var groupIntroduce: String,//群介绍
            var groupHead: String,//群头像
            var groupSubscribe: String,//订阅年数
            var groupSubscribePrice: String,//订阅价格
            var groupSubscriptionMode: String,//订阅方式
            var groupNumsPrice: String,//群人数价格
            var typs: String,//类型
            var name: String,//搜索名字
            var endTime: String//订阅结束时间
    )


    /**
     * 条款协议类型
     */
    data class AgreementType(
            var type: String //条款类型
    )

    /**
     * 举报参数
     */
    data class ReportParams(
            var businessId: String,// 被举报id
            var type: String,// 举报类型
            var reportTypeId: String,// 举报分类id
            var reportReasonId: String,// 举报原因id
            var explain: String,// 描述
            var file: String // 证据文件
    )

    /**
     * 移动好友分组参数
     */
    data class MoveFriendGroup(
            var fenzuId: String, //  好友分组id
            var targetUserId: String,  // 目标用户id
    )

    /**
     * 禁用启用群
     */
    data class GroupSwitch(
            var id: String,
            var groupSwitch: String,
    )

    /**
     * 获取推荐频道参数
     */
    data class RecommendChannelParams(
            var pageNum: String,
            var pageSize: String,
            var searchName: String,
    )

}
