package com.gartenor.febore.data.entity

import java.io.Serializable

/**
 * The WeChat user that the OAuth step hands back (bundle key "wechatUserInfo" of
 * WECHAT_LOGIN_OPENID): its openid and nickname bind the WeChat payout account.
 */
data class WechatUserInfo(
    var openid: String = "",
    var nickname: String = ""
) : Serializable
