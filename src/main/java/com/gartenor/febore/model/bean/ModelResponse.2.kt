package com.gartenor.febore.model.bean

import java.util.ArrayList

// Response models for group users, user groups, fenzu ids, provinces, cities and pass codes.
object ModelResponse {

    data class GroupUserMess(
        var groupId: String = "",
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var ownName: String = "",
        var friendName: String = "",
        var fenzuId :String = "",
        var operationUserId:String = ""
    )

    /**
     * list has no default, so constructing UserGroupInfo or deserializing it requires a value;
     * every other field falls back to an empty string.
     */
    data class  UserGroupInfo(
        var groupId:String = "",
        var userRole:String = "",
        var list:ArrayList<FenzuId>
    )

    data class FenzuId(
        var fenzuId: String
    )

    /**
     * Holds one province and one city side by side; all four fields default to empty strings.
     */
    data class ProvinceCity(
        var provinceId :String = "",
        var provinceName :String = "",
        var cityId :String = "",
        var cityName :String = ""
    )

    /**
     * cityVoList has no default, unlike the other fields, so a Province cannot be built without
     * supplying a city list.
     */
    data class Province(
        var regionId: String = "",
        var pid: String = "",
        var status: Int = 0,
        var regionCode: String = "",
        var name: String = "",
        var level: String = "",
        var cityVoList : ArrayList<CityVoList>
    )

    data class CityVoList(
        var cityName: String = "",
        var cityRegionCode: String = ""
    )

    data class PassCode(
        var types: String = ""
    )
}
