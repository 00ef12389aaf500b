package com.gartenor.febore.model.bean

import java.util.ArrayList

/**
 * Holds response models only as nested types; the outer class has no state of its own.
 */
class ModelResponse {

    data class FriendsDetails(var userOneDetails: UserOneDetails, var userTwoDetails: UserTwoDetails)

    data class UserOneDetails(var userId: String = "", var codeId: String = "",
      var head: String = "", var sex: String = "", var age: String = "",
      var cityId: String = "", var cityName: String = "", var provinceId: String = "",
      var provinceName: String = "", var sign: String = "", var userName: String = "",
      var remarks: String = "")


    /**
     * groupByList and groupList have no default, so callers must pass them explicitly and may pass
     * null; all other fields default to empty strings.
     */
    data class UserTwoDetails(var remarks: String = "", var groupByList: GroupByList?,
      var groupList: ArrayList<GroupList>?, var addType: String = "")

    data class GroupList(var id: String = "", var groupId: String = "",
      var groupHead: String = "", var groupName: String = "",
      var groupIntroduce: String = "")

    data class GroupByList(var id: String = "", var name: String = "", var orderGroup: String = "", var userId: String = "")

}
