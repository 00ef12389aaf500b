/*
 * Logs the Tencent IM SDK in and out for the app's user. The no-argument loginIm reads the id and
 * signature from the cached user and does nothing if either is empty. The other overloads skip the
 * SDK call when that id is already logged in. doForeground repeats the cached login, and
 * doBackground only logs.
 */
package com.gartenor.febore.helper.tuikit

import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 腾讯IM 登录、登出
 */
object TUIHelper {

    /**
     * 用缓存的用户登录 IM (已登录同一用户时不再登录)
     */
    fun loginIm() {
        val user = CacheHelper.getUser() ?: return
        if (StringHelper.isNotEmpty(user.userId) && StringHelper.isNotEmpty(user.txCloudUserSig)) {
            loginIm(user.userId, user.txCloudUserSig)
        }
    }

    fun loginIm(userId: String, userSig: String) {
        loginIm(userId, userSig, null)
    }

    fun loginIm(userId: String, userSig: String, listener: LoginListener?) {
        // Compares with the SDK's current login user to avoid logging in twice; the listener then
        // hears success at once, on the calling thread.
        if (V2TIMManager.getInstance().loginUser == userId) {
            listener?.onLoginSuccess()
            return
        }
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LoggerHelper.dd("IM 登录成功:$userId")
                listener?.onLoginSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                LoggerHelper.dd("IM 登录失败:$code,$desc")
                listener?.onLoginError()
            }
        })
    }

    fun logoutIm() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LoggerHelper.dd("IM 登出成功")
            }

            override fun onError(code: Int, desc: String?) {
                LoggerHelper.dd("IM 登出失败:$code,$desc")
            }
        })
    }

    /**
     * 回到前台：用缓存的用户重新登录 (被踢下线或断开后恢复)
     */
    fun doForeground() {
        loginIm()
    }

    /**
     * 进入后台：保留登录，只记一条日志
     */
    fun doBackground() {
        LoggerHelper.dd("IM 进入后台:${V2TIMManager.getInstance().loginUser}")
    }
}
