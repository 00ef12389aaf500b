/*
 * Shows the user's withdrawable wallet balance and bound Alipay and WeChat accounts, and lets them
 * pick a withdrawal method and submit an amount. loadDataOnce requests the wallet data, and its
 * observer fills the views and copies the bound account details into the view model fields. The
 * ProxyClick handlers read those fields, together with withdrawType and currentWallet, to validate
 * and send a withdrawal. WeChat binding runs through two event messages: a login code is exchanged
 * for an openid, and that openid is then bound through the view model.
 */
package com.gartenor.febore.ui.view.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.WechatUserInfo
import com.gartenor.febore.databinding.FragmentWithdrawBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.helper.WechatLoginUtils
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.BindWithdrawAccountViewModel
import com.orhanobut.logger.Logger

class WithdrawFragment : BaseFragment() {

    private var _binding: FragmentWithdrawBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read after the
     * view has been destroyed.
     */
    private val mBinding get() = _binding!!

    /**
     * Created on first use with the injector factory and scoped to this fragment, so its
     * observable fields persist across refreshes.
     */
    private val mViewModel: BindWithdrawAccountViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getBindWithdrawAccountFactory()
        )[BindWithdrawAccountViewModel::class.java]
    }

    /**
     * Stays null until a wallet load succeeds with data; onWithdrawAllClick does nothing while it
     * is null.
     */
    private var currentWallet: ModelResponse.WalletInit? = null
    /**
     * 0 means no method has been chosen yet; onWithdrawSubmitClick treats 1 as Alipay, 2 as
     * WeChat, and any other value as unchosen.
     */
    private var withdrawType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWithdrawBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The loading state is shown before the request; pull-to-refresh and the load-sir retry
        // both come back through here.
        loadService.showLoading()
        mViewModel.walletInit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.smartRefreshLayout.setOnRefreshListener {
            loadDataOnce()
        }
        setLoadSir(mBinding.smartRefreshLayout) {
            loadDataOnce()
        }
    }

    /**
     * The hasObservers guards keep each LiveData from getting a second observer when this runs
     * again for the same view model.
     */
    override fun createObserver() {
        // 绑定微信结果
        if (!mViewModel.getBindWechatLiveData().hasObservers()) {
            mViewModel.getBindWechatLiveData().observe(this) {
                // A null result from getOrNull is treated as a network error, and a non-null
                // failure shows the server message.
                val r = it.getOrNull()
                if (r == null) {
                    showWarnToast(R.string.net_error)
                } else if (r.isFailure) {
                    showWarnToast(r.msg)
                } else {
                    showSuccessToast("绑定成功")
                }
            }
        }
        // 钱包初始化结果
        if (!mViewModel.getWalletInitLiveData().hasObservers()) {
            mViewModel.getWalletInitLiveData().observe(this) {
                // Both refresh indicators stop and the success state is shown first, so the
                // branches below can then switch to the error, net-error or empty state.
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val r = it.getOrNull()
                if (r == null) {
                    loadService.showNetError()
                } else if (r.isFailure) {
                    loadService.showError(r.msg)
                } else {
                    if (r.data == null) {
                        loadService.showEmpty()
                    } else {
                        // Stored so that withdraw-all can reuse the balance without a new request.
                        currentWallet = r.data
                        // 可提现余额
                        mBinding.withdrawMoney.text = "${r.data!!.withdrawalBalance} 元"
                        // 已绑定的提现账号
                        val withdrawAlipayAccount = r.data!!.alipayNum
                        val withdrawWechatAccount = r.data!!.wechatNum
                        // 展示支付宝账号
                        if (StringHelper.isNotEmpty(withdrawAlipayAccount))  {
                            mBinding.alipayAuth.text = "$withdrawAlipayAccount(点击更换)"
                            // Copying the account into the view model lets the Alipay submit check
                            // pass without another fetch.
                            mViewModel.alipayUserNumber.set(withdrawAlipayAccount)
                            mViewModel.alipayUserRealName.set(r.data!!.alipayName)
                        } else {
                            mBinding.alipayAuth.text = "点击绑定"
                        }
                        // 展示微信号
                        if (StringHelper.isNotEmpty(withdrawWechatAccount))  {
                            // The label shows the WeChat nickname, while the view model keeps the
                            // account value from wechatNum as the openid used for withdrawal.
                            mBinding.wechatAuth.text = "${r.data!!.wechatName}(点击更换)"
                            mViewModel.wechatOpenId.set(withdrawWechatAccount)
                        } else {
                            mBinding.wechatAuth.text = "点击绑定"
                        }
                    }
                }
            }
        }
        // 提现到微信
        if (!mViewModel.getWechatWithdrawalLiveData().hasObservers()) {
            // Only failures are reported here; a successful WeChat withdrawal produces no feedback
            // in this observer.
            mViewModel.getWechatWithdrawalLiveData().observe(this) {
                val r = it.getOrNull()
                if (r == null) {
                    showWarnToast(R.string.net_error)
                } else if (r.isFailure) {
                    showWarnToast(r.msg)
                }
            }
        }
        // 提现结果
        if (!mViewModel.getWithdrawalLiveData().hasObservers()) {
            mViewModel.getWithdrawalLiveData().observe(this) {
                val r = it.getOrNull()
                if (r == null) {
                    showWarnToast(R.string.net_error)
                } else if (r.isFailure) {
                    showWarnToast(r.msg)
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // The first branch exchanges the login code for user info. The tag it passes matches the
        // second branch, which binds the returned openid.
        when (message.type) {
            "wechat_login_code" -> {
                WechatLoginUtils.getOpenId(
                    mActivity as Activity,
                    message.stringMsg,
                    "WECHAT_LOGIN_OPENID"
                )
            }
            "WECHAT_LOGIN_OPENID" -> {
                val wechatUserInfo = message.bundleMsg.getSerializable("wechatUserInfo") as WechatUserInfo
                Logger.json(JsonHelper.beanToJson(wechatUserInfo))
                val openId = wechatUserInfo.openid
                // An empty openid is ignored, so no bind request is sent and no feedback is shown.
                if (StringHelper.isNotEmpty(openId)) {
                    mViewModel.wechatOpenId.set(openId)
                    mViewModel.wechatName.set(wechatUserInfo.nickname)
                    mViewModel.bindWechat()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    inner class ProxyClick {
        /**
         * 点击绑定支付宝
         */
        fun onBindAlipayClick() {
            startContainerActivity(BindWithdrawAccountFragment::class.java.canonicalName)
        }

        /**
         * 点击绑定微信
         */
        fun onBindWechatClick() {
            WechatLoginUtils.login(mActivity as Activity)
        }

        /**
         * 点击选择提现方式
         */
        fun onCheckWayClick(type: Int) {
            // Only type 1 selects the Alipay icon; any other value selects the WeChat icon, but
            // the raw value is still stored in withdrawType.
            if (type == 1) {
                mBinding.selectAlipayType.setImageResource(R.mipmap.icon_login_check)
                mBinding.selectWechatType.setImageResource(R.mipmap.icon_login_un_check)
            } else {
                mBinding.selectAlipayType.setImageResource(R.mipmap.icon_login_un_check)
                mBinding.selectWechatType.setImageResource(R.mipmap.icon_login_check)
            }
            withdrawType = type
        }

        /**
         * 点击立即提现
         */
        fun onWithdrawSubmitClick() {
            when (withdrawType) {
                1 -> {
                    // Both the real name and the account number must be non-empty. Otherwise the
                    // user is warned and sent to the binding page.
                    if (!StringHelper.isEmpty(mViewModel.alipayUserRealName.get()) && !StringHelper.isEmpty(mViewModel.alipayUserNumber.get())) {
                        val myAppViewModel = appViewModel
                        val userInfo = myAppViewModel.userInfo.value
                        // With no cached user info, nothing happens. A user with authenState other
                        // than 1 is sent to authentication instead of withdrawing.
                        if (userInfo != null) {
                            if (userInfo.authenState == 1) {
                                // The amount is passed as the input's string price, before the
                                // name and the account number.
                                mViewModel.withdrawal(
                                    mBinding.inputWithdrawMoney.getStringPrice(),
                                    mViewModel.alipayUserRealName.get(),
                                    mViewModel.alipayUserNumber.get()
                                )
                            } else {
                                startContainerActivity(AuthenticationFragment::class.java.canonicalName)
                            }
                        }
                    } else {
                        showWarnToast("请先绑定支付宝后提现")
                        startContainerActivity(BindWithdrawAccountFragment::class.java.canonicalName)
                    }
                }
                2 -> {
                    if (StringHelper.isNotEmpty(mViewModel.wechatOpenId.get())) {
                        val myAppViewModel = appViewModel
                        val userInfo = myAppViewModel.userInfo.value
                        if (userInfo != null) {
                            if (userInfo.authenState == 1) {
                                // Argument order differs from the Alipay call: the openid comes
                                // first and the amount second.
                                mViewModel.wechatWithdrawal(
                                    mViewModel.wechatOpenId.get(),
                                    mBinding.inputWithdrawMoney.getStringPrice()
                                )
                            } else {
                                startContainerActivity(AuthenticationFragment::class.java.canonicalName)
                            }
                        }
                    } else {
                        showWarnToast("请先绑定微信后提现")
                        // An unbound user is sent straight into WeChat login, which leads back
                        // through eventMessageOk to bindWechat.
                        WechatLoginUtils.login(mActivity as Activity)
                    }
                }
                else -> {
                    showWarnToast("请选提现方式")
                }
            }


        }

        /**
         * 点击提现全额
         */
        fun onWithdrawAllClick() {
            if (currentWallet != null) {
                // Fills the input with the full balance from the last successful load, for example
                // 12.5 when withdrawalBalance is 12.5.
                mBinding.inputWithdrawMoney.setPrice(currentWallet!!.withdrawalBalance)
            }
        }
    }
}
