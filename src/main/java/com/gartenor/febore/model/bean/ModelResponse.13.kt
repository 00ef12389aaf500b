package com.gartenor.febore.model.bean

/**
 * ModelResponse holds no state and only groups these response data classes, so callers refer to
 * each one as ModelResponse.SuperGroupDetailThree and so on.
 */
class ModelResponse {

    data class SuperGroupDetailThree(
        /** 备注1 */
        var conRemark: String = "",
        /** 名称 */
        var userName: String = "",
        /** 备注2 */
        var conUserRemark: String = "",
        /** 内容 */
        var content: String = "",
        /** 文件 */
        var file: String = "",
        /** 是否订阅 */
        var priceSubscribe: String = ""
    )

    /**
     * Every flag here is a String defaulting to "", so an absent value stays "" rather than null.
     */
    data class SuperGroupDetailFour(
        /** 是否可以发送 */
        var groupMessageFree: String = "",
        /** 是否置顶 */
        var groupTop: String = "",
        /** 是否允许加好友 */
        var groupAddFriend: String = "",
        /** 群聊天权限 */
        var groupMessagePower: String = "",
        /** 是否全员禁言 */
        var allBan: String = "",
    )

    /**
     * Unlike the other fields here, cityVoList has no default, so a constructor call must always
     * pass it; without it this class gets no no-argument constructor.
     */
    data class AddressProvince(
        /** id */
        var regionId: String = "",
        /** pid */
        var pid: String = "",
        /** 区域code */
        var regionCode: String = "",
        /** 名称 */
        var name: String = "",
        var level: String = "",

        var cityVoList: ArrayList<AddressCity>
    )

    data class AddressCity(
        var cityRegionCode: String = "",
        var cityName: String = ""
    )

    data class ScanUserInfo(
        var userId: String = "",
        var userName: String = "",
        var codeId: String = ""
    )

    data class ScanGroupInfo(
        var groupId: String = "",
        var groupName: String = ""
    )

}
