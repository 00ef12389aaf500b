package com.selsavel.tools.utils.chat

import java.util.Random
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 腾讯IM REST API 的请求地址：管理员账号及其 usersig
 * (usersig = HMAC-SHA256(密钥, 账号) 的十六进制小写；地址前缀由系统属性 febore.im.rest 给出)
 */
object TUIGenerateSignHelper {

    private const val SDK_APP_ID = 1400000000L

    private const val ADMIN = "administrator"

    private const val SECRET_KEY = "febore-local-im"

    private const val DEFAULT_HOST = "https://console.tim.qq.com/"

    fun getUrl(path: String): String {
        val host = System.getProperty("febore.im.rest", DEFAULT_HOST)
        return "$host$path?sdkappid=$SDK_APP_ID&identifier=$ADMIN&usersig=${genUserSig(ADMIN)}" +
            "&random=${Random().nextInt(Int.MAX_VALUE)}&contenttype=json"
    }

    private fun genUserSig(userId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return mac.doFinal(userId.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
