package com.gartenor.febore.ui.view.manager

import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIAddListenerHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.view.MainActivity

/**
 * After the account-switch login succeeds, rewrites the cached current user and restarts
 * MainActivity; a failed login dismisses the loading dialog and tells the user.
 */
class MoreAccountFragmentCreateObserverClosure2x1(private val userInfo: ModelResponse.UserInfo, private val fragment: MoreAccountFragment) : LoginListener {
    override fun onLoginSuccess() {
        CacheHelper.setCurrentUid(userInfo.userId)//用户uid
        CacheHelper.setUser(userInfo)//用户缓存
        getAppViewModel().userInfo.value = userInfo
        // Listeners registered for the previous account are dropped before the new user's info is
        // pushed.
        TUIAddListenerHelper.removeAllListener()
        TUIUserHelper.updateMineUserInfo()

        EventBusHelper.postOk("switch_login_user")
        fragment.loadingDialog?.dismissDialog()
        //销毁当前页面，然后重新加载主页MainActivity
        fragment.mActivity.finish()
        fragment.startActivity(MainActivity::class.java)
    }

    override fun onLoginError() {
        fragment.loadingDialog?.dismissDialog()
        fragment.showWarnToast("登录失败，请重试")
    }
}
