/*
 * Nested data classes that model an IP lookup response: status, message and request id around a
 * result holding the IP, its coordinates and its region down to district and adcode.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

class IpAddress {
    data class IpAddress_2(
        var status: Int,
        var message: String,
        var request_id: String,
        var result: IpAddressInfo
    ) {
        /**
         * Replaces the generated toString; the result still prints through the generated toString
         * of IpAddressInfo, which includes location and region.
         */
        override fun toString(): String {
            return "IpAddress(status=$status, message=$message, request_id=$request_id, result=$result)"
        }
    }

    data class IpAddressInfo(
        var ip: String,
        var location: IpAddressLocationInfo,
        var ad_info: IpAddressDetailInfo
    )

    data class IpAddressLocationInfo(
        var lat: Double,
        var lng: Double
    )

    data class IpAddressDetailInfo(
        var nation: String,
        var province: String,
        var city: String,
        var district: String,
        var adcode: String
    )
}
