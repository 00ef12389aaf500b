package com.gartenor.febore.data.bean

/**
 * id is a non-null String with no default.
 */
data class ModelParams(
    //删除用户
    var id:String,

) {

    /**
     * 收藏-列表查询
     * @param type 收藏类型
     * @param search 关键字
     * @param pageNum 分页查询
     * @param pageSize 分页查询 默认：20
     */
    data class CollectionListParams(
        var type:String,
        var search:String,
        var pageNum:Int,
        var pageSize:Int = 20
    )

    /**
     * nameRemarks is set per pair of groupId and targetId.
     */
    data class GroupSetRemarks(
        var groupId: String,
        var targetId: String,
        var nameRemarks: String
    )

    /**
     * Every field is a required String with no default, so each value must be supplied even when
     * unused.
     */
    data class AgreeSubscribe(
        var targetId:String,
        var groupId:String,
        var state:String,
        var termOfValidityId:String
    )

    /**
     * 收藏
     */
    data class CollectionParams(
        var type:String,
        var url:String = "",
        var name:String = "",
        var address:String = "",
        var fromUserId:String,
        var content:String = "",
        var channelId:String = "",
        var channelName:String = "",
        var lat:Double = 0.0,
        var lng:Double = 0.0,
        var duration: Int = 0,
        var fileName:String = ""
    )

    /**
     * Carries only the id of the collection entry to remove, unlike CollectionParams, which holds
     * the full saved content.
     */
    data class DeleteCollectionParams(
        var id: String
    )

    /**
     * 标签实体类
     */
    data class CollectionLabel(
        var id: String = "",
        var labelName: String = ""
    )
}
