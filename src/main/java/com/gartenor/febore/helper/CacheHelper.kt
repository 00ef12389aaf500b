/*
 * Keeps app and per-account state in the XKeyValue store and mirrors the account fields into
 * `appViewModel` live values. Most per-account keys are a fixed prefix joined to the uid from
 * `getCurrentUid`, so `setCurrentUid` must run before `setUser`, `setAnonymousUser` or the other
 * per-account setters, or the data lands under another account's key. JSON beans go through
 * `JsonHelper`, and an empty string means "absent" when read back. Further helpers measure and
 * delete the cache folders, format byte counts and show a themed MaterialDialog, which
 * `clearAllCache` uses to report its result.
 */
package com.gartenor.febore.helper

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.mmkv.FeboreCacheHelper
import com.selsavel.tools.utils.mmkv.XKeyValue
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.bean.ModelResponse.AdDataInfo
import com.gartenor.febore.data.bean.ModelResponse.AnonymousUserInfo
import com.gartenor.febore.data.bean.ModelResponse.UserInfo
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import java.io.File
import java.math.BigDecimal

object CacheHelper {

    /**
     * OAID
     */
    fun setOAID(id: String?) {
        // `toString()` on a null `id` stores the four-letter text "null", so `getOAID` then
        // returns that text rather than an empty string.
        XKeyValue.put("devices_oaid", id.toString())
    }

    fun setUserAd(info: AdDataInfo?) {
        // The live value is updated before the write, so observers see the new ad data even if
        // serialization fails; a null is stored as an empty string so `getUserAd` reads it back as
        // absent.
        appViewModel.adInfo.value = info
        if (info == null) {
            XKeyValue.put("AD_DATA_INFO", "")
        } else {
            XKeyValue.put("AD_DATA_INFO", JsonHelper.beanToJson(info))

        }
    }

    fun getOAID(): String {
        // Each `as` cast in these getters assumes the key was last written with the same type as
        // its default; a key holding another type throws ClassCastException here.
        return XKeyValue.get("devices_oaid", "") as String
    }

    /**
     * 设置返回时刻
     */
    fun setBackTime() {
        XKeyValue.put("devices_back_time", System.currentTimeMillis())
    }

    /**
     * 获取返回时刻
     */
    fun getBackTime(): Long {
        // If no back time was ever saved, the default is the current clock, so callers that
        // subtract it from now get an elapsed time of about zero.
        return XKeyValue.get("devices_back_time", System.currentTimeMillis()) as Long
    }

    /**
     * 获取当前uid
     */
    private fun getCurrentUid(): String {
        // Returns an empty string until `setCurrentUid` has run, so every per-account key falls
        // back to its bare prefix.
        return XKeyValue.get("current_user_uid", "") as String
    }

    /**
     * 设置当前用户uid
     */
    fun setCurrentUid(uid: String) {
        XKeyValue.put("current_user_uid", uid)
    }


    /*
     * 获取当前的匿名用户信息
     * */
    fun getAnonymousUserInfo(): AnonymousUserInfo? {
        // The key is scoped to the current uid, e.g. uid "42" reads "anonymous_user42"; an empty
        // stored value yields null instead of a parse attempt.
        val anonymousUserInfoJson = XKeyValue.get("anonymous_user" + getCurrentUid(), "") as String
        return if (TextUtils.isEmpty(anonymousUserInfoJson)) null else JsonHelper.deserialize(
                anonymousUserInfoJson,
                AnonymousUserInfo::class.java
            )
    }

    /*
    * 获取上次更新匿名用户信息的时间*/
    fun getLastSaveAnonymousUserInfoTime(): Long {
        // Returns 0 when nothing was saved for this account, so a caller comparing against now
        // sees a very large gap.
        return XKeyValue.get("last_save_anonymous_user_time" + getCurrentUid(), 0L) as Long
    }

    /*
    * 保存上次更新匿名用户信息的时间*/
    fun setLastSaveAnonymousUserInfoTime() {
        XKeyValue.put("last_save_anonymous_user_time" + getCurrentUid(), System.currentTimeMillis())
    }


    /**
     * 获取好友IdList
     */
    fun getFriendList(): ArrayList<String> {
        val friendList = XKeyValue.get("friendUidList" + getCurrentUid(), "") as String
        // A missing list gives a fresh empty list, so callers can add to the result without a null
        // check.
        return if (TextUtils.isEmpty(
                friendList
            )
        ) ArrayList() else JsonHelper.jsonToArrayList(friendList)
    }

