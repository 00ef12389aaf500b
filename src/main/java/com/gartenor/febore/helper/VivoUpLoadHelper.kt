package com.gartenor.febore.helper

import com.selsavel.tools.utils.LoggerHelper

/**
 * 新用户激活上报（vivo 广告归因）：the login screens hand it a new user's OAID. The vivo attribution
 * service is outside this build, so the activation is written to the log only.
 */
object VivoUpLoadHelper {

    fun send(oaid: String) {
        LoggerHelper.getLogger("vivo").d("activation oaid:$oaid")
    }
}
