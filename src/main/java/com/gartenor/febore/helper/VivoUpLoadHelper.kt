package com.gartenor.febore.helper

import com.selsavel.tools.utils.LoggerHelper

/**
 * 新用户激活上报（vivo 广告归因）：the login screens hand it a new user's OAID. vivo's upload needs the
 * advertiser's access token and data source id, which the code does not have, so the activation is written
 * to the log only (README, "Not done").
 */
object VivoUpLoadHelper {

    /**
     * Only logs the OAID under the "vivo" tag; no request is made.
     */
    fun send(oaid: String) {
        LoggerHelper.getLogger("vivo").d("activation oaid:$oaid")
    }
}