    /**
     * 保存好友IdList
     */
    fun setFriendList(friendIdList: ArrayList<String>) {
        // The live list is published first, then the same list is written as JSON under the
        // current uid's key.
        appViewModel.friendList.value = friendIdList
        XKeyValue.put("friendUidList" + getCurrentUid(), JsonHelper.serialize(friendIdList))
    }

    /**
     * 保存上次经纬度
     */
    private fun saveLastLat(lastCity: Double) {
        // Latitude and longitude sit under global keys, not per account; the parameter name does
        // not reflect the value stored.
        XKeyValue.put("lastLat", lastCity)
    }

    private fun saveLastLng(lastCity: Double) {
        XKeyValue.put("lastLng", lastCity)
    }

    fun saveLastLatLng(lat: Double, lng: Double) {
        saveLastLat(lat)
        saveLastLng(lng)
    }

    fun getLastLat(): Double {
        // Both coordinates default to 0.0 when no location has been saved.
        return XKeyValue.get("lastLat", 0.toDouble()) as Double
    }

    fun getLastLng(): Double {
        return XKeyValue.get("lastLng", 0.toDouble()) as Double
    }

    /*
    * 获取群信息*/
    fun getGroupInfo(): ArrayList<ModelResponse.UserGroupInfo>? {
        val groupInfoJson = XKeyValue.get("userGroup" + getCurrentUid(), "") as String
        // Unlike `getFriendList`, a missing group list yields null rather than an empty list.
        return if (StringHelper.isEmpty(groupInfoJson)) null else JsonHelper.jsonToArrayList(
            groupInfoJson,
            ModelResponse.UserGroupInfo::class.java
        )
    }

    fun setMarkFriendToChat(isOpenMark: Boolean) {
        XKeyValue.put("isMarkFriendToChat", isOpenMark)
    }


    fun getMarkFriendToChat(): Boolean {
        return XKeyValue.get("isMarkFriendToChat", false) as Boolean
    }

    fun setMoreAccount(uid: String) {
        XKeyValue.put("more_account_uid", uid)
    }


    fun getMoreAccount(): String {
        return XKeyValue.get("more_account_uid", "") as String
    }

    private fun saveLastProvince(lastProvince: String?) {
        // A null province or city is stored as the text "null", just as in `setOAID`.
        XKeyValue.put("lastProvince", lastProvince.toString())
    }

    private fun saveLastCity(lastCity: String?) {
        XKeyValue.put("lastCity", lastCity.toString())
    }

    fun getLastProvince(): String {
        return XKeyValue.get("lastProvince", "") as String
    }

    fun getLastCity(): String {
        return XKeyValue.get("lastCity", "") as String
    }

    fun saveLastLocation(lastProvince: String?, lastCity: String?) {
        saveLastProvince(lastProvince)
        saveLastCity(lastCity)
    }


    fun getIsFirstOpen(): Boolean {
        // Defaults to true, so a fresh install reports a first open until `setIsFirstOpen` writes
        // false.
        return XKeyValue.get("isFirstOpenApp", true) as Boolean
    }

    fun getIsFirstOpenWelcome(): Boolean {
        return XKeyValue.get("isFirstOpenWelcome", true) as Boolean
    }

    fun setIsFirstOpenWelcome(isFirstOpen: Boolean) {
        XKeyValue.put("isFirstOpenWelcome", isFirstOpen)
    }

    fun setIsFirstOpen() {
        // The no-argument form always records that the first open has happened.
        setIsFirstOpen(false)
    }

    fun setIsFirstOpen(isFirstOpen: Boolean) {
        XKeyValue.put("isFirstOpenApp", isFirstOpen)
    }

    fun setIsDebugServer(isDebug: Boolean) {
        XKeyValue.put("isDebugServer", isDebug)
    }

    fun setIsDebugServer() {
        // The no-argument form toggles the stored flag: false becomes true and true becomes false.
        setIsDebugServer(!getIsDebugServer())
    }

    fun getIsDebugServer(): Boolean {
        return XKeyValue.get("isDebugServer", false) as Boolean
    }

    fun setIsTestOpen() {
        // The no-argument form always turns the test flag on.
        setIsTestOpen(true)
    }

