package com.gartenor.febore.data.bean

// Nested request-parameter holders for notice editing, ban removal, group links,
// target lookups and paging.
class ModelParams {
    /**
     * recentContacts defaults to an empty string.
     */
    data class SuperGroupLink(
        var groupId: String,
        var fenzuId: String,
        var recentContacts: String = "",
    )

    /**
     * pageSize defaults to 20 when the caller passes only searchName and pageNum.
     */
    data class PageParams(
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )

    /**
     * times defaults to an empty string and pageSize to 20, so only pageNum must be given.
     */
    data class NewUserParams(
        var pageNum: Int,
        var times: String = "",
        var pageSize: Int = 20,
    )

    data class RemoveBanParams(
        var groupId: String,
        var type: String,
        var id: String,
        var banUserId: String,
    )

    data class GroupIdParams(
        var groupId: String,
    )

    data class AddNoticeParams(
        var groupId: String,
        var content: String,
        var file: String,
        var topping: String,
        var whoCanSee: String,
    )

    /**
     * Same fields as AddNoticeParams plus id, which picks the notice to edit.
     */
    data class EditNoticeParams(
        var id: String,
        var groupId: String,
        var content: String,
        var file: String,
        var topping: String,
        var whoCanSee: String,
    )

    data class TargetIdParams(
        var targetId: String,
    )


}
