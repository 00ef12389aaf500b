package com.gartenor.febore.model.bean

import java.util.ArrayList

// Nested data holders for group user lists.
class ModelResponse {
    /**
     * adminList and ordinaryList are non-null with no defaults, so every construction must supply
     * them; superAdminList and groupALLList may be null and need checks before iterating.
     */
    data class GroupUserListInfo(var countSum: Int = 0, var adminList: SimpleGroupUserInfo,
        var superAdminList: ArrayList<SimpleGroupUserInfo>?, var groupALLList: ArrayList<GroupAllList>?,
        var ordinaryList: OrdinaryList)

    /**
     * countFenzu is held as a String, not a number.
     */
    data class GroupAllList(
        var id: String = "",
        var fenzuName: String = "",
        var groupId: String = "",
        var countFenzu: String = "",
        var groupAllListUser: ArrayList<SimpleGroupUserInfo>
    )

    /**
     * time defaults to -1 rather than 0, so a caller can tell an unset time apart from a real one.
     */
    data class SuperGroupUserInfo(
        var status: Int = 0,
        var id: String = "",
        var groupId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var conUserRemark: String = "",
        var friendRemark: String = "",
        var parameterForbiddenTime: String = "",
        var time: Long = -1
    )

    data class SelectSilentTime(var content: String = "", var time: Long = 0, var status: Int = 0)
}