    fun setIsTestOpen(isTestOpen: Boolean) {
        XKeyValue.put("isTestOpenApp", isTestOpen)
    }

    fun setIsFirstOpenHole(isFirstOpen: Boolean) {
        XKeyValue.put("isFirstOpenHole", isFirstOpen)
    }

    fun setIsFirstOpenHole() {
        // The no-argument form always clears the first-open flag for this feature.
        setIsFirstOpenHole(false)
    }

    fun getIsFirstOpenHole(): Boolean {
        return XKeyValue.get("isFirstOpenHole", true) as Boolean
    }

    fun getIsTestOpen(): Boolean {
        return XKeyValue.get("isTestOpenApp", false) as Boolean
    }

    fun getUid(): String {
        // The uid comes from the stored user JSON, not from the `current_user_uid` key, so it is
        // empty when no user is stored for the current uid.
        return getUser()?.userId ?: ""
    }

    fun getUidAnonymous(): String {
        // Reads the anonymous id from the stored anonymous record; empty when no record exists.
        return getAnonymousUserInfo()?.anonymousUserId ?: ""
    }

    private fun setUid(uid: String?) {
        appViewModel.userId.value = uid
    }

    private fun setPhone(phone: String?) {
        appViewModel.phone.value = phone
    }

    private fun setToken(uid: String?) {
        appViewModel.token.value = uid
    }

    fun getPhone(): String {
        val user = getUser()
        // `toString()` on a missing user or phone returns the text "null", not an empty string;
        // `getToken` behaves the same way.
        return user?.phone.toString()
    }

    fun getToken(): String {

        val user = getUser()
        return user?.token.toString()
    }

    /*广场关注点设置*/
    private fun setIsFirstClearPlazaWatchSex(isFirstClear: Boolean) {
        XKeyValue.put("clear_plaza_watch_sex" + getCurrentUid(), isFirstClear)
    }

    private fun getIsFirstClearPlazaWatchSex(): Boolean {
        return XKeyValue.get("clear_plaza_watch_sex" + getCurrentUid(), true) as Boolean
    }

    fun setPlazaWatchSex(type: String) {
        XKeyValue.put("plaza_watch_sex" + getCurrentUid(), type)
    }

    fun getPlazaWatchSex(): String {
        // On the first read for each account the stored filter is reset to empty once and the flag
        // set to false, so later reads return whatever `setPlazaWatchSex` stored.
        if (getIsFirstClearPlazaWatchSex()) {
            setPlazaWatchSex("")
            setIsFirstClearPlazaWatchSex(false)
        }
        return XKeyValue.get("plaza_watch_sex" + getCurrentUid(), "") as String
    }

    fun setTruthHint() {
        // Only ever writes true; no method here sets it back to false.
        XKeyValue.put("truth_hint_" + getCurrentUid(), true)
    }

    fun getTruthHint(): Boolean {
        return XKeyValue.get("truth_hint_" + getCurrentUid(), false) as Boolean
    }

    fun setFunnyWatchSex(type: String) {
        XKeyValue.put("funny_watch_sex" + getCurrentUid(), type)
    }

    fun getFunnyWatchSex(): String {
        return XKeyValue.get("funny_watch_sex" + getCurrentUid(), "") as String
    }

    fun setNotificationState(id: Int, type: Int) {
        // Keyed by notification id and not by account; an unknown id reads 0.
        XKeyValue.put("notification_state_$id", type)
    }

    fun getNotificationState(id: Int): Int {
        return XKeyValue.get("notification_state_$id", 0) as Int
    }

    fun setHoleWatchSex(type: String) {
        XKeyValue.put("hole_watch_sex" + getCurrentUid(), type)
    }

    fun setTest(type: String) {
        XKeyValue.put("cache_test", type)
    }

    fun getTest(): String {
        return XKeyValue.get("cache_test", "") as String
    }

    fun getHoleWatchSex(): String {
        return XKeyValue.get("hole_watch_sex" + getCurrentUid(), "") as String
    }



    fun getUser(): UserInfo? {
        // Per-account user JSON: the result depends on which uid `setCurrentUid` last stored, and
        // an empty value yields null.
        val userJson = XKeyValue.get("user" + getCurrentUid(), "") as String
        return if (TextUtils.isEmpty(userJson)) null else JsonHelper.deserialize(
            userJson,
            UserInfo::class.java
        )
    }

