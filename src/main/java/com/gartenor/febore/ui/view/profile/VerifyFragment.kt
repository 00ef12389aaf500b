/*
 * Runs the account-deletion screen: it sends a verification code to the signed-in user's phone,
 * runs a resend countdown, checks whether the account may be deleted and then deletes it. Clicks
 * from the bound layout go through ProxyClick to LogoutAccountViewModel. Each request's result
 * comes back through one of three LiveData observers, and every one of them shows a toast on a
 * null or failed response. A successful code request starts the countdown handler, and a
 * successful check shows DestroyHintDialog. The deletion request itself is sent only when an event
 * of type submit_destroy_account arrives, and on success the session state and caches are cleared
 * and the app restarts at the login screen.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.databinding.FragmentVerifyBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.LogoutAccountViewModel
import com.gartenor.febore.ui.view.login.LoginActivity

class VerifyFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = VerifyFragment()
    }

    /**
     * Created on first use with the injector's factory and scoped to this fragment, so the
     * countdown value lives in the ViewModel rather than in the fragment.
     */
    private val mViewModel: LogoutAccountViewModel by lazy {
        InjectorProvider.getLogoutAccountFactory().run {
            ViewModelProvider(this@VerifyFragment, this).get(LogoutAccountViewModel::class.java)
        }
    }

    // Ticks the resend-code countdown once per second
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Clamp the stored value into 0..60 before stepping, so an out-of-range value
                // still gives a countdown of at most 59 shown seconds.
                if (mViewModel.currentDownTime > 60) {
                    mViewModel.currentDownTime = 60
                }
                if (mViewModel.currentDownTime < 0) {
                    mViewModel.currentDownTime = 0
                }
                // Decrement first, then decide. From 60 the first tick shows 59 and schedules the
                // next tick in 1000 ms; when the value is 1, the next tick drops it to 0 and takes
                // the else branch.
                mViewModel.currentDownTime--
                if (mViewModel.currentDownTime > 0) {
                    mBinding.getVerifyCode.text = (mViewModel.currentDownTime.toString() + "秒后重试")
                    mBinding.getVerifyCode.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.textColorGray
                        )
                    )
                    mBinding.getVerifyCode.isEnabled = false
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    // Reset to 60 so the next successful code request starts a full countdown, and
                    // re-enable the button so a new code can be requested.
                    mViewModel.currentDownTime = 60
                    mBinding.getVerifyCode.text = "发送验证码"
                    mBinding.getVerifyCode.setTextColor(
                        ContextCompat.getColor(
                            mActivity, R.color.textColorBlue
                        )
                    )
                    mBinding.getVerifyCode.isEnabled = true
                }
            }

        }
    }

    private var _binding: FragmentVerifyBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; reading it after
     * _binding is cleared throws.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel

        // Prefill the phone from the shared user info; if no user info is loaded, logoutPhone is
        // not set here.
        appViewModel.userInfo.value?.let {
            mViewModel.logoutPhone.set(it.phone)
        }
    }

    override fun createObserver() {
        // The hasObservers guard keeps a repeated createObserver call from registering a second
        // observer, which would handle each result twice.
        if (!mViewModel.sendCodeLiveData.hasObservers()) {
            mViewModel.sendCodeLiveData.observe(this, Observer { resultState ->
                val response: ApiResponse<Any>? = resultState.getOrNull()
                if (null == response) {
                    showWarnToast(R.string.net_error)
                    return@Observer
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@Observer
                }
                // Message 1 starts the countdown at once; after that the handler re-posts itself
                // every second until the value reaches 0.
                mHandler.sendEmptyMessage(1)
            })
        }

        if (!mViewModel.checkLogoutLiveData.hasObservers()) {
            mViewModel.checkLogoutLiveData.observe(this, Observer { resultState ->
                val response: ApiResponse<Any>? = resultState.getOrNull()
                if (null == response) {
                    showWarnToast(R.string.net_error)
                    return@Observer
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@Observer
                }
                // showNow adds the dialog synchronously under the tag DestroyHintDialog.
                DestroyHintDialog.newInstance().showNow(
                    mActivity.supportFragmentManager,
                    "DestroyHintDialog"
                )
            })
        }

        if (!mViewModel.logoutLiveData.hasObservers()) {
            mViewModel.logoutLiveData.observe(this, Observer { resultState ->
                val response: ApiResponse<Any>? = resultState.getOrNull()
                if (null == response) {
                    showWarnToast(R.string.net_error)
                    return@Observer
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@Observer
                }
                // Tear down in order: IM logout, reset the shared session fields, clear the caches
                // and stored user, and notify other screens with app_destroy_account. Then open
                // login and finish the host activity, so Back cannot return here.
                TUIHelper.logoutIm()

                appViewModel.run {
                    userInfo.value = null
                    phone.value = ""
                    token.value = ""
                    userId.value = ""
                }
                CacheHelper.clearAllCache(mActivity)
                CacheHelper.setUser(null)
                EventBusHelper.postOk("app_destroy_account")
                startActivity(LoginActivity::class.java)
                mActivity.finish()
            })
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // Only submit_destroy_account triggers the deletion request; every other event type is
        // ignored.
        if (message.type == "submit_destroy_account") {
            mViewModel.logout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Drop pending countdown ticks, because handleMessage writes to mBinding, which is null
        // from this point on.
        mHandler.removeMessages(1)
        mHandler.removeCallbacksAndMessages(null)
    }

    inner class ProxyClick {
        fun onGetCodeClick() {
            mViewModel.onSendCode(mViewModel.logoutPhone.get())
        }

        fun onDestroyClick() {
            mViewModel.checkLogout()
        }
    }

}
