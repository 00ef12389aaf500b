/*
 * Lets a user manage one channel: its subscription-mode switch, its subscription price, and
 * dissolving it. The channel detail arrives as JSON in the fragment arguments and is parsed
 * lazily. Changes go to ChannelManagerViewModel through setUpGroup or disGroup, and the results
 * come back through two LiveData observers that show toasts and post events. Price-rule changes
 * arrive as an EventBus message, which relabels the rule row and then sends the new settings.
 */
package com.gartenor.febore.ui.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelManagerBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.ChannelManagerViewModel
import com.gartenor.febore.ui.view.dynamic.CommonHintDialogFragment

/**
 * 频道管理
 *
 */
class ChannelManagerFragment : BaseFragment() {
    private var _binding: FragmentChannelManagerBinding? = null

    /**
     * Arguments must be set before first access, or the non-null assertion throws; it is parsed
     * once and cached for the fragment's life.
     */
    private val channelInfo: ModelResponse.SuperGroupDetail? by lazy {
        val bundle = arguments
        val channelInfoStr = bundle!!.getString("channelInfo").toString()

        if (StringHelper.isNotEmpty(channelInfoStr))
            JsonHelper.deserialize(channelInfoStr, ModelResponse.SuperGroupDetail::class.java)
        else
            null
    }
    private val mViewModel: ChannelManagerViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.channelManagerFactory
        ).get(ChannelManagerViewModel::class.java)
    }

    /**
     * Only valid after onCreateView has assigned _binding; earlier access throws.
     */
    private val mBinding: FragmentChannelManagerBinding
        get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(): ChannelManagerFragment {
            return ChannelManagerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentChannelManagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        // Mode "2" shows the switch as on; any other value, including a missing one, shows it off.
        if (channelInfo != null) {
            initChannelPrice(channelInfo!!.superGroupDetailsThree.priceSubscribe)
            mBinding.channelManagerWay.setSwitchChecked(channelInfo?.superGroupDetailsFirst?.groupSubscriptionMode.toString() == "2")
        }

        // Sends the switch state as read after the click: on maps to mode "2", off to "1".
        mBinding.channelManagerWay.setOnSwitchClick {
            if (channelInfo != null) {
                mViewModel.setUpGroup(
                    ModelParams.SetUpGroupSetSubscriptionMode(
                        channelInfo!!.superGroupDetailsFirst.groupId,
                        if (mBinding.channelManagerWay.getSwitchChecked()) "2" else "1",
                    )
                )
            }
        }
    }

    /**
     * Empty or zero-like prices such as "0.00" show the free label and hide the arrow icon (alpha
     * 0); a price like "12" is shown as-is with the icon at half opacity.
     */
    private fun initChannelPrice(priceSubscribe: String?) {
        if (StringHelper.isEmpty(priceSubscribe) || priceSubscribe == "0" || priceSubscribe == "0.0" || priceSubscribe == "0.00") {
            mBinding.channelManagerRule.setItemRightText("免费订阅")
            mBinding.channelManagerRule.setRightIconAlpha(0.0f)
        } else {
            mBinding.channelManagerRule.setItemRightText(priceSubscribe)
            mBinding.channelManagerRule.setRightIconAlpha(0.5f)
        }
    }

    /**
     * The hasObservers checks keep a repeated call from registering a second observer, which would
     * run each handler twice per result.
     */
    override fun createObserver() {
        if (!mViewModel.disGroupLiveData.hasObservers())
            mViewModel.disGroupLiveData.observe(this) { onDisGroupResult(it) }
        if (!mViewModel.setUpGroupLiveData.hasObservers())
            mViewModel.setUpGroupLiveData.observe(this) { onSetUpGroupResult(it) }
    }

    /**
     * A failed Result gives null and shows the network error; a server-side failure shows its msg;
     * success notifies listeners and closes the hosting activity.
     */
    private fun onDisGroupResult(result: Result<ApiResponse<Any>>) {
        val response = result.getOrNull()
        when {
            response == null -> showWarnToast(R.string.net_error)
            response.isFailure -> showWarnToast(response.msg)
            else -> {
                showSuccessToast("解散成功")
                // 发起事件
                EventBusHelper.postOk("channel_destroy_success")
                mActivity.finish()
            }
        }
    }

    /**
     * On success it posts the same "channel_destroy_success" event type as dissolving, so any
     * listener for that type also runs after a settings change.
     */
    private fun onSetUpGroupResult(result: Result<ApiResponse<ModelResponse.SuperGroupDetail>>) {
        val response = result.getOrNull()
        when {
            response == null -> showWarnToast(R.string.net_error)
            response.isFailure -> showWarnToast(response.msg)
            else -> {
                showSuccessToast("修改成功")
                // 发起事件
                EventBusHelper.postOk("channel_destroy_success")
            }
        }
    }

    /**
     * Handles the rule picked elsewhere: it relabels the rule row, then sends all picked fields to
     * the server in one setUpGroup call.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "channel_select_take") {
            // 收到事件
            if (channelInfo != null) {
                val bundle = message.bundleMsg
                val takeType = bundle.getString("takeType")
                val takeDateType = bundle.getString("takeDateType")
                val takeDateEndTime = bundle.getString("takeDateEndTime")
                val takeDateTime = bundle.getString("takeDateTime")
                val takePrice = bundle.getString("takePrice")
                // Only a null, empty or exact "0" price counts as free; for example "15" becomes
                // "付费订阅(15元)".
                if (StringHelper.isNotEmpty(takePrice) && takePrice != "0")
                    mBinding.channelManagerRule.setItemRightText("付费订阅($takePrice" + "元)")
                else
                    mBinding.channelManagerRule.setItemRightText("免费订阅")

                // Each bundle value goes through toString, so any missing key is sent as the text
                // "null".
                val params = ModelParams.SetUpGroupSetting().apply {
                    this.groupId = channelInfo!!.superGroupDetailsFirst.groupId
                    this.groupSubscribe = takeType.toString()
                    this.typs = takeDateType.toString()
                    this.endTime = takeDateEndTime.toString()
                    this.name = takeDateTime.toString()
                    this.price = takePrice.toString()
                }
                mViewModel.setUpGroup(params)
            }
        }
    }

    // DataBinding 代理事件
    inner class ProxyClick {
        /**
         * Shows the confirm dialog, then attaches its listener; confirming calls disGroup, whose
         * result reaches onDisGroupResult through disGroupLiveData.
         */
        fun onDeleteChannelClick() {
            if (channelInfo != null) {
                // 显示弹窗
                val hintDialogFragment = CommonHintDialogFragment()
                val bundle = Bundle()
                bundle.putString("btnCancel", "取消")
                bundle.putString("btnSubmit", "解散")
                bundle.putString("content", "您确定要解散该频道吗？")
                hintDialogFragment.arguments = bundle
                // showNow adds the dialog at once, before the listener is set on the next
                // statement.
                hintDialogFragment.showNow(
                    mActivity.supportFragmentManager,
                    "CommonHintDialogFragment"
                )
                hintDialogFragment.setOnHintDialogClickListener(object :
                    CommonHintDialogFragment.OnHintDialogClickListener {
                    override fun onCancelClick() {
                        hintDialogFragment.dismiss()
                    }

                    override fun onSubmitClick() {
                        // 解散频道
                        mViewModel.disGroup(channelInfo!!.superGroupDetailsFirst.groupId)
                    }

                })
            }
        }

        fun onChannelSwitchClick() {
        }

        fun onOrderChannelRuleClick() {
        }
    }
}
