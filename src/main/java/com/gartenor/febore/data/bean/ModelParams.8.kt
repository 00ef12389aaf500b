package com.gartenor.febore.data.bean

/**
 * Only a namespace for request parameter data classes; it holds no state. The nested classes are
 * not inner, so each can be built without a ModelParams instance. All fields are strings except
 * paging in NoticeList, where pageSize defaults to 20 when the caller omits it.
 */
class ModelParams {

    // 站内举报参数
    data class ReportParams(
            var businessId: String,
            var type: String,
            var reportTypeId: String,
            var reportReasonId: String,
            var explain: String,
            var file: String
    )

    // 移动好友分组
    data class MoveFriendGroup(
            var fenzuId: String,  //	新分组Id
            var targetUserId: String, // 好友id
    )

    // 开启关闭分组
    data class GroupSwitch(
            var id: String,  //	分组Id
            var groupSwitch: String, // 状态
    )

    // 推荐频道
    data class RecommendChannelParams(
            var pageNum: String,
            var pageSize: String,
            var searchName: String
    )

    //置顶、取消置顶群通知
    data class ToppingNotice(
            var id: String,// 群通知id
            var topping: String,
            var groupId: String,//群Id
    )

    // 群通知删除
    data class DeleteNotice(
            var id: String,// 群通知id
            var groupId: String,//群Id
    )

    // 群公告标记已读
    data class ReadNotice(
            var noticeId: String,// 公告id
            var groupId: String,//群Id
    )

    //查询群公告
    data class NoticeList(
            var groupId: String,//群Id
            var userRole: String,
            var pageNum: Int,
            var pageSize: Int = 20,
    )
}