    fun setUser(userResponse: UserInfo?) {
        // For null, the stored JSON is blanked and the id, token and phone live values are set to
        // empty strings, while `userInfo` becomes null, which makes `isLogin` false.
        if (userResponse == null) {
            XKeyValue.put("user" + getCurrentUid(), "")
            setUid("")
            setToken("")
            setPhone("")
            appViewModel.userInfo.value = null
        } else {
            // The live fields are set before the JSON is written, so observers of `userId` run
            // before `getUser` can return the new record.
            setUid(userResponse.userId)
            setToken(userResponse.token)
            setPhone(userResponse.phone)
            setIsOpenAd(userResponse.openAd)
            // The same serialized JSON goes to two stores: the per-uid key here and
            // `FeboreCacheHelper`, keyed by the user's own id.
            XKeyValue.put("user" + getCurrentUid(), JsonHelper.serialize(userResponse))
            appViewModel.userInfo.value = userResponse
            FeboreCacheHelper.setUser(userResponse.userId, JsonHelper.serialize(userResponse))
            // Called last, after the new user is stored and published.
            TUIUserHelper.updateMineUserInfo()
        }
    }


    /**
     * 获取登录的广告
     */
    private fun getUserAd(): AdDataInfo? {
        // Every call re-reads the stored JSON and republishes `adInfo`, even when the value has
        // not changed; an empty value publishes null.
        val adInfoJson = XKeyValue.get("AD_DATA_INFO", "") as String
        if (StringHelper.isEmpty(adInfoJson)) {
            appViewModel.adInfo.value = null
            return null
        }
        val adInfo = JsonHelper.fromJson(adInfoJson, AdDataInfo::class.java)
        appViewModel.adInfo.value = adInfo
        return adInfo
    }

    private fun setIsOpenAd(openAd: Boolean?) {
        if (openAd == null) {
            MyApplication.instance.setOpenAd(true)
        } else {
            MyApplication.instance.setOpenAd(true)
        }
    }

    /**
     * 是否为VIP
     */
    fun isVip(): Boolean {
        val user = getUser() ?: return false
        val vipStatus = user.chatVip
        // Only the codes "1" and "2" count as VIP; a missing user, an empty code or any other code
        // gives false.
        return StringHelper.isNotEmpty(vipStatus) && (vipStatus == "1" || vipStatus == "2")
    }

    fun setAnonymousUser(user: AnonymousUserInfo?) {
        if (null == user) {
            // Clearing blanks the stored JSON and the live record, but leaves `userIdAnonymous`
            // unchanged; only the non-null branch updates it.
            XKeyValue.put("anonymous_user" + getCurrentUid(), "")
            appViewModel.anonymousUserInfo.value = null
        } else {
            XKeyValue.put("anonymous_user" + getCurrentUid(), JsonHelper.serialize(user))
            setUidAnonymous(user.anonymousUserId)
            appViewModel.anonymousUserInfo.value = user
        }
    }

    private fun setUidAnonymous(uid: String?) {
        appViewModel.userIdAnonymous.value = uid
    }

    fun setGroupInfo(groupListInfo: ArrayList<ModelResponse.UserGroupInfo>?) {
        if (null == groupListInfo) {
            XKeyValue.put("userGroup" + getCurrentUid(), "")
        } else {
            // A null list is stored as an empty string, which `getGroupInfo` reads back as null.
            XKeyValue.put("userGroup" + getCurrentUid(), JsonHelper.beanToJson(groupListInfo))
        }
    }

    fun getIsSwitchAccount(): Boolean {
        return XKeyValue.get("isSwitchAccount", false) as Boolean
    }

    fun setIsSwitchAccount(isSwitch: Boolean) {
        XKeyValue.put("isSwitchAccount", isSwitch)
    }

    fun getLastSayHelloTime(): Long {
        // The say-hello and meet timestamps default to 0, so before the first save the elapsed
        // time is the whole clock value.
        return XKeyValue.get("lastSayHelloTime" + getCurrentUid(), 0L) as Long
    }

    fun saveLastSayHelloTime() {
        XKeyValue.put("lastSayHelloTime" + getCurrentUid(), System.currentTimeMillis())
    }


    fun getLastMeetTime(): Long {
        return XKeyValue.get("lastMeetTime" + getCurrentUid(), 0L) as Long
    }

    fun saveMeetAmNumber(index: Int) {
        // The morning, afternoon and night counters are kept per account and default to 0.
        XKeyValue.put("meet_am_num" + getCurrentUid(), index)
    }

