package com.selsavel.tools.utils.chat

import com.google.gson.annotations.SerializedName

/**
 * 腾讯IM REST API 的通用应答
 */
data class TxSetUserMute(
    @SerializedName("ActionStatus") var actionStatus: String = "",
    @SerializedName("ErrorCode") var errorCode: Int = -1,
    @SerializedName("ErrorInfo") var errorInfo: String = ""
)
