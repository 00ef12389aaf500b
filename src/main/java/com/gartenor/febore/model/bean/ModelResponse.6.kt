package com.gartenor.febore.model.bean

/**
 * description 返回
 */
class ModelResponse {

    /**
     * 新朋友申请分页列表
     */
    data class NewFriend(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<NewFriendInfo> = arrayListOf()
    )

    /**
     * 屏蔽、黑名单列表bean
     */
    data class BlockInfo(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<BlockList>
    )

    /**
     * 屏蔽、黑名单bean
     */
    data class BlockList(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var friendName: String = "",
    )

    /**
     * 新朋友详情
     */
    data class NewFriendInfo(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var addRemarkNoteList: ArrayList<AddRemarkNoteList>,
        var addState: String = "",
        var receiveSend: String = "",
        var createTime: String = "",
        var times: Long
    )

    /**
     * 附加说明实体
     */
    data class AddRemarkNoteList(
        var id: String,
        var friendAddId: String,
        var addRemark: String
    )

    /**
     * 分组用户详情
     */
    data class FriendGroupUser(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var friendRemark: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var status: Int = 0
    )

}
