/*
 * Gson maps a JSON reply onto this envelope through the @SerializedName keys: a status part
 * (ActionStatus, ErrorCode, ErrorInfo) and a Result list of ResultDTO rows. Every parameter has a
 * default, so a key the reply leaves out keeps its default: ErrorCode stays -1 and Result stays an
 * empty list.
 */
package com.gartenor.febore.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 腾讯IM REST openconfigsvr/getappinfo 的应答：每天一行运营数据
 */
data class AppInfoEntity(
    @SerializedName("ActionStatus") var actionStatus: String = "",
    @SerializedName("ErrorCode") var errorCode: Int = -1,
    @SerializedName("ErrorInfo") var errorInfo: String = "",
    @SerializedName("Result") var result: ArrayList<ResultDTO> = ArrayList()
) {
    /**
     * Every figure, the totals included, stays the string it arrives as, so callers must parse it
     * before doing arithmetic; a missing key reads as an empty string.
     */
    data class ResultDTO(
        @SerializedName("Date") var date: String = "",
        @SerializedName("RegistUserNumTotal") var registUserNumTotal: String = "",
        @SerializedName("RegistUserNumOneDay") var registUserNumOneDay: String = "",
        @SerializedName("ActiveUserNum") var activeUserNum: String = "",
        @SerializedName("LoginUserNum") var loginUserNum: String = "",
        @SerializedName("LoginTimes") var loginTimes: String = "",
        @SerializedName("MaxOnlineNum") var maxOnlineNum: String = "",
        @SerializedName("C2CSendMsgUserNum") var c2CSendMsgUserNum: String = "",
        @SerializedName("C2CUpMsgNum") var c2CUpMsgNum: String = ""
    )
}
