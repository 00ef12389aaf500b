package com.gartenor.febore.data.bean

/**
 * Plain request parameter holders; every field is a String, so numeric or enum-like values such as
 * types, times and loginType are passed as text.
 */
object ModelParams {
    data class OneClickLogin(var token: String, var opToken: String, var operator: String)
    data class PassCodeParam(var phone: String, var code: String, var loginType: String)
    data class TransactionDetails(var type: String, var times: String)
    data class PassCodeParams(var phone: String, var code: String)
    data class LoginParam(var phone: String, var passWord: String)
    data class UpdatePwdParam(var phone: String, var passWord: String, var types: String)
    //支付密码
    data class PayPassParam(var payPass: String)

    // 个人信息
    data class GetUserInfo(var messageUserId: String = "", var groupId: String = "")
    /**
     * Defaults to empty strings, so an instance can be built without arguments and filled in
     * later.
     */
    data class SearchParams(var searchName: String = "", var searchType: String = "")
    data class SelectAddFriend(var addType: String = "", var codeId: String = "")

}
