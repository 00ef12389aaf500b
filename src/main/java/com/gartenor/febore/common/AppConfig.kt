/*
 * Holds app-wide constants and small helpers that either read the shared app view model or build
 * URLs. The account checks read the phone value from getAppViewModel() on every call, so they
 * reflect whatever number is current at that moment and return false while none is set. The URL
 * helpers only build strings. The map helpers splice coordinates into static-map request URLs. The
 * thumbnail helpers append an image-processing query only to URLs under the bucket prefix and pass
 * other URLs through unchanged.
 */
package com.gartenor.febore.common

import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.getAppViewModel

object AppConfig {

    /**
     * The beta URLs hold the same values as the release ones, and each _NEW variant differs only
     * by port.
     */
    const val BASE_URL = "http://api.service.example:8086"
    const val BASE_URL_NEW = "http://api.service.example:8060"
    const val BASE_URL_BETA = "http://api.service.example:8086"
    const val BASE_URL_BETA_NEW = "http://api.service.example:8060"
    /**
     * Each tag constant is paired with the name constant directly below it.
     */
    const val CONVERSATION_GREETING_TAG = "100000"
    const val CONVERSATION_GREETING_NAME = "打招呼"
    const val CONVERSATION_PLAZA_GREETING_TAG = "100001"
    const val CONVERSATION_PLAZA_GREETING_NAME = "广场"
    const val CONVERSATION_HOLE_GREETING_TAG = "100002"
    const val CONVERSATION_HOLE_GREETING_NAME = "树洞"
    const val serviceUid = "af881d72a4c54a71a18ded4edd591809"
    const val GROUP_FREE_NUMBER = "1000"
    /**
     * This is 10 * 60 * 1000 = 600000 ms, which fits in an Int.
     */
    const val DEFAULT_REFRESH_CHANNEL_USERINFO_TIME = 10 * 60 * 1000
    const val DEFAULT_CURRENT_YEARS = 1576800000000L
    const val CURRENT_BIRTHDAY_DEFAULT_TIME = 946656000000L
    const val CURRENT_BIRTHDAY_DEFAULT_MIN_TIME = -1577952000000L
    const val CURRENT_NEW_USER_DEFAULT_MIN_TIME = 1656604800000L
    const val DATABASE_NAME = "febore"
    /**
     * Paging starts at page 1 rather than 0 and uses the page size below.
     */
    const val PAGING_STARTING_PAGE_INDEX = 1
    const val PAGING_STARTING_PAGE_SIZE = 20
    const val NETWORK_CONNECT_TIME_OUT = 30
    const val APP_CACHE_NAME = "febore_cache"
    /**
     * The value is 32 MiB in bytes (33554432), and the L suffix makes it a Long.
     */
    const val APP_CACHE_MAX_SIZE = 32 * 1024 * 1024L
    const val CONTAINER_FRAGMENT: String = "fragment"
    const val CONTAINER_FRAGMENT_TAG: String = "content_fragment_tag"
    const val CONTAINER_BUNDLE: String = "bundle"
    const val boyDefaultAvatar = "https://assets-bucket.storage.example/avatar/icon_boy_avatar.png"
    const val girlDefaultAvatar = "https://assets-bucket.storage.example/avatar/icon_girl_avatar.png"
    /**
     * The point is written as lon,lat, the reverse of the parameter order, and is used both as the
     * centre and as marker A.
     */
    fun getBaseMapUrl(lat : String, lon : String): String {
        return "https://restapi.amap.com/v3/staticmap?" +
                "location=${lon},${lat}" +
                "&zoom=17" +
                "&scale=2" +
                "&size=408*240" +
                "&markers=mid,,A:${lon},${lat}" +
                "&key=YOUR_AMAP_KEY"
    }

    fun mineUidIsManagerAccount() : Boolean {
        when (getAppViewModel().phone.value) {
            // A null phone means there is no number to test, so the result is false.
            null -> {
                return false
            }
            else -> {
                // An empty number is also treated as non-manager.
                if (StringHelper.isEmpty(getAppViewModel().phone.value!!)) {
                    return false
                }
                // The check matches a fixed set of numbers or any number starting with "12". For
                // example, "12999" matches, while "13999" matches only if listed.
                if (getAppViewModel().phone.value == "13800000001" || getAppViewModel().phone.value == "13800000002"
                    || getAppViewModel().phone.value == "13800000003" || getAppViewModel().phone.value == "13800000004"
                    || getAppViewModel().phone.value == "13800000005" || getAppViewModel().phone.value == "13800000006"
                    || getAppViewModel().phone.value!!.startsWith("12")) {
                    return true
                }
                return false
            }
        }
    }

    /**
     * This has the same shape as mineUidIsManagerAccount but uses its own list and no prefix rule.
     * Every number accepted here is also accepted there, since the listed "12…" number matches
     * that prefix.
     */
    fun isShowWithdrawBtn(): Boolean {
        when(getAppViewModel().phone.value) {
            null -> {
                return false
            }
            else -> {
                if (StringHelper.isEmpty(getAppViewModel().phone.value!!)) {
                    return false
                }
                if (getAppViewModel().phone.value == "13800000001" || getAppViewModel().phone.value == "13800000002"
                    || getAppViewModel().phone.value == "13800000003"
                    || getAppViewModel().phone.value == "13800000005" || getAppViewModel().phone.value == "12300000999") {
                    return true
                }
                return false
            }
        }
    }

    /**
     * The uid must match one of two fixed ids exactly, and the first id equals serviceUid. The
     * list is rebuilt on each call.
     */
    fun isManagerAccount(uid: String): Boolean {
        val managerList = ArrayList<String>()
        managerList.add("af881d72a4c54a71a18ded4edd591809")
        managerList.add("e61633ecdcf94a47836f3c4718159ae8")
        return if (managerList.contains(uid)) {
            true
        } else {
            false
        }
    }

    /**
     * Unlike getBaseMapUrl, this puts lat before lon, and the pipe-separated style belongs to the
     * single markers parameter.
     */
    fun getBaseTencentMapUrl(lat : String, lon : String): String {
        return "https://apis.map.qq.com/ws/staticmap/v2/?center=$lat,$lon&zoom=17&size=600*300&maptype=roadmap&markers=size:large"+
                "|color:0xFFCCFF|label:k|${lat},${lon}&key=YOUR_TENCENT_MAP_KEY"
    }

    // Only images on the own storage bucket get the resize parameter appended
    fun getThumbnailImages(url : String?) : String {
        // Null and empty input both yield "", so callers always receive a String.
        if (url == null || StringHelper.isEmpty(url)) {
            return ""
        }

        return if (url.startsWith("https://assets-bucket")) {
            "${url}?imageMogr2/thumbnail/!50p"
        } else {
            url
        }
    }

    /**
     * This uses the same null/empty and prefix rules as getThumbnailImages, with a fixed 100x100
     * size.
     */
    fun getThumbnailAvatar(url : String?) : String {
        if (url == null || StringHelper.isEmpty(url)) {
            return ""
        }

        return if (url.startsWith("https://assets-bucket")) {
            "${url}?imageMogr2/thumbnail/100x100"
        } else {
            url
        }
    }

    /**
     * This is the same pattern with 300x300, so the three helpers differ only in the appended size
     * parameter.
     */
    fun getThumbnailImage(url : String?) : String {
        if (url == null || StringHelper.isEmpty(url)) {
            return ""
        }

        return if (url.startsWith("https://assets-bucket")) {
            "${url}?imageMogr2/thumbnail/300x300"
        } else {
            url
        }
    }
}
