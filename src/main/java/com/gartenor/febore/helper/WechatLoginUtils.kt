/*
 * Drives WeChat sign-in in two stages. login checks that WeChat is installed, registers the app id
 * and sends an authorization request with the userinfo scope. getOpenId takes an authorization
 * code, trades it for an access token and openid, then fetches the user's profile with them. A
 * result is delivered only as an EventBus bundle posted under the caller's event type, and the
 * callbacks here handle success only.
 */
package com.gartenor.febore.helper

import android.app.Activity
import android.os.Bundle
import com.gartenor.febore.R
import com.gartenor.febore.data.entity.WechatUserInfo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.selsavel.tools.utils.okhttp.HttpUtils
import com.selsavel.tools.utils.toast.ToastHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信授权登录 (绑定微信提现账号)：拉起微信授权，再用授权 code 经微信 OAuth 网页接口换取 openid 和昵称
 */
object WechatLoginUtils {

    /**
     * 微信 OAuth 接口地址 (系统属性 febore.wechat.api 可另行指定)
     */
    private val wechatApi: String
        get() = System.getProperty("febore.wechat.api", "https://api.weixin.qq.com/")

    fun login(activity: Activity) {
        val appId = AppHelper.getString(R.string.APP_ID)
        val api = WXAPIFactory.createWXAPI(activity, appId)
        // Without WeChat the request has nowhere to go, so a warning toast is shown and the app id
        // is not registered.
        if (!api.isWXAppInstalled) {
            ToastHelper.showWarnToast("未安装微信")
            return
        }
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        api.sendReq(req)
    }

    /**
     * 授权 code 换 access_token 和 openid，再取用户信息；成功时以 eventType 发出 WechatUserInfo
     */
    fun getOpenId(activity: Activity, code: String, eventType: String) {
        val params = HttpParams()
        params.put("appid", AppHelper.getString(R.string.APP_ID))
        params.put("secret", AppHelper.getString(R.string.tx_wechat_appSecret))
        params.put("code", code)
        params.put("grant_type", "authorization_code")
        HttpUtils.get("${wechatApi}sns/oauth2/access_token", params, object : HttpCallBack<Map<String, String>>() {
            override fun onSuccess(response: Response<Map<String, String>>?) {
                // A null body or a reply without an openid ends the chain before the profile
                // request is made.
                val token = response?.body() ?: return
                if (token["openid"].isNullOrEmpty()) return
                val userParams = HttpParams()
                userParams.put("access_token", token["access_token"])
                userParams.put("openid", token["openid"])
                HttpUtils.get("${wechatApi}sns/userinfo", userParams, object : HttpCallBack<WechatUserInfo>() {
                    override fun onSuccess(response: Response<WechatUserInfo>?) {
                        val userInfo = response?.body() ?: return
                        // The profile is posted only when it carries an openid; putSerializable
                        // stores it under the key wechatUserInfo, where the receiver must read it
                        // back.
                        if (userInfo.openid.isEmpty()) return
                        val bundle = Bundle()
                        bundle.putSerializable("wechatUserInfo", userInfo)
                        EventBusHelper.postBundleOk(eventType, bundle)
                    }
                })
            }
        })
    }
}
