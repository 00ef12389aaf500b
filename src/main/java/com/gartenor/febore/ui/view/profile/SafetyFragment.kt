/*
 * Shows the account-security screen: the masked phone number, whether the login and pay passwords
 * are set, and entries that open the verification flow for changing the phone or either password.
 * initView binds ProxyClick to the layout and fills the labels through initRefreshView, which
 * reads appViewModel's phone and userInfo. A "refresh_login" event repeats that fill after a
 * delay, so the labels follow changes made in the opened screens. Each edit entry passes a title,
 * the current phone and a type string to ProofPhoneFragment through the container activity.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentSafetyBinding
import com.gartenor.febore.ui.view.login.ProofPhoneFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SafetyFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SafetyFragment()
    }

    private var _binding: FragmentSafetyBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSafetyBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.click = ProxyClick()

        initRefreshView()
    }

    private fun initRefreshView() {
        val phone = appViewModel.phone.value
        // The phone is masked only when it is exactly 11 characters: "12345678901" becomes
        // "123****8901"; any other non-empty length leaves the right text as the layout set it.
        if (StringHelper.isNotEmpty(phone)) {
            if (phone!!.length == 11) {
                mBinding.itemLayoutPhone.setItemRightText(
                    "${phone.substring(0, 3)}****${
                        phone.substring(
                            phone.length - 4,
                            phone.length
                        )
                    }"
                )
            }
        }
        // With no userInfo both password labels keep their layout text.
        val userInfo = appViewModel.userInfo.value
        if (userInfo != null) {
            // The password field acts as a flag: only the string "1" counts as set, and null,
            // empty or any other value shows the not-set label; the pay password below follows the
            // same rule.
            if (StringHelper.isNotEmpty(userInfo.passWord) && userInfo.passWord == "1") {
                mBinding.itemLayoutLoginPwd.setItemRightText("修改密码")
            } else {
                mBinding.itemLayoutLoginPwd.setItemRightText("未设置")
            }
            if (StringHelper.isNotEmpty(userInfo.payPassWord) && userInfo.payPassWord == "1") {
                mBinding.itemLayoutPayPwd.setItemRightText("修改密码")
            } else {
                mBinding.itemLayoutPayPwd.setItemRightText("未设置")
            }
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "refresh_login" -> {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed during the 1500 ms wait and initRefreshView is not called
                // on a dead view.
                lifecycleScope.launch {
                    delay(1500)
                    mActivity.runOnUiThread {
                        initRefreshView()
                    }
                }
            }
            else -> {}
        }
    }

    inner class ProxyClick {

        /**
         * The three edit handlers differ only in title and type; each does nothing while userInfo
         * is null, so before the user is loaded the clicks are silently ignored.
         */
        fun onEditPhoneClick() {
            val userInfo = appViewModel.userInfo.value
            if (userInfo != null) {
                val bundle = Bundle()
                bundle.putString("title", "修改手机号")
                bundle.putString("phone", userInfo.phone)
                bundle.putString("type", "updatePhone")
                startContainerActivity(ProofPhoneFragment::class.java.canonicalName, bundle)
            }
        }

        fun onEditLoginPwdClick() {
            val userInfo = appViewModel.userInfo.value
            if (userInfo != null) {
                val bundle = Bundle()
                bundle.putString("title", "修改登录密码")
                bundle.putString("phone", userInfo.phone)
                bundle.putString("type", "updatePassword")
                startContainerActivity(ProofPhoneFragment::class.java.canonicalName, bundle)
            }

        }

        fun onEditPayPwdClick() {
            val userInfo = appViewModel.userInfo.value
            if (userInfo != null) {
                val bundle = Bundle()
                bundle.putString("title", "修改支付密码")
                bundle.putString("phone", userInfo.phone)
                bundle.putString("type", "updatePayPassword")
                startContainerActivity(ProofPhoneFragment::class.java.canonicalName, bundle)
            }

        }

        /**
         * Unlike the edit entries, this opens LogoutHintFragment with no arguments and without
         * checking userInfo.
         */
        fun onDestroyAccountClick() {

            startContainerActivity(LogoutHintFragment::class.java.canonicalName)
        }
    }
}
