package com.gartenor.febore.data.bean

/**
 * Groups request parameter types and has no members of its own, so it is never instantiated for
 * its own sake. The nested classes are not inner, so callers create them directly, for example
 * ModelParams.UidPageParam(uid, 1), which gets pageSize 20. Only the data classes compare by value
 * and offer copy(); the plain classes compare by identity. NewUserSelect has no pageSize default,
 * so callers must pass it. Every field is var and can change after construction.
 */
class ModelParams {
    //空参数占位符
    class EmptyParam
    //用户ID参数
    class UidParam(
        var userId: String,
    )
    //用户ID和分页参数
    class UidPageParam(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )
    //提现查询参数 type: 提现类型, page: 页码, pageSize: 每页数量，默认20
    data class WithdrawType(
        var type: Int,
        var page: Int,
        var pageSize: Int = 20,
    )
    //新用户筛选参数
    data class NewUserSelect(
        var times: String,
        var sex: String,
        var pageNum: Int,
        var pageSize: Int
    )
    //审核提现参数
    data class AuditWithdraw(
        var orderNum: String,
        var targetUid: String,
        var status: Int
    )
    //积分历史查询参数 userId: 用户ID, type: 类型，page: 页码，pageSize: 每页数量，默认20
    data class PointHistory(
        var userId: String,
        var type: String,
        var page: Int,
        var pageSize: Int = 20,
    )
    //新用户筛选时间范围
    data class NewUserSelectTime(
        var startTime: String,
        var endTime: String
    )

    //应用支付参数
    class AppPay(
        var userId: String,
        var priceId: String,
        var type: String
    )
    //聊天会员支付宝支付参数
    class ChatVipAli(
        var userId: String,
        var priceId: String,
        var type: String
    )
    //支付宝签约参数
    class AlipaySign(
        var userId: String,
        var externalAgreementNo: String,
        var periodType: String,
        var period: String,
        var executeTime: String,
        var singleAmount: String
    )
    //遇到问题
    class StillProblem(
        var userId: String,
        var problem: String
    )
    //真言详情
    class TrueWordsDetails(
        var userId: String,
        var id: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )
    //删除真言
    class DeleteTruthParams(
        var userId: String,
        var id: String
    )
    //回复真言参数
    class QuestionAnswering(
        var userId: String,
        var commentId: String,
        var commentType: String,
        var dataId: String,
        var dataContent: String,
        var address: String
    )

}
