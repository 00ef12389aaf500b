/*
 * Stores each user's JSON and an ad-shown timestamp under uid-suffixed keys in XKeyValue. getUser
 * returns null when the stored string is empty; otherwise it deserializes the string with
 * JsonHelper.
 */
package com.selsavel.tools.utils.mmkv

import android.text.TextUtils
import com.selsavel.tools.utils.JsonHelper

object FeboreCacheHelper {
    fun getUser(uid: String): ModelBean.UserInfo? {
        val key = "user$uid"
        val user = XKeyValue.get(key, "")
        return if (TextUtils.isEmpty(user)) {
            null
        } else JsonHelper.deserialize(user, ModelBean.UserInfo::class.java)
    }

    fun setUser(uid: String, content: String) {
        val key = "user$uid"
        XKeyValue.put(key, content)
    }

    fun setShowChatHeadVideoAd(uid: String) {
        val key = "user_chat_head_video_ad_$uid"
        XKeyValue.put(key, System.currentTimeMillis())
    }

    fun getShowChatHeadVideoAd(uid: String): Boolean {
        val key = "user_chat_head_video_ad_$uid"
        val lastTime = XKeyValue.get(key, 0L)
        val currTime = System.currentTimeMillis()
        // The threshold is 4 × 3600 × 1000 = 14,400,000 ms, so this returns true after more than
        // four hours. An unset key reads 0L, which also gives true.
        return currTime - lastTime > 4 * 3600 * 1000L
    }
}
