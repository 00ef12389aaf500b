package com.gartenor.febore.data.bean

// Nested request parameter holders for dynamic permissions, gifts, bills, gold rewards and message receiving.
class ModelParams {

    /**
     * Being a data class, two instances with equal fields compare equal and share a hash code.
     */
    data class GetDynamicPermissions(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = ""
    )

    /**
     * dontHisMe has no default, unlike the other fields, so every construction must pass it
     * explicitly; the three defaulted fields can be left as empty strings.
     */
    data class DynamicPermissions1(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMe: String
    )

    /**
     * Same shape as DynamicPermissions1 but the required flag is dontHisMy, so the two are
     * separate types.
     */
    data class DynamicPermissions2(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMy: String

    )

    class MyGifts(
        var userId: String,//	用户ID
        var type: String,//	类型
        var pageNum: Int,//	页码
        var pageSize: Int //	条数
    ) {
    }

    class GiveGifts(
        var userId: String,//	赠送人id
        var giftId: String,//	礼物id
        var targetUserId: String,//	赠送对象id
        var type: String//	礼物类型
    ) {
    }

    class GoldCoinRecharge(
        var userId: String,
        var payType: String,//	支付类型
        var id: String
    ) {
    }

    /**
     * pageSize defaults to 20, so callers paging bills pass only pageNum; pageNum 1 with the
     * default asks for at most 20 rows.
     */
    class MyBill(
        var userId: String,
        var type: String,
        var pageNum: Int, //	页码
        var pageSize: Int = 20 //	条数
    ) {
    }

    class SelectGiftList(var type: String) {}

    class SignIn(
        var userId: String,//	用户Id
        var goldNums: String//	签到金币数量
    ) {
    }


    class ReceiveGold(
        var taskId: String
    )

    class MoreAccountParams(
        var userId: String,//	用户Id
        var pageNum: Int,//	页码
        var pageSize: Int = 20//	条数
    ) {
    }

    data class MessageReceive(
        var userId: String = "",
        var targetUserId: String = ""
    )

}
