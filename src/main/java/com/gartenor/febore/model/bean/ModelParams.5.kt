package com.gartenor.febore.model.bean

/**
 * One shared bag of optional fields for several group requests, so each call fills only its own
 * fields and leaves the rest at their defaults.
 */
data class ModelParams(

    //请求群主/群成员组数
    //请求根据id数组获取部分用户信息 (限于获取数组内用户)
    val userIds: List<String?>? = null,

    //获取群成员列表
    //群组页面 获取群成员列表
    //群管理 活跃成员/管理员/成员列表
    var key: String = "", //搜索关键词
    var sortType: Int = FIND_FRIEND_BY_MOST_NEW, //排序方式
    var user: String? = null,

    //设置普通成员/管理员权限
    var memberId: String = "",
    var role: String = "0",

    //公告列表
    var pageNum: Int = 0,
    var pageSize: Int = 20,
    var userRole: String = "",  //0 全员可见 1 管理员可见
) {
    data class GroupIdParams(
        var groupId: String
    )

    /**
     * Body for creating a notice. file is required: send "" when there is no file or image, never
     * null. topping is "0" (not pinned) or "1" (pinned), and whoCanSee is "0" (everyone) or "1"
     * (admins only).
     */
    data class AddNoticeParams(
        var groupId: String,
        var content: String,
        var file: String,        //必传 文件或图片不能为空 ""
        var topping: String,     //0不置顶 1置顶
        var whoCanSee: String    //0全员可见 1管理员可见
    )

    /**
     * type picks what id refers to: "0" lifts a user ban and id is a user id, "1" lifts a notice
     * ban and id is a notice id.
     */
    data class RemoveBanParams(
        var groupId: String,
        var type: String,  //0 解禁用户 1解禁公告
        var id: String, //群公告id | 用户id
        var banUserId: String //禁言人员id
    )

    /**
     * Same field rules as AddNoticeParams, plus id, which names the notice being edited.
     */
    data class EditNoticeParams(
        var id: String,  //公告id
        var groupId: String,
        var content: String,
        var file: String,        //必传 文件或图片不能为空 ""
        var topping: String,     //0不置顶 1置顶
        var whoCanSee: String    //0全员可见 1管理员可见
    )

    data class NoticeList(
        var groupId: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )

    data class ReadNotice(
        var noticeId: String,
        var groupId: String
    )

    data class DeleteNotice(
        var id: String,      /*公告id*/
        var groupId: String
    )

    data class ToppingNotice(
        var id: String,
        var topping: String,
        var groupId: String
    )

}
