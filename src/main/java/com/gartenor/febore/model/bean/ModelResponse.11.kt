package com.gartenor.febore.model.bean

/**
 * Holder for response bean types; the class itself has no members, so each nested class is used by
 * qualified name.
 */
class ModelResponse {

    /**
     * 超级群聊用户模型
     */
    data class SuperGroupUserInfoDetail(
            //群内友友信息
            var friendsDetails: ChannelUserDetail?,
            //群主管理员信息
            var adminHtmlDetails: ChannelUserDetail?,
            var superAdminVo: ChannelUserDetail?
    )

    /**
     * Every string field defaults to empty, so absent values read as "" rather than null;
     * groupByList may be null, while groupListList has no default and must always be supplied.
     */
    data class ChannelUserDetail(
            var groupId: String = "",
            var userId: String = "",
            var userHead: String = "",
            var userName: String = "",
            var age: String = "",
            var sex: String = "",
            var sign: String = "",
            var provinceName: String = "",
            var provinceCity: String = "",
            var remarks: String = "",
            var conUserRemark: String = "",
            var nameRemarks: String = "",
            var fenzuName: String = "",
            var relationFriends: String = "",
            var codeId: String = "",
            var addType: String = "",
            var addGroupType: String = "",
            var vip: String = "",
            var shield: String = "",
            var userRole: String = "",
            var parameterForbiddenTime: String = "",
            var groupByList: FriendGroupByList?,
            var groupListList: ArrayList<GroupListInfo>
    )

}
