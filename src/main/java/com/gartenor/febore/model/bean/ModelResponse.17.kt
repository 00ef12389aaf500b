package com.gartenor.febore.model.bean

import java.util.ArrayList

/**
 * Holder for response data classes. Most properties default to empty strings or 0, so a field
 * missing from a payload takes that value instead of null.
 */
class ModelResponse {

    /*频道分组*/
    data class ChannelGroupList(
            var fenzuId: String = "",//id
            var fenzuName: String = "",//分组名称
            var status: Int = 0,
            var groupId: String = "",
    )

    /*频道@信息*/
    data class ChannelAtInfo(
            var name: String = "",//名称
            var head: String = "",//头像
            var type: Int = 0,//类型
            var minAge: Int = 0,//最小年龄
            var maxAge: Int = 0,//最大年龄
            var sex: String = "",//性别
            var channelId: String = "",//频道id
            var groupName: String = "",//圈圈名称
            var groupId: String = "",//圈圈id
            var provinceName: String = "",//省份名称
            var provinceId: String = "",//省份id
            var abbreviation: String = "",//简称
            var userId: String = "",//用户id
    )

    /**
     * minAge and maxAge have no defaults, so both must be supplied whenever this class is
     * constructed.
     */
    data class ChannelAge(
            var ageName: String = "",//年龄名称
            var status: Int = 0,
            var minAge: Int,//最小年龄
            var maxAge: Int,//最大年龄
    )

    /**
     * total counts users across all pages, while lists holds only the users of one page.
     */
    data class ChannelUserInfo(
            var total: Int,//总数量
            var pages: Int,//总页数
            var lists: ArrayList<SuperGroupUserInfo>,//用户信息
    )

}
