/*
 * Wraps Tencent IM SDK calls for reading and writing user profiles, friend lookups, the add-friend
 * permission setting, the blacklist and friend applications. Each method builds a one-element or
 * caller-supplied ID list, starts an asynchronous SDK request, and hands the result to one of the
 * small listener interfaces declared at the bottom. Callbacks strip null entries or pick the entry
 * whose ID matches the request. Profile writes take their data from the app-wide
 * appViewModel.userInfo and stop silently when it is null. Several writes first fetch the current
 * profile and finish the update inside closure classes.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.tuikit.listener.AddToBlackListener
import com.gartenor.febore.helper.tuikit.listener.GetBlackListListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin

object TUIUserHelper {

    /**
     * Asks the friendship manager about one uid and calls the listener only when a non-null
     * result's friendInfo.userID equals uid, so an empty or non-matching result list produces no
     * callback.
     */
    fun getFriendUserInfo(uid: String, listener: GetFriendInfoListener) {
        val uidList = ArrayList<String>()
        uidList.add(uid)
        V2TIMManager.getFriendshipManager().getFriendsInfo(uidList, object : V2TIMValueCallback<List<V2TIMFriendInfoResult?>?> {
            override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult?>?) {
                v2TIMFriendInfoResults?.firstOrNull() { it != null && it.friendInfo.userID == uid }?.let { listener.onSuccess(it) }
            }

            // GetFriendInfoListener has no error method, so a failed lookup reaches the caller as
            // no callback at all.
            override fun onError(code: Int, desc: String) {

            }

        })
    }

    /**
     * Maps the flag to allowType 1 when approval is needed and 0 otherwise, writes it with
     * setSelfInfo, and on success reports back through getAddFriendWay.
     */
    fun updateAddFriendWay(isNeedAllow: Boolean, listener: GetAddFriendWayListener) {
        val info = V2TIMUserFullInfo()
        if (isNeedAllow){
            info.allowType=1
        }else{
            info.allowType=0
        }
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                LoggerHelper.getLogger("TUIChat").d("设置个人资料成功")
                // Re-reading the profile means the listener gets the value the server now holds,
                // not just an echo of isNeedAllow.
                getAddFriendWay(listener)
            }

            override fun onError(code: Int, desc: String) {
                LoggerHelper.getLogger("TUIChat").d("设置个人资料失败")
            }

        })
    }

    /**
     * Uses TUILogin's current user, so the result describes whoever is logged in to TUI at call
     * time.
     */
    fun getMineUserInfo(listener: OnGetUserInfoListener) {
        val myUid=TUILogin.getLoginUser()
        getUserInfo(myUid,listener)
    }

    /**
     * Null profiles are dropped before the list is delivered, so the list can be shorter than the
     * requested IDs or empty; order follows the SDK's result.
     */
    fun getUserInfo(list:ArrayList<String>,listener: OnGetUserListInfoListener) {
        V2TIMManager.getInstance().getUsersInfo(list, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onSuccess(profiles: List<V2TIMUserFullInfo?>?) {
                val resultList = ArrayList<V2TIMUserFullInfo>()
                profiles?.forEach {
                    it?.let {item-> resultList.add(item) }
                }
                listener.onGetSuccess(resultList)
            }

            override fun onError(code: Int, desc: String) {
                listener.onGetError(code,desc)
            }

        })
    }

    /**
     * onGetSuccess fires only for a non-null profile whose userID equals uid; if none matches,
     * neither listener method is called.
     */
    fun getUserInfo(uid: String, listener: OnGetUserInfoListener) {
        val uidList = ArrayList<String>()
        uidList.add(uid)
        V2TIMManager.getInstance().getUsersInfo(uidList, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onSuccess(profiles: List<V2TIMUserFullInfo?>?) {
                val result = profiles?.firstOrNull { it != null && it.userID == uid }
                result?.let {
                    listener.onGetSuccess(it)
                }
            }

            override fun onError(code: Int, desc: String) {
                listener.onGetError(code,desc)
            }

        })
    }

    /**
     * Reads the login user from V2TIMManager rather than TUILogin and looks only at the first
     * returned profile.
     */
    fun getAddFriendWay(listener: GetAddFriendWayListener) {
        val uid=V2TIMManager.getInstance().loginUser
        val uidList = ArrayList<String>()
        uidList.add(uid)
        V2TIMManager.getInstance().getUsersInfo(uidList, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
            override fun onSuccess(profiles: List<V2TIMUserFullInfo?>?) {
                LoggerHelper.getLogger("TUIChat").d("设置个人资料成功")
                LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(profiles))
                if (!profiles.isNullOrEmpty()) {
                    profiles[0]?.let {
                        // Any non-zero allowType counts as needing approval, so both 1 and 2
                        // report true and only 0 reports false.
                        listener.onSuccess(it.allowType!=0)
                    }
                }
            }

            // The listener is not notified on failure; only a log line is written.
            override fun onError(code: Int, desc: String) {
                LoggerHelper.getLogger("TUIChat").d("设置个人资料失败")
            }

        })
    }

    /**
     * Proceeds only when a cached app user exists and its userId equals the TUI login user; the
     * write happens inside the closure after the current profile has been fetched.
     */
    fun updateMineAvatar(headUrl: String) {
        val myUid = TUILogin.getLoginUser()
        val user = appViewModel.userInfo.value ?: return
        if (user.userId != myUid) return
        getUserInfo(myUid, TUIUserHelperUpdateMineAvatarClosure(headUrl))
    }

    /**
     * Applies the same cached-user and login-user checks as updateMineAvatar, then passes every
     * field plus the cached user to the closure.
     */
    fun updateMineUserInfo(
        headUrl: String,
        nickname:String,
        sign:String,
        sex:Int,
        phone:Int,
        uid:String,
        birth:Long,
        address: String
    ) {
        val myUid = TUILogin.getLoginUser()
        val user = appViewModel.userInfo.value ?: return
        if (user.userId != myUid) return
        // The closure receives sex before sign, which differs from this method's parameter order,
        // so the argument order here must match the closure's constructor.
        getUserInfo(myUid,
            TUIUserHelperUpdateMineUserInfoClosure(headUrl,nickname,sex,sign,birth,uid,user,address,phone)
        )
    }

    /**
     * Skips the login-user comparison and fetches by the cached user's own userId before the
     * closure writes the profile.
     */
    fun updateMineUserInfo() {
        val user = appViewModel.userInfo.value ?: return
        getUserInfo(user.userId, TUIUserHelperUpdateMineUserInfoClosure2(user))
    }

    /**
     * Sends info to setSelfInfo as given; Closure3 handles the result.
     */
    internal fun updateMineUserInfo(info: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(info, TUIUserHelperUpdateMineUserInfoClosure3())
    }

    /**
     * Builds the profile entirely from the cached app user instead of fetching it from the SDK,
     * then sets birthday to birth and writes it.
     */
    fun updateMineUserInfo(birth:Long) {
        LoggerHelper.getLogger("TUIChat").d("更新IM生日时间戳：${birth} , 时间:${TimeHelper.formatTime(birth)}")
        val user = appViewModel.userInfo.value ?: return
        val info = V2TIMUserFullInfo()
        info.nickname = user.userName
        info.faceUrl = user.head
        // Gender is 1 only when sex exactly equals the literal on this line; an empty or any other
        // value gives 2.
        info.gender =if (StringHelper.isNotEmpty(user.sex)&& user.sex=="男") 1 else 2
        info.selfSignature=user.sign
        // the level field carries the first three digits of the phone number
        info.level=if (StringHelper.isNotEmpty(user.phone)){
            // For example, "13812345678" gives "138" and so 138, while a phone of exactly three
            // characters gives 0 because its length must exceed 3.
            if (user.phone.length>3) {
                val level = user.phone.substring(0, 3)
                if (StringHelper.isIntNumber(level)) {
                    level.toInt()
                } else 0
            }else 0
        }else 0
        // uid comes from codeId, and chatVip falls back to "0" when empty; values are stored as
        // UTF-8 bytes.
        HashMap<String,ByteArray>().also {
            map-> map["uid"]=user.codeId.encodeToByteArray()
            map["chatVip"]=(if(StringHelper.isEmpty(user.chatVip))"0" else user.chatVip).encodeToByteArray()
            // customInfo is assigned only inside this branch, so when provinceCitys is null none
            // of the custom fields are sent; otherwise address is province and city joined by one
            // space, e.g. "Guangdong Shenzhen".
            user.provinceCitys?.let { map["address"] =
                (it.provinceName + " " + it.cityName).encodeToByteArray()
                info.customInfo = map
            }
        }
        info.birthday=birth
        updateMineUserInfo(info)
    }

    /**
     * Only faceUrl is assigned on a fresh V2TIMUserFullInfo before it goes to setSelfInfo.
     */
    fun updateMineUserAvatar(url: String) {
        val info = V2TIMUserFullInfo()
        info.faceUrl = url
        updateMineUserInfo(info)
    }

    /**
     * Success is reported as true whenever the request itself succeeds; the per-user results are
     * only logged, not checked.
     */
    fun addToBlackList(uid: String,listener: AddToBlackListener) {
        val arrayList = ArrayList<String>()
        arrayList.add(uid)
        V2TIMManager.getFriendshipManager().addToBlackList(arrayList, object: V2TIMValueCallback<List<V2TIMFriendOperationResult>?> {
            override fun onError(code: Int, desc: String) {
                LoggerHelper.getLogger("").d("code:${code} ,desc:${desc} ")
                listener.addResultError()
            }

            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                listener.addResultSuccess(true)
                LoggerHelper.getLogger("").json(JsonHelper.beanToJson(results))
            }
        })
    }

    /**
     * Shares AddToBlackListener with addToBlackList; a successful removal reports false, and an
     * error uses addResultError.
     */
    fun removeFromBlackList(uid: String,listener: AddToBlackListener) {
        val arrayList = ArrayList<String>()
        arrayList.add(uid)
        V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayList, object: V2TIMValueCallback<List<V2TIMFriendOperationResult>?> {
            override fun onError(code: Int, desc: String) {
                LoggerHelper.getLogger("").d("code:${code} ,desc:${desc} ")
                listener.addResultError()
            }

            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                LoggerHelper.getLogger("").json(JsonHelper.beanToJson(results))
                listener.addResultSuccess(false)
            }
        })
    }

    /**
     * Null entries are removed before delivery, so the listener always receives a non-null list,
     * which may be empty.
     */
    fun getBlackList(listener: GetBlackListListener) {
        V2TIMManager.getFriendshipManager().getBlackList(object:V2TIMValueCallback<List<V2TIMFriendInfo?>?> {
            override fun onError(code: Int, desc: String) {
                listener.onGetError()
            }

            override fun onSuccess(friendInfos: List<V2TIMFriendInfo?>?) {
                val list=ArrayList<V2TIMFriendInfo>()
                list.clear()
                friendInfos?.forEach { item->
                    item?.let {fri -> list.add(fri)}
                }
                listener.onGetListSuccess(list)
            }
        })
    }

    /**
     * A null result gives no callback, and a null error message reaches the listener as the string
     * "null".
     */
    fun getFriendAppList(listener: GetFriendAppListListener) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult?> {
            override fun onSuccess(result: V2TIMFriendApplicationResult?) {
                result?.let { resule->
                    listener.onSuccess(resule)
                }
            }
            override fun onError(code: Int, msg: String?) {
                listener.onError(code, msg.toString())
            }
        })
    }

    fun updateAvatar(
        headUrl: String
    ) {
    }

    interface GetFriendInfoListener {
        fun onSuccess(info: V2TIMFriendInfoResult)
    }

    /**
     * isNeed is true when the stored allowType is non-zero.
     */
    interface GetAddFriendWayListener {
        fun onSuccess(isNeed: Boolean)
    }

    /**
     * In the single-user lookups neither method fires when no profile matches the requested ID.
     */
    interface OnGetUserInfoListener {
        fun onGetError(code: Int, desc: String)
        fun onGetSuccess(info: V2TIMUserFullInfo)
    }

    interface OnGetUserListInfoListener {
        fun onGetError(code: Int, desc: String)
        fun onGetSuccess(info: ArrayList<V2TIMUserFullInfo>)
    }

    interface GetFriendAppListListener {
        fun onSuccess(result: V2TIMFriendApplicationResult)
        fun onError(code: Int, msg: String)
    }

}
