package com.gartenor.febore.ui.view.login

import com.selsavel.tools.utils.event.EventBusHelper

/**
 * 一键登录授权页适配类（LoginActivity 交给 SecVerify.setAdapterClass）：the page's "其他方式登录" goes to
 * password login, which LoginActivity opens on LOGIN_OTHER_WAY with 2.
 */
class SecVerifyLogin {

    fun onOtherLogin() {
        // The value 2 is what LoginActivity takes as password login.
        EventBusHelper.postIntOk("LOGIN_OTHER_WAY", 2)
    }
}
