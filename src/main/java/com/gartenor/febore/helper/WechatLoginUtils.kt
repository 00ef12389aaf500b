package com.gartenor.febore.helper

import android.app.Activity
import android.os.Bundle
import com.gartenor.febore.data.entity.WechatUserInfo
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.toast.ToastHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Stand-in for WeChat sign-in (binding the WeChat payout account): WeChat's OAuth is a sign-in service that can't
 * be had here, and WeChat is not on this device (see the IWXAPI stand-in), so login brings back no code and an
 * exchange hands back no openid; WithdrawFragment then skips the binding.
 */
object WechatLoginUtils {

    fun login(activity: Activity) {
        val api = WXAPIFactory.createWXAPI(activity, null)
        if (!api.registerApp(null)) {
            ToastHelper.showWarnToast("未安装微信")
        }
    }

    fun getOpenId(activity: Activity, code: String, eventType: String) {
        val bundle = Bundle()
        bundle.putSerializable("wechatUserInfo", WechatUserInfo())
        EventBusHelper.postBundleOk(eventType, bundle)
    }
}
