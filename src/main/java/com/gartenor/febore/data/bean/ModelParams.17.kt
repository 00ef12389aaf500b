package com.gartenor.febore.data.bean

class ModelParams {

    /**
     * pageSize defaults to 20 when a caller omits it; pageNum has no default, so every caller must
     * choose the page explicitly.
     */
    data class CommentsDisplay(
        var id: String,
        var userId: String,
        var anonymous: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * commentLastId and anonymous default to empty strings; every other field must be supplied on
     * construction.
     */
    data class DynamicComment(
        var anonymous: String = "",
        val typeId: String,
        var userId: String,
        val commentType: String,
        val commentText: String,
        val commentFile: String,
        val address: String,
        val commentLastId: String = "",
        val expansionId: String,
        val dynamicId: String
    )

    /**
     * userId defaults to empty, while targetUserId and followState are required.
     */
    data class DynamicFollow(
        var targetUserId: String,
        var userId: String = "",
        var followState: String,
        var anonymous: String,
    )

    data class QueryDraft(
        var userId: String,
        var anonymous: String,
    )

    data class MyDynamicList(
        var anonymous: String = "",
        var userId: String = "",
        var targetUserId: String = "",
        var pageNum: Int,
        var pageSize: Int = 20
    )
}
