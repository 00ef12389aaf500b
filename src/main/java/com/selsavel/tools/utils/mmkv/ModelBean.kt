/*
 * Declares an otherwise empty holder class whose only member is a nested mutable data class of
 * user profile, status and flag fields.
 */
package com.selsavel.tools.utils.mmkv

/**
 * ModelBean has no state of its own, so callers refer to the nested type as ModelBean.UserInfo.
 */
class ModelBean {

    /**
     * Every property has a default, so UserInfo() needs no arguments: most fields start as empty
     * strings, chatVip as "0", authenState as 0 and both Booleans as false.
     */
    data class UserInfo(
    var userId: String = "", var userName: String = "", var sign: String = "",
    var head: String = "", var sex: String = "",
    var birth: String = "", var address: String = "", var myQcUrl: String = "",
    var codeId: String = "", var chatVip: String = "0", var phone: String = "",
    var authenState:Int= 0,
    var vipState: String = "", var userState: String = "",var  token: String = "",
    var pushSwiths: String = "", var addNeedCheck: String = "",
    var addMyCodeId: String = "",var addMyPhone: String = "", var age: String = "",
    var goldNums: String = "",var rankings: String = "", var provinceId: String = "",
                        var cityId: String = "",var passWord: String = "",var payPassWord: String = "",
                        var txCloudUserSig: String = "",var prohibitDynamics: String = "",var prohibitComment: String = "",
                        var prohibitTreeHole: String = "",var prohibitBlindBox: String = "",var prohibitTrueWords: String = "",
    var newUser: Boolean= false, var openAd: Boolean= false)

}
