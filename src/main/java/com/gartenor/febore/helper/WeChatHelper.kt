/*
 * Sends payment and share requests through the WeChat OpenSDK. Each public call gets a new IWXAPI
 * from getWxApi, which registers the app id from string resources. Payment fills a PayReq from the
 * pay model. The four share methods wrap text or a bitmap in a WXMediaMessage and pass it to
 * onWechatShare with a scene number. Image sharing recycles the caller's bitmap, so that bitmap
 * must not be used afterwards.
 */
package com.gartenor.febore.helper

import android.graphics.Bitmap
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 微信的各种分享和支付
 */
object WeChatHelper {
    /**
     * Builds a per-call transaction tag, such as "image" followed by the current millisecond
     * count; a null type gives the digits alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) {
            System.currentTimeMillis().toString()
        } else {
            type + System.currentTimeMillis()
        }
    }

    private fun getWxApi(): IWXAPI {
        val appID = AppHelper.getString(R.string.APP_ID)
        // A new API instance is created and registered on every call, with the application
        // instance as context.
        val wxApi = WXAPIFactory.createWXAPI(MyApplication.instance, null)
        wxApi.registerApp(appID)
        return wxApi
    }

    /**
     * Copies the pay model's fields one for one into a PayReq and attaches extData unchanged.
     */
    fun onWechatPay(wechatPayInfo: ModelResponse.WxPayModel, extData: String) {
        val wxApi = getWxApi()
        var request = PayReq()
        request.appId = wechatPayInfo.appid
        request.partnerId = wechatPayInfo.partnerid
        request.prepayId = wechatPayInfo.prepayid
        request.packageValue = wechatPayInfo.packages
        request.nonceStr = wechatPayInfo.noncestr
        request.timeStamp = wechatPayInfo.timestamp
        request.sign = wechatPayInfo.sign
        request.extData = extData
        wxApi.sendReq(request)
    }

    private fun onWechatShare(mediaMessage: WXMediaMessage, type: String, timeline: Int) {
        val request = SendMessageToWX.Req()
        request.transaction = buildTransaction(type)
        request.message = mediaMessage
        // In SendMessageToWX.Req, scene 0 is a chat session and scene 1 is the timeline, and this
        // is all that separates the chat variants from the timeline ones.
        request.scene = timeline
        getWxApi().sendReq(request)
    }

    fun onShareTextToChat(text: String) {
        val textObj = WXTextObject()
        textObj.text = text
        val mediaMessage = WXMediaMessage()
        mediaMessage.mediaObject = textObj
        mediaMessage.description = text
        onWechatShare(mediaMessage, "text", 0)
    }

    fun onShareTextToTimeline(text: String) {
        val textObj = WXTextObject()
        textObj.text = text
        val mediaMessage = WXMediaMessage()
        mediaMessage.mediaObject = textObj
        mediaMessage.description = text
        onWechatShare(mediaMessage, "text", 1)
    }

    fun onShareImageToChat(bmp: Bitmap) {
        try {
            val imageObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObj
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            // The image object and the scaled thumbnail are both taken from bmp before this point,
            // which is needed because a recycled bitmap can no longer be read.
            bmp.recycle()
            msg.thumbData = bmpToByteArray(thumbBmp, true)
            onWechatShare(msg, "image", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onShareImageToTimeline(bmp: Bitmap) {
        try {
            val imageObj = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObj
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            bmp.recycle()
            msg.thumbData = bmpToByteArray(thumbBmp, true)
            onWechatShare(msg, "image", 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect. An
     * encoding exception gives an empty array, and the share methods would then use it as
     * thumbnail data.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        return try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            if (needRecycle) {
                bmp.recycle()
            }
            val result = output.toByteArray()
            // A failed close is only printed, since the bytes were already copied out.
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
    }
}
