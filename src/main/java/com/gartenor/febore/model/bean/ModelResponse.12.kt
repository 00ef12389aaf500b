package com.gartenor.febore.model.bean

import java.util.ArrayList

// Nested data holders for friend groups and super group details and users.
class ModelResponse {


    /**
     * Every field defaults to an empty string, so an instance can be built with no arguments and
     * an absent value reads as "" rather than null.
     */
    data class SuperGroupDetailFirst(
            var groupId:String = "",              // 群id
            var groupHead:String = "",            // 群头像
            var groupName:String = "",            // 群名称
            var conRemark:String = "",            // 群备注
            var authenState:String = "",          // 群认证状态
            var groupQcCodeUrl:String = "",       // 群二维码
            var groupIntroduce:String = "",       // 群简介
            var groupSubscriptionMode:String = "",  // 是否开启订阅
            var messagePermission:String = "",     // 群成员发言权限
            var ordMessagePermission:String = "",
            var dateTime:String = ""
    )

    /**
     * Only sumPeople and userRole have defaults; countPeople and list must always be passed, so
     * this class cannot be built without arguments.
     */
    data class SuperGroupDetailTwo(
            var countPeople:Int, // 群人数
            var sumPeople:String = "",
            var userRole:String = "",          // 群角色
            var list:ArrayList<SuperGroupUser>
    )

    data class SuperGroupUser(
            var id:String = "",
            var userName:String = "",
            var targetName:String = "",
            var userHead:String = "",
            var userId:String = "",
            var conUserRemark:String = ""

    )


    /**
     * Every field, orderGroup included, is a String defaulting to "".
     */
    data class FriendGroupByList(
        var  id : String = "",

        var  name : String = "",
        var  orderGroup : String = "",
        var  userId : String = ""

    )













}
