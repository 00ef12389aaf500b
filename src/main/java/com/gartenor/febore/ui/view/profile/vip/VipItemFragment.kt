/*
 * Shows one membership tier's card, price options and benefits, and starts the purchase for it.
 * The tier comes from the "paramType" argument, which onCreate reads before any view work.
 * loadDataOnce asks the view model for the tier data, and the chatVipInitLiveData observer fills
 * the two lists behind the adapters and preselects the first price. A pay click disables both pay
 * buttons and takes one of two routes. One route goes through appPay, alipaySign and an alipays
 * deep link. The other goes through chatVipAli, a background PayTask and the main-thread handler.
 * Every branch that ends a payment attempt with an error or a result turns the buttons back on.
 */
package com.gartenor.febore.ui.view.profile.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.VipInterestsAdapter
import com.gartenor.febore.adapter.profile.VipPayAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.PayResult
import com.gartenor.febore.databinding.FragmentVipItemBinding
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.VipViewModel
import java.net.URLEncoder

class VipItemFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(paramType: String) = VipItemFragment().apply {
            arguments = Bundle().apply {
                putString("paramType", paramType)
            }
        }
    }

    // paramType为1 蓝会员，其他为金会员
    private var _binding: FragmentVipItemBinding? = null
    /**
     * Defaults to "1" and is replaced in onCreate. mVipPayAdapter is lazy and captures this value
     * when first touched in initView, so the field must be set before that.
     */
    private var paramType = "1"
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window _binding is null and
     * the !! throws.
     */
    private val mBinding get() = _binding!!
    /**
     * Shared with mVipPayAdapter. The selected price is the entry whose status is 1, which
     * onPayClick looks up with find.
     */
    private val list = ArrayList<ModelResponse.ChatVipInitSupPriceList>()
    private val mVipPayAdapter: VipPayAdapter by lazy { VipPayAdapter(list, paramType) }
    private val listInterests = ArrayList<ModelResponse.ChatVipInitAuthoritiesSup>()
    private val mVipInterestsAdapter: VipInterestsAdapter by lazy { VipInterestsAdapter(listInterests) }

    private val mViewModel by lazy { ViewModelProvider(this, InjectorProvider.vipFactory).get(VipViewModel::class.java) }
    /**
     * Message what-code that tags payment results posted from the worker thread in initAliPay.
     */
    private val SDK_PAY_FLAG = 10000
    /**
     * Bound to the main looper so the UI work after the blocking pay call runs on the main thread.
     * Both buttons are re-enabled before the result is read, whatever the outcome.
     */
    private val aliPayHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    // msg.obj is the map returned by payV2 in initAliPay. PayResult reads
                    // resultStatus from it.
                    val result = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus == "9000") {
                        // On success the tier data is reloaded and a refresh_user_info event goes
                        // out so other screens can update the user.
                        loadDataOnce()
                        showSuccessToast("支付成功")
                        EventBusHelper.postOk("refresh_user_info")
                    } else {
                        showWarnToast("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVipItemBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initShowView()

        // Fills name and avatar from the cached user right away. initShowCard overwrites both when
        // chatVipInit responds.
        val userInfo = appViewModel.userInfo.value
        userInfo?.let {
            mBinding.userName.text = it.userName
            GlideHelper.loadCircleAvatar(mBinding.userAvatar, AppConfig.getThumbnailAvatar(it.head))
        }

        // Prices scroll horizontally, and benefits sit in a three-column grid.
        mBinding.vipPayRecyclerView.init(LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false), mVipPayAdapter)
        mBinding.vipInterestsRecyclerView.init(GridLayoutManager(mActivity, 3), mVipInterestsAdapter)
        // Both buttons run the same handler and are disabled together, so a second order cannot
        // start while one is pending.
        mBinding.vipPayBtn1.setOnClickListener {
            onPayClick()
        }
        mBinding.vipPayBtn2.setOnClickListener {
            onPayClick()
        }
        mBinding.smartRefreshLayout.setOnRefreshListener {
            loadDataOnce()
        }
    }

    private fun onPayClick() {
        // Picks the first entry marked status 1. After a load that is the first price unless the
        // adapter changed the marks.
        val selectItem = list.find { it.status == 1 }
        if (selectItem == null) {
            showWarnToast("请选择要开通的时间")
            mBinding.vipPayBtn1.isClickable = true
            mBinding.vipPayBtn2.isClickable = true
            return
        } else {
            mBinding.vipPayBtn1.isClickable = false
            mBinding.vipPayBtn2.isClickable = false
            // Price type "1" takes the withholding route: appPay, then alipaySign, then a deep
            // link. Any other type calls chatVipAli, which receives the tier paramType rather than
            // the item type.
            if (StringHelper.isNotEmpty(selectItem.type) && selectItem.type == "1") {
                // 支付宝代扣
                mViewModel.appPay(selectItem.id, selectItem.type)
            } else {
                // 支付宝支付
                mViewModel.chatVipAli(selectItem.id, paramType)
            }
        }
    }

    private fun initShowView() {
        // "1" selects the blue look, and any other value selects the gold look.
        if (paramType == "1") {
            // 蓝会员
            mBinding.vipTopBackground.setImageResource(R.drawable.vip_1_shape)
            mBinding.vipCardGroup.setBackgroundResource(R.drawable.vip_1_card_shape)

            mBinding.vipPayBtn1.setBgColor(Color.parseColor("#2FDAFF"))
            mBinding.vipPayBtn2.setBgColor(Color.parseColor("#2FDAFF"))

            mBinding.vipSmallIcon.setImageResource(R.mipmap.icon_vip_blue)
            mBinding.vipBigIcon.setImageResource(R.mipmap.icon_blue_vip_image)
        } else {
            // 金会员
            mBinding.vipTopBackground.setImageResource(R.drawable.vip_2_shape)
            mBinding.vipCardGroup.setBackgroundResource(R.drawable.vip_2_card_shape)

            mBinding.vipPayBtn1.setBgColor(Color.parseColor("#CC986D"))
            mBinding.vipPayBtn2.setBgColor(Color.parseColor("#CC986D"))

            mBinding.vipSmallIcon.setImageResource(R.mipmap.icon_vip_gold)
            mBinding.vipBigIcon.setImageResource(R.mipmap.icon_gold_vip_image)
        }
    }

    /**
     * Also runs on pull-to-refresh and after a successful payment. Its result arrives in the
     * chatVipInitLiveData observer.
     */
    override fun loadDataOnce() {
        mViewModel.chatVipInit()
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread. The result comes
     * back to the main thread as an SDK_PAY_FLAG message.
     */
    private fun initAliPay(content: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(mActivity)
            if (StringHelper.isNotEmpty(content)) {
                val result: Map<String, String> = alipay.payV2(content, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                aliPayHandler.sendMessage(msg)
            } else {
                // With no order string there is no payment to wait for, so the buttons are freed
                // on the UI thread straight away.
                mActivity.runOnUiThread {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast("订单生成异常，请重试")
                }
            }
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun createObserver() {
        // Each hasObservers check registers an observer only when none is attached yet, so a
        // repeat createObserver call does not add duplicates.
        if (!mViewModel.chatVipAliLiveData.hasObservers()) {
            mViewModel.chatVipAliLiveData.observe(this) {
                val value = it.getOrNull()
                if (value == null) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (value.isFailure()) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(value.msg)
                    return@observe
                }
                // On success msg carries the order string to pay with, not an error text.
                val gotoUrl = value.msg
                if (StringHelper.isNotEmpty(gotoUrl)) {
                    // 发起支付宝支付
                    initAliPay(gotoUrl)
                } else {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                }
            }
        }

        if (!mViewModel.chatVipInitLiveData.hasObservers()) {
            mViewModel.chatVipInitLiveData.observe(this) { result ->
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                val value = result.getOrNull()
                if (value == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (value.isFailure()) {
                    showWarnToast(value.msg)
                    return@observe
                }
                val data = value.data ?: return@observe

                val chatVipInitUserVo = data.chatVipInitUserVo
                val chatVipInitHonPriceList = data.chatVipInitHonPriceList
                val chatVipInitSupPriceList = data.chatVipInitSupPriceList
                val chatVipInitAuthoritiesHon = data.chatVipInitAuthoritiesHon
                val chatVipInitAuthoritiesSup = data.chatVipInitAuthoritiesSup

                // 1.展示用户信息
                initShowCard(chatVipInitUserVo)

                // 2.展示开通时长
                list.clear()
                listInterests.clear()
                // Tier "1" uses the Hon lists, and any other tier uses the Sup lists.
                if (paramType == "1") {
                    list.addAll(chatVipInitHonPriceList)
                } else {
                    list.addAll(chatVipInitSupPriceList)
                }
                // With three prices, all are reset to 0 and only list[0] becomes 1, so the first
                // option is preselected. With an empty list nothing is selected, and onPayClick
                // will warn.
                if (list.size > 0) {
                    list.forEach {
                        it.status = 0
                    }
                    list[0].status = 1
                }
                mVipPayAdapter.notifyDataSetChanged()

                // 3.展示权益信息
                if (paramType == "1") {
                    listInterests.addAll(chatVipInitAuthoritiesHon)
                } else {
                    listInterests.addAll(chatVipInitAuthoritiesSup)
                }
                mVipInterestsAdapter.notifyDataSetChanged()
            }
        }

        if (!mViewModel.appPayLiveData.hasObservers()) {
            mViewModel.appPayLiveData.observe(this) {
                val value = it.getOrNull()
                if (value == null) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (value.isFailure()) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(value.msg)
                    return@observe
                }
                val data = value.data ?: return@observe
                // Reads the signing and period-rule fields and passes them to alipaySign in this
                // order: agreement number, period type, period, execute time, single amount.
                val externalAgreementNo = data.agreement_sign_params.external_agreement_no
                val singleAmount = data.period_rule_params.single_amount
                val executeTime = data.period_rule_params.execute_time
                val period = data.period_rule_params.period
                val periodType = data.period_rule_params.period_type
                mViewModel.alipaySign(externalAgreementNo, periodType, period, executeTime, singleAmount)
            }
        }

        if (!mViewModel.alipaySignLiveData.hasObservers()) {
            mViewModel.alipaySignLiveData.observe(this) {
                val value = it.getOrNull()
                if (value == null) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (value.isFailure()) {
                    mBinding.vipPayBtn1.isClickable = true
                    mBinding.vipPayBtn2.isClickable = true
                    showWarnToast(value.msg)
                    return@observe
                }
                // msg carries the signing parameters. They are URL-encoded as UTF-8 into the
                // sign_params query value, so reserved characters cannot break the deep link.
                val msg = value.msg
                if (StringHelper.isNotEmpty(msg)) {
                    mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + URLEncoder.encode(msg, "UTF-8"))))
                }
                // Buttons are freed once the link is launched, or right away if msg was empty.
                mBinding.vipPayBtn1.isClickable = true
                mBinding.vipPayBtn2.isClickable = true
            }
        }
    }

    private fun initShowCard(chatVipInitUserVo: ModelResponse.ChatVipInitUserVo) {
        mBinding.userName.text = chatVipInitUserVo.userName

        GlideHelper.loadCircleAvatar(mBinding.userAvatar, AppConfig.getThumbnailAvatar(chatVipInitUserVo.userHead))
        // Empty state means no membership. Otherwise the expiry shows only when chatVip equals
        // this tab's paramType. A member of the other tier sees "not opened" here.
        if (StringHelper.isEmpty(chatVipInitUserVo.state) || chatVipInitUserVo.state == "") {
            mBinding.vipOpenTime.text = "会员未开通"
        } else {
            if (StringHelper.isNotEmpty(chatVipInitUserVo.state) && chatVipInitUserVo.chatVip == paramType) {
                // Strips the literal "00:00:00" from endTime so only the date part is shown.
                mBinding.vipOpenTime.text = "会员权益" + chatVipInitUserVo.endTime.replace("00:00:00", "") + "到期"
            } else {
                mBinding.vipOpenTime.text = "会员未开通"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments keep the default, and a missing key also yields "1".
        arguments?.let {
            paramType = it.getString("paramType", "1")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held. From here on mBinding
        // throws until onCreateView runs again.
        _binding = null
    }
}
