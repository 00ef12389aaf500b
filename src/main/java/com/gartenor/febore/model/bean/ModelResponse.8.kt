package com.gartenor.febore.model.bean

import androidx.annotation.Keep
import java.util.ArrayList

class ModelResponse {
    /**
     * Every field defaults, so an instance can be built with no arguments and absent values stay
     * "" or 0.
     */
    data class GroupNumType(
        var id : String = "",
        var num : String = "",
        var numStr : String = "",
        var price : String = "",
        var status : Int = 0,
    )

    data class SuperGroupInfo(
        var userId : String = "",
        var groupId : String = "",
        var groupName : String = "",
    )

    /**
     * The two list fields have no defaults, so every instance needs both lists passed in; the
     * counts are strings while countMessage is an Int.
     */
    data class ChannelInfo(
        var myCreateGroupCount : String = "",
        var countMessage: Int = 0,
        var joinGroupCount : String = "",
        var myCreateGroupList : ArrayList<ChannelListInfo> , //我的创建频道列表
        var joinCreateGroupList : ArrayList<ChannelListInfo> //订阅频道列表
    )

    data class ChannelListInfo(
        var groupId : String = "",
        var groupName : String = "",
        var avatar : String = "",
        var termOfValidity : String ="", //有效期
        var unreadCount : String ="", //未读数
        var subscriberStr: String = "", //订阅频道人数
        var groupWelcome : String = "",
    )

    //消息通知
    data class NoticeInfo(
        var pages : Int,
        var lists : ArrayList<NoticeList>
    )
    @Keep
    data class NoticeList(
        var payloadId : String = "",
        var groupId : String = "",
        var content : String = "",
        var createTime : String = "",
        var happenTime : String = "",
        var isExpire : Int = 0,
        var callbackUrl : String = "",
        var serviceType : String = ""
    )

    //省信息
    @Keep
    data class SimpleProvince(
        var province : String = "",
        var abbreviation : String = "",

    )
}
