package com.gartenor.febore.data.bean

/**
 * Holds request-body data classes only; the outer class carries no state, so each nested class is
 * built directly as ModelParams.SayHello(...) without an instance of ModelParams.
 */
class ModelParams {

    //请求打招呼列表参数
    data class SayHelloList(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //分页请求参数
    data class UidPageParams(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //打招呼请求参数
    data class SayHello(
        var userId: String,
        var targetUserId: String,
        var anonymous: String,
        var type: String
    )

    //查看状态请求参数
    data class LookAt(
        var userId: String,
        var targetUserId: String,
        var anonymous: String
    )

    //删除打招呼列表id
    data class DelSayHelloList(
        var targetUserId: String,
        var anonymous: String
    )

    //黑名单列表请求参数
    data class ShieldList(
        var userId: String,
        var anonymous: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //个人信息更新请求参数
    data class UpdateUserNameAndSign(var userName: String = "", var sign: String = "")
    /**
     * Every field defaults to an empty string, so a no-argument instance sends an empty head
     * rather than leaving the field out.
     */
    data class UpdateUserHead(var head: String = "")
    data class UpdateUserSex(var sex: String = "")
    data class UpdateUserPhone(var phone: String = "")

}
