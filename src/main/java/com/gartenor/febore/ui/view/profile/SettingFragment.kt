/*
 * Runs the settings screen: it shows notification state, version name and cache size, routes
 * entries to sub-screens, clears the cache, checks for updates and logs out. createObserver
 * registers one observer on apkUpdateLiveData; onUpdateClick asks the view model to fetch upgrade
 * info, and the observer compares the returned code with the installed version code to either show
 * a non-cancelable UpgradeFragment or a toast. Logout clears the shared appViewModel fields,
 * cached user, IM session and posts "logout_app" before moving to LoginActivity and finishing the
 * activity.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.NotificationManagerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSettingBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.MainViewModel
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.login.UpgradeFragment
import com.gartenor.febore.ui.view.point.UpdateAliPayFragment

class SettingFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SettingFragment()
    }

    /**
     * Counts taps on the test item; see onTestClick for its cycle.
     */
    private var clickCount = 0

    private var _binding: FragmentSettingBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Created on first use, scoped to this fragment and built through
     * InjectorProvider.mainFactory.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.mainFactory)[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The notification label reflects the permission state at the time the data is loaded.
     */
    override fun loadDataOnce() {
        val notification = NotificationManagerCompat.from(mActivity)
        val isEnabled = notification.areNotificationsEnabled()
        if (isEnabled) {
            mBinding.settingNotify.setItemRightText("已开启")
        } else {
            mBinding.settingNotify.setItemRightText("点击开启")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.click = ProxyClick()
        mBinding.settingVersion.setItemRightText("V${AppHelper.appVersionName}")
        mBinding.settingCache.setItemRightText(CacheHelper.getTotalCacheSize(mActivity)) //清理缓存
    }



    override fun createObserver() {
        initGetAppUpdate()
    }

    private fun initGetAppUpdate() {
        // The guard stops a second observer being added if createObserver runs again, which would
        // show the upgrade dialog or toast twice for one result.
        if (!mViewModel.apkUpdateLiveData.hasObservers()) {
            mViewModel.apkUpdateLiveData.observe(this) { net: Result<ApiResponse<ModelResponse.UpgradeInfo>> ->
                val r = net.getOrNull()
                // A missing or failed response shows nothing at all, not even a toast.
                if (r != null && !r.isFailure) {
                    val upgradeInfo = r.data
                    upgradeInfo?: return@observe
                    // The server code must parse as an integer; otherwise the user is told the app
                    // is current. Example: installed code 12 with code "13" shows the dialog, with
                    // "12" or "abc" shows the toast.
                    if (StringHelper.isIntNumber(upgradeInfo.code)) {
                        if (AppHelper.appVersionCode < upgradeInfo.code.toLong()) {
                            //需要更新
                            val companion = UpgradeFragment.newInstance(JsonHelper.beanToJson(upgradeInfo))
                            // Not cancelable, so back or an outside tap cannot dismiss the upgrade
                            // prompt; showNow adds it immediately rather than on a later frame.
                            companion.isCancelable = false
                            companion.showNow(mActivity.supportFragmentManager, "UpgradeFragment")
                        } else {
                            showSuccessToast("已经是最新版本了")
                        }
                    } else {
                        showSuccessToast("已经是最新版本了")
                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {

        fun onSafetyClick() {
            startContainerActivity(SafetyFragment::class.java.canonicalName)
        }

        fun onWithdrawClick() {
            startContainerActivity(UpdateAliPayFragment::class.java.canonicalName)
        }

        fun onPrivacyClick() {
            startContainerActivity(PrivacyFragment::class.java.canonicalName)
        }

        /**
         * The size label is set to "0KB" directly instead of recomputing it, and the stored
         * multi-account value is reset to an empty string along with the cache.
         */
        fun onClearCacheClick() {
            CacheHelper.clearAllCache(mActivity)
            CacheHelper.setMoreAccount("")
            mBinding.settingCache.setItemRightText("0KB")
        }

        fun onPermissionClick() {
            startContainerActivity(PermissionFragment::class.java.canonicalName)
        }

        fun onOpenNotifyClick() {
            NotificationManagerHelper.openNotification(mActivity)
        }

        fun onNotifyManagerClick() {
            startContainerActivity(NotifyManagerFragment::class.java.canonicalName)
        }

        fun onUpdateClick() {
            mViewModel.apkUpdate()
        }

        fun onAboutUsClick() {
            startContainerActivity(AboutUsFragment::class.java.canonicalName)
        }

        /**
         * The shared view model is cleared first so observers see no user, then the stored user,
         * cache and IM session, and the event is posted before LoginActivity starts and this
         * activity finishes.
         */
        fun onLogoutClick() {
            appViewModel.userInfo.value = null
            appViewModel.userId.value = ""
            appViewModel.token.value = ""
            appViewModel.phone.value = ""

            CacheHelper.setUser(null)
            CacheHelper.logout(mActivity)
            TUIHelper.logoutIm()
            EventBusHelper.postOk("logout_app")
            startActivity(LoginActivity::class.java)
            mActivity.finish()
        }

        /**
         * The counter cycles over eleven taps: taps 1 to 5 leave the text empty, taps 6 to 10 show
         * it, and tap 11 resets the count to 0, which clears it again.
         */
        fun onTestClick() {
            clickCount++

            if (clickCount > 10) {
                clickCount = 0
            }
            if (clickCount > 5) {
                mBinding.settingTest.text = "vivo"
            } else {
                mBinding.settingTest.text = ""
            }


        }
    }


}
