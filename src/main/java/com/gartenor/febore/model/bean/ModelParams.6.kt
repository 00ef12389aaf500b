package com.gartenor.febore.model.bean

class ModelParams {

    data class SuperGroupLink(
        var groupId: String,
        var fenzuId: String,
        var recentContacts: String = "",
    )

    data class TargetIdParams(var targetId: String)

    data class CollectionLabel(
        var id: String = "",
        var labelName: String = ""
    )

    /**
     * pageSize defaults to 20 when only pageNum is given; pageNum's starting value is left to the
     * caller.
     */
    data class PageParams(var pageNum: Int, var pageSize: Int = 20)

    /**
     * Only type and fromUserId are required; unset text fields stay empty strings, and lat, lng
     * and duration stay zero.
     */
    data class CollectionParams(
        var type: String,
        var url: String = "",
        var name: String = "",
        var address: String = "",
        var fromUserId: String,
        var content: String = "",
        var channelId: String = "",
        var channelName: String = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        var duration: Int = 0,
        var fileName: String = "",
    )

    data class AgreeSubscribe(
        var targetId: String,
        var groupId: String,
        var state: String,
        var termOfValidityId: String
    )

    /**
     * search has no default, so callers must pass it, even as an empty string.
     */
    data class CollectionListParams(var type: String, var search: String, var pageNum: Int, var pageSize: Int = 20)

    data class DeleteCollectionParams(var id: String)
}
