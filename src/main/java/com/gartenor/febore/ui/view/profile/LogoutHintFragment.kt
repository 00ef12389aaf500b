/*
 * Shows the account-deletion notice with the user's masked phone number and, on request, asks
 * LogoutAccountViewModel whether the account can be closed. onLogoutClick opens the shared loading
 * dialog and starts the check. The observer set in createObserver closes that dialog and routes by
 * the three flags returned: to identity verification when all are true, otherwise to the deletion
 * form with the flags passed along.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentLogoutHintBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.LogoutAccountViewModel

class LogoutHintFragment : BaseFragment() {
    private var _binding: FragmentLogoutHintBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Assigned in initView, so onLogoutClick relies on initView having run before any click
     * arrives.
     */
    private lateinit var loadingDialog: LoadingDialog

    private val mViewModel: LogoutAccountViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.logoutAccountFactory)[LogoutAccountViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogoutHintBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        loadingDialog = LoadingDialog.getInstance()

        appViewModel.userInfo.value.run {
            if (this != null) {
                // The phone must have at least 11 characters or substring throws; 12345678901
                // shows as 123 **** 8901 ahead of the notice text.
                mBinding.logoutHintPhone.text =
                    "${phone.substring(0, 3)} **** ${phone.substring(7, 11)}" + "登录的账号申请注销"
            }
        }
    }

    override fun createObserver() {
        if (!mViewModel.logoutSelectLiveData.hasObservers()) {
            // The dialog is closed before any check, so every outcome ends the loading state,
            // including a failed request where getOrNull gives null.
            mViewModel.logoutSelectLiveData.observe(this) { result ->
                val apiResponse = result.getOrNull()
                loadingDialog.dismissDialog()
                if (apiResponse == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (apiResponse.isFailure) {
                    showWarnToast(apiResponse.msg)
                    return@observe
                }
                // A successful response without data returns silently, with no toast and no
                // navigation.
                val data = apiResponse.data ?: return@observe
                val hasBalance = data.balance
                val arrivedBalance = data.settledBalance
                val withdraw = data.groupState
                if (hasBalance && withdraw && arrivedBalance) {
                    //去身份验证页面
                    startContainerActivity(VerifyFragment::class.java.canonicalName)
                } else {
                    // The keys are the response field names, not the local variable names, so the
                    // receiving fragment reads balance, groupState and settledBalance.
                    val bundle = Bundle().apply {
                        putBoolean("balance", hasBalance)
                        putBoolean("groupState", withdraw)
                        putBoolean("settledBalance", arrivedBalance)
                    }
                    //输入注销信息
                    startContainerActivity(
                        DestroyAccountFragment::class.java.canonicalName,
                        bundle
                    )
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        fun onLogoutSignificance() {
            startContainerActivity(LogoutSignificanceHintFragment::class.java.canonicalName)
        }

        fun onLogoutClick() {
            // The dialog is the shared LoadingDialog instance, closed by the observer once a
            // result arrives.
            loadingDialog.showDialog(mActivity, "注销检测中...")
            mViewModel.logoutSelect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): LogoutHintFragment {
            return LogoutHintFragment()
        }
    }
}
