package com.gartenor.febore.model.bean

/**
 * Request parameter holders for login, verification codes, password updates, user lookup,
 * search and adding friends.
 */
class ModelParams {
    /**
     * Holds no fields, so a request that needs a body but carries no data can still pass a typed
     * object.
     */
    class EmptyParam

    /**
     * Every field is a var, so a holder can be changed after it is built.
     */
    data class LoginParam(
        var phone: String,
        var passWord: String
    )

    data class GetCodeParam(
        var phone: String
    )

    data class PassCodeParam(
        var phone: String,
        var code: String,
        var loginType: String
    )

    data class LoginCodeParam(
        var phone: String,
        var code: String
    )

    data class UpdatePwdParam(
        var phone: String,
        var passWord: String,
        var types: String
    )

    /**
     * Both ids default to empty, so a caller may set only the one it looks up by.
     */
    data class GetUserInfo(
        var messageUserId: String = "",
        var groupId: String = ""
    )

    data class SearchParams(
        var searchName: String = "",
        var searchType: String = ""
    )

    data class AddFriend(
        var addType: String = "",
        var codeId: String = "",
        var addRemark: String = "",
        var addNote: String = "",
        var addFenzuId: String = ""
    )

    data class SelectAddFriend(
        var addType: String = "",
        var codeId: String = ""
    )

    data class GroupUserMess(
        var groupId: String,
        var userId: String
    )
}
