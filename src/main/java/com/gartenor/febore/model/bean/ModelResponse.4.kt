package com.gartenor.febore.model.bean

class ModelResponse {

    /**
     * Mutable fields with empty-string defaults give a no-argument constructor, so a missing value
     * reads as "" rather than null.
     */
    data class SimpleUserInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userRemarks: String = ""
    )

    data class SimpleGroupInfo(
        var groupId:String="",
        var groupName:String="",
        var groupHead:String="",
        var groupRemarks:String=""
    )

    /**
     * Every field has a default except groupList, so constructing this class (including by
     * reflection-free callers) always needs a list; all other fields fall back to empty strings.
     */
    data class SelectAddFriend(
        var id: String = "",
        var userId: String = "",
        var userName:String="",
        var userHead:String="",
        var sign:String="",
        var age:String="",
        var address:String="",
        var codeId:String="",
        var sex:String="",
        var addState:String="",
        var blacklist:String="",
        var shield: String = "",
        var disturb: String = "",
        var remarks: String = "",
        var groupList:ArrayList<GroupListInfo>
    )

    data class GroupListInfo(
        var id:String="",
        var groupId:String="",
        var groupHead:String="",
        var groupName:String="",
        var groupIntroduce:String=""
    )

}
