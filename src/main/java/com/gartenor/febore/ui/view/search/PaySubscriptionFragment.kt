/*
 * Shows a payment dialog for a subscription and submits the payment request. initView binds
 * ProxyClick and fills in the price and wallet balance. ProxyClick records the chosen method in
 * payType and updates the selection icons. onPayClick sends payType, price and channelId to the
 * view model, and createObserver turns its result into toasts or passes the channel data to
 * initPay. aliPayHandler converts a message tagged SDK_PAY_FLAG into an ok or error event on the
 * event bus.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.PayResult
import com.gartenor.febore.databinding.FragmentPaySubscriptionBinding
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dialog.PaySubscriptionViewModel

class PaySubscriptionFragment : BaseDialogFragment() {

    private var _binding: FragmentPaySubscriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val mBinding get() = _binding!!
    /**
     * Read from the arguments on first access only; a missing "price" key becomes the text "null",
     * because toString on a null String? returns that.
     */
    private val price: String by lazy { requireArguments().getString("price").toString() }
    private val channelId: String by lazy { requireArguments().getString("channelId").toString() }
    /**
     * Built lazily with the injected factory and scoped to this fragment, so it survives
     * configuration changes with the fragment.
     */
    private val mViewModel: PaySubscriptionViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getPaySubscriptionFactory())[PaySubscriptionViewModel::class.java]
    }

    /**
     * Stays -1 until a method is picked; onPayClick then sends "-1".
     */
    private var payType = -1 //0-钱包,1-支付宝,2-微信

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaySubscriptionBinding.inflate(inflater, container, false)
        return mBinding
            .root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding
            .setClick(ProxyClick())
        mBinding
            .payPrice
            .text = "￥$price"

        // The wallet label is set only when userInfo already has a value; otherwise the layout's
        // own text remains.
        getAppViewModel()
            .userInfo
            .value
            ?.let {
            mBinding
                .payWallet
                .text = "我的钱包（￥${it.myQcUrl}）"
            }
    }

    override fun createObserver() {
        // The hasObservers check keeps a repeated createObserver call from attaching a second
        // observer and handling each result twice.
        if (!mViewModel.paySubscribeLiveData.hasObservers()) mViewModel.paySubscribeLiveData.observe(this) {
            // getOrNull yields null both for a failed Result and for a success holding null, and
            // both cases show the network error toast.
            val data = it.getOrNull()
            if (data == null) {
                showWarnToast(R.string.net_error)
                return@observe
            }

            if (data.isFailure()) {
                // A non-empty server message wins over the code mapping, so code 500 with a
                // message shows that message rather than the balance text.
                if (StringHelper.isNotEmpty(data.msg)) {
                    showWarnToast(data.msg)
                    return@observe
                }

                // Any other code with an empty message ends silently with no toast.
                when (data.code) {
                    303 -> {
                        showWarnToast("未认证")
                    }

                    304 -> {
                        showWarnToast("未设置支付密码")
                    }

                    500 -> {
                        showWarnToast("余额不足")
                    }
                }
                return@observe
            }

            initPay(data.data)
        }
    }


    /**
     * Only the Alipay part is acted on; null data or a null aliPayVo leaves the dialog unchanged.
     */
    private fun initPay(data: ModelResponse.PayChannel?) {
        if (data != null) {
            val alipayInfo = data.aliPayVo
            val wechatPayInfo = data.wxPayModel
            if (alipayInfo != null) initAliPay(alipayInfo)
        }
    }

    /**
     * Messages whose what differs from this value are ignored by aliPayHandler.
     */
    private val SDK_PAY_FLAG = 10000

    // Receives the Alipay SDK result; status "9000" means the payment succeeded
    private val aliPayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The handler runs on the main looper, so these events are posted from the main
                // thread.
                val payResult = PayResult(msg.obj)

                val resultStatus = payResult.getResultStatus()
                if (resultStatus == "9000") {
                    EventBusHelper.postOk("pay_create_channel_alipay")
                } else {
                    EventBusHelper.postError("pay_create_channel_alipay")
                }
            }
        }
    }

    private fun initAliPay(info: ModelResponse.AlipayInfo) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views are not held once the view is destroyed.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        fun onSelectPayWay(type: Int) {
            // Stored before the switch, so a value outside 0 to 2 is still kept and sent even
            // though no icon changes.
            payType = type
            when (type) {
                // Wallet is the only choice that shows the password group; every branch clears the
                // password field so an earlier entry is not reused.
                0 -> {
                    mBinding
                        .payChannelWallet
                        .setImageResource(R.mipmap.icon_channel_select)
                    mBinding
                        .payInputPwdGroup
                        .setVisible()
                    mBinding
                        .payInputPwd
                        .clearText()
                    mBinding
                        .payChannelAlipay
                        .setImageResource(R.mipmap.icon_channel_un_select)
                    mBinding
                        .payChannelWechat
                        .setImageResource(R.mipmap.icon_channel_un_select)
                }

                1 -> {
                    mBinding
                        .payChannelWallet
                        .setImageResource(R.mipmap.icon_channel_un_select)
                    mBinding
                        .payInputPwdGroup
                        .setGone()
                    mBinding
                        .payInputPwd
                        .clearText()
                    mBinding
                        .payChannelAlipay
                        .setImageResource(R.mipmap.icon_channel_select)
                    mBinding
                        .payChannelWechat
                        .setImageResource(R.mipmap.icon_channel_un_select)
                }

                2 -> {
                    mBinding
                        .payChannelWallet
                        .setImageResource(R.mipmap.icon_channel_un_select)
                    mBinding
                        .payInputPwdGroup
                        .setGone()
                    mBinding
                        .payInputPwd
                        .clearText()
                    mBinding
                        .payChannelAlipay
                        .setImageResource(R.mipmap.icon_channel_un_select)
                    mBinding
                        .payChannelWechat
                        .setImageResource(R.mipmap.icon_channel_select)
                }
            }
        }


        fun onPayClick() {
            // The method is sent as text, for example Alipay goes out as "1".
            mViewModel
                .paySubscribe(payType.toString(), price, channelId)
        }

        fun onForgotPwdClick() {

        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
