/*
 * Fills the MyApplication location fields from a successful IP lookup and then hands the response
 * body to the listener. The fields are written first, so the listener can already read them.
 */
package com.gartenor.febore.helper

import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.gartenor.febore.MyApplication
import com.gartenor.febore.data.bean.ModelResponse
import com.lzy.okgo.model.Response

/**
 * Like the listener variant but without an error callback; a failed request never
 * notifies the listener.
 */
class AppHelperGetIpAddClosure3 internal constructor(private val listener: AppHelper.OnGetMineLocationListener) :
    HttpCallBack<ModelResponse.IpAddress>() {
    override fun onSuccess(response: Response<ModelResponse.IpAddress>?) {
        response?.let { res ->
            val address = res.body()
            // A missing body or a non-zero status ends the callback quietly and keeps the previous
            // location values in place.
            if (address == null || address.status != 0) return@let
            val result = address.result
            val location = result.location
            MyApplication.instance.currentLat = location.lat
            MyApplication.instance.currentLon = location.lng
            MyApplication.instance.currentCity = result.ad_info.city
            MyApplication.instance.currentProvince = result.ad_info.province
            listener.onGetSuccess(address)
        }
    }
}