    fun saveMeetPmNumber(index: Int) {
        XKeyValue.put("meet_pm_num" + getCurrentUid(), index)
    }

    fun saveMeetNightNumber(index: Int) {
        XKeyValue.put("meet_night_num" + getCurrentUid(), index)
    }

    fun getMeetAmNumber(): Int {
        return XKeyValue.get("meet_am_num" + getCurrentUid(), 0) as Int
    }

    fun getMeetPmNumber(): Int {
        return XKeyValue.get("meet_pm_num" + getCurrentUid(), 0) as Int
    }

    fun getMeetNightNumber(): Int {
        return XKeyValue.get("meet_night_num" + getCurrentUid(), 0) as Int
    }

    fun saveLastMeetTime() {
        XKeyValue.put("lastMeetTime" + getCurrentUid(), System.currentTimeMillis())
    }

    fun isLogin(): Boolean {
        // Login state comes only from the live value, not the stored JSON, so it is false until
        // `setUser` has run in this process.
        return appViewModel.userInfo.value != null
    }

    fun addSayHelloListTime() {
        XKeyValue.put("LastSayHelloListTime" + getCurrentUid(), System.currentTimeMillis())
    }

    fun setShowWatchVideoAd(isShow: Boolean) {
        // This key uses the live `userId` rather than the stored current uid; while that value is
        // null, string concatenation makes the key "ShowWatchVideoAdnull".
        XKeyValue.put("ShowWatchVideoAd" + appViewModel.userId.value, isShow)
    }

    fun getShowWatchVideoAd(): Boolean {
        return XKeyValue.get(
            "ShowWatchVideoAd" + appViewModel.userId.value,
            true
        ) as Boolean
    }

    fun getGdtVideoAdId(): String {
        // Each ad-id getter reloads the ad data through `getUserAd` and falls back to a bundled
        // string resource when the ad data, its section or the single id is null.
        val adInfo = getUserAd()
        return adInfo?.videoAd?.gdtVideoId1 ?: AppHelper.getString(R.string.gdt_videoAd)
    }

    fun getCsjVideoAdId(): String {
        val adInfo = getUserAd()
        return adInfo?.videoAd?.csjVideoId1 ?: AppHelper.getString(R.string.csj_videoAd)
    }

    fun getGdtFullVideoAdId(): String {
        val adInfo = getUserAd()
        return adInfo?.videoAd?.gdtFullVideoId1 ?: AppHelper.getString(R.string.gdt_full_videoAd)
    }

    fun getSplashAdCsjId(): String {
        val adInfo = getUserAd()
        return adInfo?.splash?.csjId1 ?: AppHelper.getString(R.string.csj_splash_ad)
    }

    fun getSplashAdGdtId(): String {
        val adInfo = getUserAd()
        return adInfo?.splash?.gdtId1 ?: AppHelper.getString(R.string.gdt_splash_ad)
    }

    fun getCsjFullVideoAdId(): String {
        val adInfo = getUserAd()
        return adInfo?.videoAd?.csjFullVideoId1 ?: AppHelper.getString(R.string.csj_full_videoAd)
    }

    fun getLastSayHelloListTime(): Long {
        return XKeyValue.get("LastSayHelloListTime" + getCurrentUid(), 0L) as Long
    }

    fun removeHistory(content: String) {
        // The history key is global, not per account, and an absent value gives an empty list.
        val history: ArrayList<String> = getResetHistory()
        val k = history.size
        var i = 0
        // The loop runs as many times as the list had entries, and each pass removes one matching
        // entry, so every duplicate of `content` is removed.
        while (i < k) {
            if (history.contains(content)) {
                history.remove(content)
            }
            i++
        }
        // The list is written back even when nothing matched.
        XKeyValue.put("history", JsonHelper.beanToJson(history))
    }

    private fun getResetHistory(): ArrayList<String> {
        val history = XKeyValue.get("history", "") as String
        if (StringHelper.isNotEmpty(history)) {
            return JsonHelper.jsonToArrayList(history)
        }
        return ArrayList()
    }

    fun getHistory(): ArrayList<String> {
        val history = XKeyValue.get("history", "") as String
        if (StringHelper.isNotEmpty(history)) {
            val jsonToArray: ArrayList<String> = JsonHelper.jsonToArrayList(history)
            // The stored order is reversed before it is returned, so the last stored entry comes
            // first.
            jsonToArray.reverse()
            return jsonToArray
        }
        return ArrayList()
    }

