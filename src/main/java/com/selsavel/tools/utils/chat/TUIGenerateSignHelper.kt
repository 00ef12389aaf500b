/*
 * Builds IM REST request URLs as the administrator account. Each getUrl call signs a fresh user
 * signature, valid for EXPIRE seconds from now, and appends it to the path with the app id, the
 * account and a random number.
 */
package com.selsavel.tools.utils.chat

import android.util.Base64
import org.json.JSONObject
import java.util.Random
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 腾讯IM REST API 的请求地址：管理员账号及其 usersig
 * (usersig 为腾讯云 TLS sig v2，见 genUserSig；地址前缀由系统属性 febore.im.rest 给出)
 */
object TUIGenerateSignHelper {

    const val SDK_APP_ID = 1400000000L

    private const val ADMIN = "administrator"

    private const val SECRET_KEY = "febore-local-im"

    /**
     * Seven days: 7 × 24 × 3600 = 604,800 seconds.
     */
    private const val EXPIRE = 7 * 24 * 3600L

    private const val DEFAULT_HOST = "https://console.tim.qq.com/"

    fun getUrl(path: String): String {
        // A system property can replace the host. Its value must end in '/', because the path is
        // appended directly.
        val host = System.getProperty("febore.im.rest", DEFAULT_HOST)
        // random is a non-negative int below Int.MAX_VALUE.
        return "$host$path?sdkappid=$SDK_APP_ID&identifier=$ADMIN&usersig=${genUserSig(ADMIN)}" +
            "&random=${Random().nextInt(Int.MAX_VALUE)}&contenttype=json"
    }

    /**
     * TLS sig v2：账号、SDKAppID、签发时间、有效期经 HMAC-SHA256(密钥) 签名，连同这些字段写成 JSON，
     * zlib 压缩后做 base64 ('+' → '*', '/' → '-', '=' → '_')
     */
    private fun genUserSig(userId: String): String {
        val time = System.currentTimeMillis() / 1000
        // The signed text lists the four fields in this fixed order, each line ending in a
        // newline. The same values are repeated in the JSON below.
        val content = "TLS.identifier:$userId\nTLS.sdkappid:$SDK_APP_ID\nTLS.time:$time\nTLS.expire:$EXPIRE\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        // NO_WRAP keeps line breaks out of the signature that goes into the JSON.
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        val json = JSONObject().put("TLS.ver", "2.0").put("TLS.identifier", userId).put("TLS.sdkappid", SDK_APP_ID)
            .put("TLS.expire", EXPIRE).put("TLS.time", time).put("TLS.sig", sig).toString()
        val deflater = Deflater()
        deflater.setInput(json.toByteArray(Charsets.UTF_8))
        deflater.finish()
        // deflate writes at most the 2048 bytes of this buffer and returns the number it used,
        // which bounds the encoded length.
        val buf = ByteArray(2048)
        val len = deflater.deflate(buf)
        deflater.end()
        // Swaps base64's '+', '/' and '=' for '*', '-' and '_', so the signature can sit in the
        // query string without escaping.
        return Base64.encodeToString(buf, 0, len, Base64.NO_WRAP).replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
