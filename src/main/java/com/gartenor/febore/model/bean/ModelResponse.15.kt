package com.gartenor.febore.model.bean

import java.io.Serializable

/**
 * Holder for response data classes; it has no members of its own, so the nested types are reached
 * as ModelResponse.CollectionInfo and ModelResponse.ChannelNotifyInfo. Every field defaults to an
 * empty string, so a missing key yields "" rather than null. CollectionInfo implements
 * Serializable so it can travel in an Intent or Bundle; ChannelNotifyInfo does not and cannot be
 * passed that way.
 */
class ModelResponse {
    /** 收藏消息的数据结构 */
    data class CollectionInfo(
        val id: String = "",
        var time: String = "",
        var type: String = "",
        var userId: String = "",
        var userName: String = "",
        var url: String = "",
        /** 收藏经纬度坐标 */
        var lat: String = "",
        var lng: String = "",
        /** 收藏地址名称 */
        var name: String = "",
        /** 收藏地址的详细地址 */
        var address: String = "",
        /** 收藏语音的时长 */
        var duration: String = "",
        /** 收藏的文件名称 */
        var fileName: String = "",
        /** 收藏聊天记录的头像 */
        var head: String = "",
        /** 收藏聊天记录的内容 */
        var content: String = "",
        /** 收藏频道的id */
        var channelId: String = "",
        /** 收藏频道的名称 */
        var channelName: String = "",
        /** 收藏的频道标签名字 */
        var labelName: String = "",
        /** 本地存在的路径 */
        var localPath: String = "",
    ) : Serializable

    /**
     * 频道消息通知实体
     */
    data class ChannelNotifyInfo(
        /** 频道id */
        var groupId: String = "",
        /** 频道头像 */
        var groupHead: String = "",
        /** 创建时间 */
        var createTime: String = "",
        var state: String = "",
        var receiveSend: String = "",
        var termOfValidityId: String = "",
        /** 创建者id */
        var userId: String = "",
        /** 标价 */
        var prices: String = "",
        /** 标题 */
        var title: String = "",
        /** 创建者头像 */
        var userHead: String = "",
        /** 频道名称 */
        var groupName: String = "",
        /** 创建者名称 */
        var userName: String = "",
    )

}
