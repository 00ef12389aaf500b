package com.gartenor.febore.model.bean

/**
 * Holds only nested response data classes and has no state of its own.
 */
class ModelResponse {

    data class ReportReason(
            var reasonName: String,
            var reasonId: String,
            var status: Int = 0
    )

    /*微信付款信息对象*/
    data class WxPayModel(
            var id: String = "",
            var appid: String = "",
            var partnerid: String = "",
            var prepayid: String = "",
            var noncestr: String = "",
            var timestamp: String = "",
            var packages: String = "",
            var sign: String = ""
    )

    data class AlipayInfo(
            var html: String = ""
    )

    /**
     * Prices and dates are kept as strings, so comparing or summing them needs parsing first.
     */
    data class PriceListVo(
            var status: Int = 0,
            var id: String = "",
            var years: String = "",
            var price: String = "",
            var sumsPrice: String = "",
            var expiryDate: String = "",
            var timeLimit: String = "",
            var experience: String = "",
    )

    /**
     * All three flags are required and have no defaults.
     */
    data class LogoutSelectInfo(
            var balance: Boolean,
            var settledBalance: Boolean,
            var groupState: Boolean
    )

    /**
     * Every field is required and lists is a mutable ArrayList, so callers that add to it change
     * this instance's contents.
     */
    data class ChannelGroupInfo(
            var total: Int,
            var pages: Int,
            var lists: ArrayList<ChannelGroupList>
    )

}
