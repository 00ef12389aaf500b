package com.gartenor.febore.model.bean

/**
 * Code defaults to -1 and msg to an empty string until a response sets them.
 */
class ModelResponse(var msg: String = "", var code: Int = -1) {

    /**
     * Every field has a default, so an empty instance can be built. ProvinceCitys is the only
     * nullable field and starts as null.
     */
    data class UserInfo(
        var userId: String = "",
        var userName: String = "",
        var sign: String = "",
        var head: String = "",
        var sex: String = "",
        var birth: String = "",
        var address: String = "",
        var myQcUrl: String = "",
        var codeId: String = "",
        var phone: String = "",
        var authenState: Int = 0,
        var apiToken: String = "",
        var vipState: String = "",
        var token: String = "",
        var pushSwiths: String = "",
        var addNeedCheck: String = "",
        var addMyCodeId: String = "",
        var addMyPhone: String = "",
        var age: String = "",
        var provinceId: String = "",
        var cityId: String = "",
        var provinceCitys: ProvinceCity? = null,
        var passWord: String = "",
        var newUser: Boolean = false

    )

    /**
     * Holds a map point with a title and an address. Lat and lon have no defaults, so both must be
     * given to construct one. Status defaults to 0.
     */
    data class PoiSearchItem(
        var lat : Double,
        var lon : Double,
        var title : String = "",
        var address : String = "",
        var status : Int = 0
    )

}
