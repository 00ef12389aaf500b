/*
 * Lets the user enter an Alipay account and real name and submit them through
 * BindWithdrawAccountViewModel. The layout binds directly to the view model's observable fields
 * and to ProxyClick. A tap checks the fields and calls bindAlipay, and the result comes back
 * through the LiveData watched in createObserver. On success it posts "bind_alipay_success" on the
 * event bus and closes the host activity.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentBindWithdrawAccountBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel

/**
 * 绑定提现账号
 */
class BindWithdrawAccountFragment : BaseFragment() {

    override fun eventMessageOk(message: EventMessage) {
    }


    inner class ProxyClick {

        fun onBindAlipayClick() {
            // Checks the account before the name, so when both are empty only the account warning
            // shows; bindAlipay runs only when both are non-empty.
            if (StringHelper.isEmpty(mViewModel.alipayUserNumber.get())) {
                showWarnToast("请填写支付宝账号")
            } else if (StringHelper.isEmpty(mViewModel.alipayUserRealName.get())) {
                showWarnToast("请填写支付宝绑定的真实姓名")
            } else {
                mViewModel.bindAlipay()
            }
        }

        fun onClearClick(type: Int) {
            // 1=清空支付宝账号 其他=清空真实姓名
            if (type == 1) {
                mViewModel.alipayUserNumber.set("")
            } else {
                mViewModel.alipayUserRealName.set("")
            }
        }

    }

    private val mViewModel: BindWithdrawAccountViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getBindWithdrawAccountFactory()).get(BindWithdrawAccountViewModel::class.java)
    }

    private var _binding: FragmentBindWithdrawAccountBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBindWithdrawAccountBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
    }

    override fun createObserver() {
        // The guard stops a repeated createObserver call from adding a second observer, which
        // would toast and finish twice.
        if (!mViewModel.getBindAlipayLiveData().hasObservers()) {
            mViewModel.getBindAlipayLiveData().observe(this) {
                // Null here means either a failed Result or a missing body, and both are shown as
                // a network error.
                val apiResponse = it.getOrNull()

                if (apiResponse == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (apiResponse.isFailure) {
                    showWarnToast(apiResponse.msg)
                    return@observe
                }

                showSuccessToast("绑定成功")

                // Posted before finish, so listeners elsewhere learn of the binding while this
                // screen closes.
                EventBusHelper.postOk("bind_alipay_success")

                mActivity.finish()

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
