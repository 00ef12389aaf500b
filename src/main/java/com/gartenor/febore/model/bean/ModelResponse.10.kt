package com.gartenor.febore.model.bean

import java.util.ArrayList

/**
 * Namespace holding response data classes; each nested class is used as ModelResponse.X. Every
 * field except RecommendGroup.lists and SuperGroupDetail's four sections has a default, so a
 * payload missing a field keeps "" or 0 rather than null. Prices and counts like groupSubscribe
 * stay as strings, parsed wherever needed.
 */
class ModelResponse {
    /**
     * 推荐群
     */
    data class RecommendGroup constructor (
        var pages: Int = 1,
        var pageNum: Int = 1,
        var lists: ArrayList<RecommendGroupInfo>
    )

    /**
     * 推荐群
     */
    data class RecommendGroupInfo(
        var groupId: String = "",
        var groupName: String = "",
        var groupIntroduce: String = "",
        var groupHead: String = "",
        var authenState: String = "",
        var createTime: String = "",
        var userHead: String = "",
        var userName: String = "",
        var groupSubscribe: String = "",
        var peopleNums: Int = 0,
        var termOfValidity: String = "",
        var price: String = "",
        var remarks: String = "",
    )

    /**
     * 群聊入口信息(推荐群点击查看详情)
     */
    data class TakeChannelInfo(
        var price: String = "",
        var groupSubscriptionMode: String = "",
        var groupSubscribe: String = "",
        var state: String = ""
    )


    /**
     * 超级群信息
     */
    data class SuperGroupDetail constructor(
        var superGroupDetailsFirst: SuperGroupDetailFirst,
        var superGroupDetailsTwo: SuperGroupDetailTwo,
        var superGroupDetailsThree: SuperGroupDetailThree,
        var superGroupDetailsFour: SuperGroupDetailFour
    )


}
