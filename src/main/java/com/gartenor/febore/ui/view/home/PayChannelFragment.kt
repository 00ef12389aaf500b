/*
 * Shows the price options for creating a paid channel and submits the order with the chosen price
 * and payment method. loadDataOnce asks the view model for the price list. The payInitLiveData
 * observer fills mViewModel.list, preselects the first entry and fills in the header texts.
 * Tapping an item replaces the shared price and priceId fields. ProxyClick.onPayChannelClick sends
 * them with the channel arguments through groupPay, and the groupPayLiveData observer hands any
 * Alipay details to initAliPay. aliPayHandler turns an Alipay result message into an event-bus
 * success or error post.
 */
package com.gartenor.febore.ui.view.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.channel.PayChannelAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelParams.PaySuperGroup
import com.gartenor.febore.data.bean.ModelResponse.AlipayInfo
import com.gartenor.febore.data.bean.ModelResponse.PayChannel
import com.gartenor.febore.data.bean.ModelResponse.PriceListVo
import com.gartenor.febore.data.entity.PayResult
import com.gartenor.febore.databinding.FragmentPayChannelBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.channel.PayChannelViewModel

class PayChannelFragment : BaseFragment() {

    /**
     * Scoped to this fragment through the injected factory, so the list and payType kept in the
     * view model outlive a configuration change.
     */
    private val mViewModel: PayChannelViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.payChannelFactory
        )[PayChannelViewModel::class.java]
    }

    private var _binding: FragmentPayChannelBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val mBinding get() = _binding!!

    private val mAdapter: PayChannelAdapter by lazy {
        // The adapter wraps the same list object the view model owns, so the load observer only
        // appends to mViewModel.list and then notifies the adapter.
        PayChannelAdapter(mViewModel.list)
    }

    /**
     * Each argument is read once, on first use; a missing key makes getString return null, and
     * toString() turns that into the text "null", not an empty string.
     */
    private val channelAvatar: String by lazy { arguments?.getString("channelAvatar").toString() }
    private val channelName: String by lazy { arguments?.getString("channelName").toString() }
    private val channelSign: String by lazy { arguments?.getString("channelSign").toString() }
    private val channelTakeType: String by lazy { arguments?.getString("channelTakeType").toString() }
    private val channelCheckType: String by lazy { arguments?.getString("channelCheckType").toString() }
    private val channelNumTypeId: String by lazy { arguments?.getString("channelNumTypeId").toString() }
    /**
     * requireArguments throws IllegalStateException when the fragment has no bundle; an absent key
     * falls back to 1000.
     */
    private val channelNum: Int by lazy { requireArguments().getInt("channelNum", 1000) }
    private val channelPrice: String by lazy { arguments?.getString("channelPrice").toString() }
    private val isSameTime: String by lazy { arguments?.getString("isSameTime").toString() }
    private val time: String by lazy { arguments?.getString("time").toString() }
    private val endTime: String by lazy { arguments?.getString("endTime").toString() }


    /**
     * Together with priceId, this holds the current selection. Both stay empty until the price
     * list loads, then hold the first entry or the last tapped one.
     */
    private var price: String = ""

    private var priceId = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayChannelBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        mViewModel.getPayInit(channelNumTypeId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mClick = ProxyClick()
        mBinding.click = mClick
        // The first matching threshold picks the background: the default 1000 gives
        // icon_channel_1, 300000 gives icon_channel_2, 800000 gives icon_channel_3.
        if (channelNum < 100000) {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_1)
        } else if (channelNum < 500000) {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_2)
        } else if (channelNum < 1000000) {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_3)
        } else if (channelNum < 5000000) {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_4)
        } else if (channelNum >= 5000000) {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_5)
        } else {
            mBinding.payChannelBg.setImageResource(R.mipmap.icon_channel_1)
        }
        mBinding.recyclerView.init(
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false), mAdapter
        )
        // A tap updates the shown price and expiry and stores the item's price and id for the next
        // submit.
        mAdapter.setOnItemClickListener(object : PayChannelAdapter.OnItemClickListener {
            override fun setOnItemClick(item: PriceListVo) {
                mBinding.payChannelMoney.text = item.price
                mBinding.payChannelTime.text = "预计：" + item.expiryDate + "到期"
                price = item.price
                priceId = item.id
            }
        })
        // The lambda re-runs loadDataOnce, so this load state can request the price list again.
        setLoadSir(mBinding.smartRefreshLayout) { loadDataOnce() }
    }

    override fun createObserver() {
        // The hasObservers checks stop a repeated createObserver call from registering a second
        // observer on the same LiveData.
        if (!mViewModel.groupPayLiveData.hasObservers()) {
            mViewModel.groupPayLiveData.observe(this) {
                // A missing result shows a network-error toast and a failed response shows the
                // server message. Null data is ignored without feedback.
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                response.data?.let { it1 -> initPay(it1) }
            }
        }

        if (!mViewModel.payInitLiveData.hasObservers()) {
            mViewModel.payInitLiveData.observe(this) {
                // Success is shown first, then replaced by the error or empty state when the
                // response calls for it.
                loadService.showSuccess()
                val resultState = it.getOrNull() ?: let {
                    loadService.showError(getString(R.string.net_error))
                    return@observe
                }
                if (resultState.isFailure) {
                    loadService.showError(resultState.msg)
                    return@observe
                }
                resultState.data?.let { data ->
                    if (data.priceListVoList.size > 0) {
                        data.priceListVoList.forEach {
                            it.status = 0
                        }
                        data.priceListVoList[0].status = 1
                        mBinding.payChannelMoney.text = data.priceListVoList[0].price
                        mBinding.payChannelTime.text = "预计：" + data.priceListVoList[0].expiryDate + "到期"
                        price = data.priceListVoList[0].price

                        priceId = data.priceListVoList[0].id

                        mViewModel.list.addAll(data.priceListVoList)
                        mAdapter.notifyDataSetChanged()

                        mBinding.titleView.setTitleContent("创建" + data.numStr)
                        mBinding.payChannelNumber.text = data.numStr
                        // The suffix is stripped to leave the count, so a numStr of "10万人频道"
                        // becomes "10" and the label reads "频道人数上限10万".
                        mBinding.payChannelPersonNumber.text =
                            "频道人数上限" + data.numStr.replace("万人频道", "") + "万"
                        mBinding.payChannelHint.text =
                            "每条消息都有" + data.numStr.replace("万人频道", "") + "万人看到，收益转换更高"
                        mBinding.payChannelAdminNumber.text = "${data.adminNums}个管理员，管理更轻松"
                    } else {
                        // An empty list shows the empty state, while null data leaves the success
                        // state showing.
                        loadService.showEmpty()
                    }
                }
            }
        }
    }

    /**
     * Only the Alipay details are passed on, and only when present.
     */
    private fun initPay(it: PayChannel) {
        it.let {
            val aliPayVo = it.aliPayVo
            val wxPayModel = it.wxPayModel
            if (aliPayVo != null) {
                initAliPay(aliPayVo)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is gone, so later use of mBinding throws instead of
        // touching destroyed views.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {}

    /**
     * Bound to the layout through mBinding.click, whose views call these handlers.
     */
    inner class ProxyClick {
        fun onPayChannelClick() {
            // Combines the launch arguments with the current selection. payType is sent as text,
            // and channelPrice falls back to "1" when StringHelper.isEmpty reports it empty.
            val map: PaySuperGroup =
                PaySuperGroup(channelNumTypeId,
                    price,
                    mViewModel.payType.toString(),
                    channelName,
                    channelSign,
                    channelAvatar,
                    channelTakeType,
                    if (StringHelper.isEmpty(channelPrice)) "1" else channelPrice,
                    channelCheckType,
                    priceId,
                    isSameTime,
                    time,
                    endTime)
            mViewModel.groupPay(map)
        }

        /**
         * Type 1 selects Alipay, and any other value stores 2 and selects WeChat. The two check
         * icons are swapped to match.
         */
        fun onSelectPayWay(type: Int) {
            if (type == 1) {
                mViewModel.payType = 1
                mBinding.payChannelAlipay.setImageResource(R.mipmap.icon_login_check)
                mBinding.payChannelWechat.setImageResource(R.mipmap.icon_login_un_check)
            } else {
                mViewModel.payType = 2
                mBinding.payChannelAlipay.setImageResource(R.mipmap.icon_login_un_check)
                mBinding.payChannelWechat.setImageResource(R.mipmap.icon_login_check)
            }
        }
    }


    /**
     * Message code that handleMessage matches in msg.what.
     */
    private val SDK_PAY_FLAG = 10000
    private val aliPayHandler = @SuppressLint("HandlerLeak")
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
     * message. It wraps msg.obj in PayResult and compares resultStatus with "9000" using the
     * null-safe TextUtils.equals. It then posts an ok or error event under
     * "pay_create_channel_alipay", and ignores any other message code.
     */
    object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj)
                    val resultStatus = payResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBusHelper.postOk("pay_create_channel_alipay")
                    } else {
                        EventBusHelper.postError("pay_create_channel_alipay")
                    }
                }
            }
        }
    }

    private fun initAliPay(aliPayVo: AlipayInfo?) {


    }


}
