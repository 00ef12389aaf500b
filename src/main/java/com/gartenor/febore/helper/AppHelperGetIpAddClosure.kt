package com.gartenor.febore.helper

import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.gartenor.febore.MyApplication
import com.gartenor.febore.data.bean.ModelResponse
import com.lzy.okgo.model.Response

/**
 * Copies the IP lookup result into the application-wide location fields; unlike the other variants
 * it has no listener. A failed lookup (non-zero status) leaves the fields untouched.
 */
class AppHelperGetIpAddClosure internal constructor() : HttpCallBack<ModelResponse.IpAddress>() {
    override fun onSuccess(response: Response<ModelResponse.IpAddress>?) {
        // A null response leaves the previous location values untouched.
        response?.let { res ->
            val address = res.body() ?: return@let
            if (address.status != 0) return@let
            val result = address.result ?: return@let
            val location = result.location ?: return@let
            MyApplication.instance.currentLat = location.lat
            MyApplication.instance.currentLon = location.lng
            MyApplication.instance.currentCity = result.ad_info.city
            MyApplication.instance.currentProvince = result.ad_info.province
        }
    }
}
