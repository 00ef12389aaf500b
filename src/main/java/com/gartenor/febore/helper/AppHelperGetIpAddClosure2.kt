/*
 * Applies the result of an IP-location lookup by copying latitude, longitude, city and province
 * into the MyApplication singleton before passing the response body to the listener. A non-zero
 * status and a transport error both end in onGetError, so the listener hears back on every path
 * except a null response.
 */
package com.gartenor.febore.helper

import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.gartenor.febore.MyApplication
import com.gartenor.febore.data.bean.ModelResponse
import com.lzy.okgo.model.Response

class AppHelperGetIpAddClosure2 internal constructor(private val listener: AppHelper.OnGetLocationListener) :
    HttpCallBack<ModelResponse.IpAddress>() {
    override fun onSuccess(response: Response<ModelResponse.IpAddress>?) {
        // A null response fires neither listener callback.
        response?.let { res ->
            val address = res.body()
            // A missing body or a non-zero status means the lookup failed
            if (address?.status == 0) {
                val result = address.result
                val location = result.location
                MyApplication.instance.currentLat = location.lat
                MyApplication.instance.currentLon = location.lng
                MyApplication.instance.currentCity = result.ad_info.city
                MyApplication.instance.currentProvince = result.ad_info.province
                listener.onGetSuccess(address)
            } else {
                listener.onGetError()
            }
        }
    }

    override fun onError(response: Response<ModelResponse.IpAddress>?) {
        // The base class handles the error first, and then the listener is told.
        super.onError(response)
        listener.onGetError()
    }
}
