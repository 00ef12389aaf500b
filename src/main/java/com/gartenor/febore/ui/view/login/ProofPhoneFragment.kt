/*
 * Drives a phone-verification screen: it reads a title, phone number and flow type from the
 * fragment arguments, shows the number in full, masked or as an empty input, validates clicks and
 * asks ProofPhoneViewModel to send or check an SMS code. Results return through three LiveData
 * streams observed in createObserver, which dismiss the loading view and either show a toast or
 * open the next screen chosen by type. A main-looper Handler runs the resend countdown, keeping
 * the remaining seconds in the view model and redrawing the send button on each tick.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentProofPhoneBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.login.ProofPhoneViewModel
import com.gartenor.febore.ui.view.profile.UpdatePhoneFragment

class ProofPhoneFragment : BaseFragment() {

    private var _binding: FragmentProofPhoneBinding? = null

    private val mViewModel: ProofPhoneViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getProofPhoneFactory()).get(
            ProofPhoneViewModel::class.java
        )
    }

    /**
     * A missing argument yields the text "null" here, because toString on a null String? returns
     * that word rather than an empty string.
     */
    private val title by lazy { arguments?.getString("title").toString() }

    /**
     * Only an 11-character value is treated as a known number in initView, so a missing argument
     * ("null", four characters) never pre-fills the field.
     */
    private val phone by lazy { arguments?.getString("phone").toString() }

    /**
     * Picks the initView branch, the request made by onProofPhoneClick and the next screen; a
     * value outside the matched strings falls into default branches or does nothing.
     */
    private val type by lazy { arguments?.getString("type").toString() }

    // Counts down the resend delay of the verification code once per second
    private val loginHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only message 1 is handled; each handled message is one tick of the countdown.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Clamps the stored value into 0..60 before the decrement, so an out-of-range
                // value cannot produce a countdown longer than 60 seconds.
                if (mViewModel.currentDownTime > 60) {
                    mViewModel.currentDownTime = 60
                }
                if (mViewModel.currentDownTime < 0) {
                    mViewModel.currentDownTime = 0
                }
                mViewModel.currentDownTime.apply {
                    mViewModel.currentDownTime = this - 1
                }

                // Example: a first tick with 60 stored gives 59 and shows "59秒后重试"; a tick
                // starting at 1 gives 0 and falls to the else branch.
                if (mViewModel.currentDownTime > 0) {
                    mBinding.proofPhoneGetVerCode.text =
                        mViewModel.currentDownTime.toString() + "秒后重试"
                    mBinding.proofPhoneGetVerCode.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.textColorGray
                        )
                    )
                    mBinding.proofPhoneGetVerCode.isEnabled = false
                    // Reschedules the next tick one second later; the chain stops only when the
                    // value reaches zero or the messages are removed.
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    // Resets to 60 so the next successful send starts a full countdown, and
                    // re-enables the button.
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

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val mBinding: FragmentProofPhoneBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProofPhoneBinding.inflate(inflater, container, false)
        val root: View = mBinding.root
        return initLoadingView(root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Removing pending ticks stops the countdown from calling handleMessage, which reads
        // mBinding, after the binding is cleared.
        loginHandler.removeMessages(1)
        loginHandler.removeCallbacksAndMessages(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel

        mBinding.titleView.setTitleContent(title)

        when (type) {
            "updatePassword" -> {
                // This branch has no else, so an invalid number leaves the layout's default
                // visibility and an unset loginPhone.
                if (StringHelper.isNotEmpty(phone) && phone.length == 11) {
                    mViewModel.loginPhone.set(phone)

                    mBinding.editPhone.setText(phone)
                    mBinding.editPhone.setVisible()
                    mBinding.editPhoneGroup.setGone()
                }
            }
            else -> {
                if (StringHelper.isNotEmpty(phone) && phone.length == 11) {
                    mViewModel.loginPhone.set(phone)

                    // The view model keeps the full number while the field shows a masked one,
                    // e.g. "13812345678" is shown as "138****5678".
                    mBinding.editPhone.setText(phone.substring(0, 3) + "****" + phone.substring(
                        phone.length - 4,
                        phone.length
                    ))
                    mBinding.editPhone.setVisible()
                    mBinding.editPhoneGroup.setGone()
                } else {
                    // Without a usable number the fixed label is hidden and the editable group is
                    // shown so the user can type one.
                    mViewModel.loginPhone.set("")

                    mBinding.editPhone.setText("")
                    mBinding.editPhone.setGone()
                    mBinding.editPhoneGroup.setVisible()
                }
            }
        }
    }

    override fun createObserver() {
        // The hasObservers checks stop repeated calls to createObserver from attaching a second
        // observer that would react twice to one result.
        if (mViewModel.sendCodeLiveData.hasObservers().not()) {
            mViewModel.sendCodeLiveData.observe(this) {
                dismissLoadingView()
                val response = it.getOrNull()
                if (response == null || response.isFailure) {
                    showWarnToast("发送失败")
                } else {
                    showSuccessToast("发送成功")

                    // A successful send starts the countdown immediately rather than after one
                    // second.
                    loginHandler.sendEmptyMessage(1)
                }
            }
        }

        if (mViewModel.proofPhoneLiveData.hasObservers().not()) {
            mViewModel.proofPhoneLiveData.observe(this) {
                dismissLoadingView()
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast("验证失败")
                } else if (response.isFailure) {
                    // A failure carrying code 301 is handled the same way as success: open
                    // UpdatePwdFragment with the phone and type and finish this activity.
                    if (response.code == 301) {
                        val bundle = Bundle()
                        bundle.putString("phone", mViewModel.loginPhone.get())
                        bundle.putString("type", type)
                        startContainerActivity(
                            UpdatePwdFragment::class.java.canonicalName,
                            bundle
                        )
                        mActivity.finish()
                    } else {
                        showWarnToast(response.msg)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("phone", mViewModel.loginPhone.get())
                    bundle.putString("type", type)
                    startContainerActivity(
                        UpdatePwdFragment::class.java.canonicalName,
                        bundle
                    )
                    mActivity.finish()
                }
            }
        }

        if (mViewModel.passCodeLiveData.hasObservers().not()) {
            mViewModel.passCodeLiveData.observe(this) {
                dismissLoadingView()
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                } else if (response.isFailure) {
                    showWarnToast(response.msg)
                } else {
                    // Unlike proofPhoneLiveData, this path does not finish the activity, and any
                    // type other than these two shows nothing after success.
                    when (type) {
                        "updatePhone" -> {
                            startContainerActivity(UpdatePhoneFragment::class.java.canonicalName)
                        }
                        "updatePayPassword" -> {
                            val bundle = Bundle()
                            bundle.putString("phone", mViewModel.loginPhone.get())
                            bundle.putString("type", type)
                            startContainerActivity(
                                UpdatePwdFragment::class.java.canonicalName,
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    inner class ProxyClick {
        fun onProofPhoneClick() {
            when {
                // Checks run in order (empty, length, leading "1", code), so only the first
                // failing check shows a toast.
                mViewModel.loginPhone.get().isEmpty() -> {
                    showWarnToast("请填写手机号")
                }
                mViewModel.loginPhone.get().length != 11 -> {
                    showWarnToast("请检查手机号")
                }
                mViewModel.loginPhone.get().startsWith("1").not() -> {
                    showWarnToast("手机号错误")
                }
                mViewModel.loginCode.get().isEmpty() -> {
                    showWarnToast("请填写验证码")
                }
                else -> {
                    when (type) {
                        "updatePassword" -> {
                            showLoadingView()
                            mViewModel.proofPhone()
                        }
                        "updatePhone" -> {
                            // Unlike updatePassword, these two types send passCode without showing
                            // the loading view, although the observer still calls
                            // dismissLoadingView.
                            mViewModel.passCode()
                        }
                        "updatePayPassword" -> {
                            mViewModel.passCode()
                        }
                    }
                }
            }
        }

        fun onSendCodeClick() {
            when {
                mViewModel.loginPhone.get().isEmpty() -> {
                    showWarnToast("请填写手机号")
                }
                mViewModel.loginPhone.get().length != 11 -> {
                    showWarnToast("请检查手机号")
                }
                mViewModel.loginPhone.get().startsWith("1").not() -> {
                    showWarnToast("手机号错误")
                }
                else -> {
                    showLoadingView()
                    // Sends the full stored number, not the masked text shown in editPhone.
                    mViewModel.onSendCode(mViewModel.loginPhone.get())
                }
            }
        }

        fun onClearClick() {
            // Only the view model value is reset; the visibility of editPhone and editPhoneGroup
            // is not changed here.
            mViewModel.loginPhone.set("")
        }
    }
}
