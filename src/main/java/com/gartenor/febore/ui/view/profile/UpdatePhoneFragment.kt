/*
 * Lets the user change the account phone number. The user enters a number, requests a verification
 * code, waits out a resend countdown, and then verifies the code. ProxyClick checks the input and
 * calls the view model, and the results come back through three LiveData observers. A successful
 * code check starts updateUserInfo. When that succeeds, the fragment broadcasts "update_user_info"
 * and finishes the activity. The countdown value lives in the view model's currentDownTime and is
 * driven by a main-looper Handler that posts message 1 to itself.
 */
package com.gartenor.febore.ui.view.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentUpdatePhoneBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.login.ProofPhoneViewModel

class UpdatePhoneFragment : BaseFragment() {

    private var _binding: FragmentUpdatePhoneBinding? = null
    private val mBinding get() = _binding!!

    private val mViewModel by lazy {
        ViewModelProvider(
            this, InjectorProvider.getProofPhoneFactory()
        ).get(ProofPhoneViewModel::class.java)
    }

    // Counts down the resend timer once per second
    @SuppressLint("HandlerLeak")
    private val loginHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only message 1 is handled. Each tick schedules the next one a second later until the
        // count reaches zero, so a single sendEmptyMessage(1) runs the whole countdown.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // The count is clamped to 0..60 before the decrement. Starting from 60, the
                    // first tick shows 59 with the button disabled. At 1 it drops to 0, and the
                    // else branch runs instead.
                    if (mViewModel.currentDownTime > 60)
                        mViewModel.currentDownTime = 60
                    if (mViewModel.currentDownTime < 0)
                        mViewModel.currentDownTime = 0
                    mViewModel.currentDownTime--
                    if (mViewModel.currentDownTime > 0) {
                        mBinding.proofPhoneGetVerCode.text =
                            (mViewModel.currentDownTime.toString() + "秒后重试")
                        mBinding.proofPhoneGetVerCode.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.textColorGray
                            )
                        )
                        mBinding.proofPhoneGetVerCode.isEnabled = false
                        sendEmptyMessageDelayed(1, 1000)
                    } else {
                        // Resetting to 60 means the next send starts a full countdown, and the
                        // button is enabled again.
                        mViewModel.currentDownTime = 60
                        mBinding.proofPhoneGetVerCode.text = "发送验证码"
                        mBinding.proofPhoneGetVerCode.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.textColorBlue
                            )
                        )
                        mBinding.proofPhoneGetVerCode.isEnabled = true
                    }
                }
            }


        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUpdatePhoneBinding.inflate(inflater, container, false)
        // The root is wrapped by the base class's initLoadingView. The send-code observer later
        // calls dismissLoadingView.
        return initLoadingView(mBinding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
    }

    override fun createObserver() {
        // The observers use the fragment itself as lifecycle owner, so they survive view
        // recreation. The hasObservers guard stops a second registration that would make each
        // result fire twice.
        if (!mViewModel.passCodeLiveData.hasObservers()) {
            mViewModel.passCodeLiveData.observe(this) {
                // A null from getOrNull means the Result carries an exception and shows a network
                // error. Otherwise the response's isFailure picks between the server message and
                // the next step.
                it.getOrNull()?.let { result ->
                    if (result.isFailure) {
                        showWarnToast(result.msg)
                    } else {
                        mViewModel.updateUserInfo()
                    }
                } ?: let {
                    showWarnToast(R.string.net_error)
                }
            }
        }

        if (!mViewModel.updateUserInfoLiveData.hasObservers()) {
            mViewModel.updateUserInfoLiveData.observe(this) {
                it.getOrNull()?.let { result ->
                    if (result.isFailure) {
                        showWarnToast(result.msg)
                    } else {
                        showSuccessToast("更新成功")
                        EventBusHelper.postOk("update_user_info")
                        mActivity.finish()
                    }
                } ?: let {
                    showWarnToast(R.string.net_error)
                }
            }
        }

        if (!mViewModel.sendCodeLiveData.hasObservers()) {
            mViewModel.sendCodeLiveData.observe(this) {
                // The loading view is dismissed before branching, so it hides on success and on
                // failure.
                dismissLoadingView()
                it.getOrNull()?.let { result ->
                    if (result.isFailure) {
                        showWarnToast("发送失败")
                    } else {
                        showSuccessToast("发送成功")
                        // This starts the resend countdown only after the code was actually sent.
                        loginHandler.sendEmptyMessage(1)
                    }
                } ?: let {
                    showWarnToast("发送失败")
                }
            }
        }
    }

    inner class ProxyClick {
        fun onClearClick() {
            mViewModel.loginPhone.set("")
        }

        fun onSendCodeClick() {
            // The checks run in order: empty, not 11 characters, not starting with "1". For
            // example, an 11-character number starting with "2" passes the first two checks and
            // fails the third.
            if (mViewModel.loginPhone.get().length == 0) {
                showWarnToast("请填写手机号")
            } else if (mViewModel.loginPhone.get().length != 11) {
                showWarnToast("请检查手机号")
            } else if (!mViewModel.loginPhone.get().startsWith("1")) {
                showWarnToast("手机号错误")
            } else {
                mViewModel.onSendCode(mViewModel.loginPhone.get())
            }
        }

        fun onProofPhoneClick() {
            if (mViewModel.loginPhone.get().length == 0) {
                showWarnToast("请填写手机号")
            } else if (mViewModel.loginPhone.get().length != 11) {
                showWarnToast("请检查手机号")
            } else if (!mViewModel.loginPhone.get().startsWith("1")) {
                showWarnToast("手机号错误")
            } else if (mViewModel.loginCode.get().length == 0) {
                showWarnToast("请填写验证码")
            } else {
                mViewModel.passCode()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Pending ticks are removed because a tick after this point would read mBinding while
        // _binding is null and throw. removeCallbacksAndMessages(null) also clears any other
        // queued work.
        loginHandler.removeMessages(1)
        loginHandler.removeCallbacksAndMessages(null)
    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