    /**
     * 获取缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        // The internal cache is always counted; the external cache is added only while external
        // storage reports mounted.
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir).toLong()
        }
        return getFormatSize(cacheSize.toDouble())
    }

    // 获取文件
    // Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/
    // 目录，一般放一些长时间保存的数据
    // Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            // A null file or a non-directory gives a null listing and a size of 0.
            val fileList = file?.listFiles()
            if (fileList != null) {
                fileList.forEach { child ->
                    size += if (child.isDirectory) getFolderSize(child) else child.length()
                }
            }
        } catch (e: Exception) {
            // An exception stops the walk, and the total counted so far is returned.
            e.printStackTrace()
        }
        return size
    }

    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and picks the first unit whose value is at least 1. For
        // example, 1536 gives 1.5 kilobytes and 0.0015 megabytes, so the result is "1.50KB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "KB"
        }
        val megaByte = kiloByte / 1024
        // With two decimals rounded half up, 5242880 gives 5120 kilobytes and then 5 megabytes, so
        // the result is "5.00MB".
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            // The value is built from its decimal string, so the rounding works on the printed
            // digits of the double.
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    fun logout(activity: FragmentActivity) {
        // The cache is deleted first, which may show a result dialog, then the stored user,
        // anonymous user and group data are blanked.
        clearAllCache(activity)
        setUser(null)
        setAnonymousUser(null)
        setGroupInfo(null)
        // These assignments run after `setUser(null)` and replace the empty strings it set with
        // null, and they also clear the friend and group live values, which `setUser` does not
        // touch.
        appViewModel.userInfo.value = null
        appViewModel.phone.value = null
        appViewModel.token.value = null
        appViewModel.userId.value = null
        appViewModel.anonymousUserInfo.value = null
        appViewModel.friendList.value = null
        appViewModel.userGroupInfo.value = null
        appViewModel.userIdAnonymous.value = null
    }

    fun clearAllCache(activity: FragmentActivity) {

        val cacheDir = activity.cacheDir

        // The internal cache is deleted without checking the result, and the directory itself goes
        // too, not just its contents.
        deleteDir(cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = activity.externalCacheDir
            if (externalCacheDir == null) {
                // While external storage is mounted but has no external cache directory, a dialog
                // reports the failure; a successful delete in this branch shows nothing.
                activity.showMessage("清理缓存失败")
            } else {
                deleteDir(externalCacheDir)
            }
        } else {
            // While external storage is not mounted, the external cache is still deleted if it
            // exists, and a dialog is shown only when the whole tree was deleted.
            val externalCacheDir = activity.externalCacheDir ?: return
            if (deleteDir(externalCacheDir)) {
                activity.showMessage("清理缓存成功")
            }
        }
    }

    private fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            // Deletion is depth first, because a directory can only be removed once it is empty;
            // the first child that fails stops the walk and returns false.
            for (child in dir.list()) {
                val success: Boolean = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        // Reached for plain files and for directories whose children were all deleted, and returns
        // whether the delete succeeded.
        return dir.delete()
    }

    /**
     * Builds a dialog that can be cancelled and is bound to this activity's lifecycle. It has a
     * title, a message and a positive button, and a negative button only when its text is not
     * empty; it is shown at once and returned so callers can keep a reference. Both action buttons
     * are tinted with the theme color before the dialog is shown.
     */
    fun FragmentActivity.showMessage(
        message: String,
        title: String = "温馨提示",
        positiveButtonText: String = "确定",
        positiveAction: () -> Unit = CacheHelperShowMessageClosure,
        negativeButtonText: String = "",
        negativeAction: () -> Unit = CacheHelperShowMessageClosure2
    ): MaterialDialog {
        val dialog = MaterialDialog(this)
            .cancelable(true)
            .lifecycleOwner(this@showMessage)
            .title(text = title)
            .message(text = message)
            .positiveButton(text = positiveButtonText, click = CacheHelperShowMessageClosure3x1(positiveAction))
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(
                text = negativeButtonText,
                click = CacheHelperShowMessageClosure3x2(negativeAction)
            )
        }
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(AppHelper.getThemeColor())
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(AppHelper.getThemeColor())
        dialog.show()
        return dialog
    }


}
