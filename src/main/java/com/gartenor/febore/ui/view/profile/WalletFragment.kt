/*
 * Shows the user's wallet balances and links to the transaction record, withdrawal and
 * withdrawal-rule screens. loadDataOnce asks WalletViewModel for the wallet, and pull-to-refresh
 * and the load-status retry call it again. The single observer ends any refresh, fills the balance
 * views and keeps the result in currentWallet. The withdraw button acts only once a wallet has
 * loaded, and it passes that wallet to WithdrawFragment as JSON.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse.WalletInit
import com.gartenor.febore.databinding.FragmentWalletBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.WalletViewModel
import com.gartenor.febore.ui.view.container.AgreementFragment

class WalletFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = WalletFragment()
    }

    private val mViewModel: WalletViewModel by lazy {
        InjectorProvider.getWalletFactory().run {
            ViewModelProvider(this@WalletFragment, this).get(WalletViewModel::class.java)
        }
    }

    private var _binding: FragmentWalletBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Last wallet from a successful load. It stays null until then, and while it is null the
     * withdraw click does nothing.
     */
    private var currentWallet: WalletInit? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Also used below as the refresh and retry action, so every reload goes through the same
     * request.
     */
    override fun loadDataOnce() {
        mViewModel.walletInit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.titleView.setOnMenuClickListener {
            startContainerActivity(DealRecordFragment::class.java.canonicalName)
        }
        // Pull-to-refresh and the load-status retry both rerun loadDataOnce.
        mBinding.smartRefreshLayout.setOnRefreshListener { loadDataOnce() }
        setLoadSir(mBinding.smartRefreshLayout) { loadDataOnce() }
    }

    override fun createObserver() {
        if (!mViewModel.walletInitLiveData.hasObservers()) {
            mViewModel.walletInitLiveData.observe(this, Observer { resultState ->
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val it: ApiResponse<WalletInit>? = resultState.getOrNull()
                // A missing response is shown as a network error, not as a server error message.
                if (null == it) {
                    loadService.showNetError()
                } else {
                    if (it.isFailure) {
                        loadService.showError(it.msg)
                        return@Observer
                    }
                    val data: WalletInit? = it.data
                    if (null != data) {
                        currentWallet = data
                        // Both mineMoney and the withdrawable view show withdrawalBalance, and
                        // settlementBalance goes to the not-withdrawable view. The strings are
                        // shown as received, with no formatting.
                        mBinding.mineMoney.text = data.withdrawalBalance
                        mBinding.mineCanWithdrawMoney.text = data.withdrawalBalance
                        mBinding.mineNoCanWithdrawMoney.text = data.settlementBalance
                    } else {
                        // A successful response with no data shows the empty state, and
                        // currentWallet keeps any earlier value.
                        loadService.showEmpty()
                    }
                }
            })
        }
    }

    inner class ProxyClick {
        fun onWithdrawClick() {
            if (null != currentWallet) {
                val bundle = Bundle()
                // The wallet goes to WithdrawFragment serialized as JSON under the key wallet.
                bundle.putString("wallet", JsonHelper.beanToJson(currentWallet))
                startContainerActivity(
                    WithdrawFragment::class.java.canonicalName,
                    bundle
                )
            }
        }

        fun onWithdrawRuleClick() {
            val bundle = Bundle()
            // withdrawalRules is passed to AgreementFragment under the key type.
            bundle.putString("type", "withdrawalRules")
            startContainerActivity(AgreementFragment::class.java.canonicalName, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
