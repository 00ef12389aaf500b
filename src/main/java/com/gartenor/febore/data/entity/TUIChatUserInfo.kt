package com.gartenor.febore.data.entity

/**
 * 腾讯IM 用户资料 (TUIInfoHelper.getUserInfo 从 REST profile/portrait_get 的应答整理)
 */
data class TUIChatUserInfo(
    var uid: String = "",
    var nickname: String = "",
    var faceUrl: String = "",
    var gender: Int = 0,
    var birthday: Long = 0L,
    var signature: String = "",
    var level: Int = 0,
    var address: String = "",
    var chatVip: String = ""
)
