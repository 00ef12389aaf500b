package com.gartenor.febore.model.bean

/**
 * Holder for response data classes. The nested classes declare no JSON annotations, so the
 * property names are what get matched to the response fields.
 */
class ModelResponse {

    /**
     * Only typeId, typeName and status have defaults. A ReportList always needs its list passed
     * in.
     */
    data class ReportList(
        var typeId: String = "",
        var typeName: String = "",
        var status: Int = 0,
        var list: ArrayList<ReportReason>
    )

    /**
     * Every field is nullable, so a null value for name, content or type can still be stored.
     */
    data class Agreement(
        var name: String? = "",
        var content: String? = "",
        var type: String? = ""
    )

    data class PayChannel(
        var orderId: String,
        var aliPayVo: AlipayInfo?,
        var wxPayModel: WxPayModel?
    )

    data class PayInitData(
        var id: String,
        var numStr: String,
        var adminNums: String,
        var priceListVoList: ArrayList<PriceListVo>
    )

    data class CollectionList(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<CollectionInfo>
    )

    data class ChannelNotify(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<ChannelNotifyInfo>
    )

    data class SuperGroupUserList(
        var total: Int,
        var pages: Int,
        var lists: ArrayList<SuperGroupUserInfo>
    )


}
