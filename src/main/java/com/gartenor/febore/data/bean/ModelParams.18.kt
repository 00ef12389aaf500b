package com.gartenor.febore.data.bean

/**
 * Groups request parameter holders as nested data classes, so each is referenced as ModelParams.X
 * while the outer class itself holds no state.
 */
class ModelParams {
    /**
     * pageSize defaults to 20 when not passed; pageNum has no default and must be given.
     */
    data class CommentsChildDisplay(
        var id: String,//评论id
        var userId: String,//当前用户id
        var anonymous: String,//当前用户匿名信息,
        var expansionId: String,//父级评论id
        var pageNum: Int,//当前页
        var pageSize: Int = 20//每页条数
    )


    data class CollectionList(
        var id: String,//被收藏动态id
        var userId: String,//当前用户id
        var anonymous: String,//当前用户匿名信息,
        var pageNum: Int,//当前页
        var pageSize: Int = 20//每页条数
    )

    data class DynamicDetails(
        var userId: String,//当前用户id
        var id: String,//动态id
        var anonymous: String,//当前用户匿名信息,
    )

    data class DynamicThumbs(
        var id: String,//动态id
        var userId: String,//动态作者id
        var type: String,//点赞类型
        var anonymous: String,//点赞人员匿名信息
        var thumbs: String,//是否点赞
    )

    /**
     * Same as DynamicThumbs but without userId.
     */
    data class DynamicThumbs1(
        var id: String,//动态id
        var type: String,//点赞类型
        var anonymous: String,
        var thumbs: String,//是否点赞
    )


}
