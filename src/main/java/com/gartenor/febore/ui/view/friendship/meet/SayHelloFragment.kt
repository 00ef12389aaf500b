/*
 * Shows a dialog for greeting today's suggested users. Once it loads, the view model returns the
 * candidates, and every candidate is marked with status 1. Pressing the button sends the current
 * `content` as a C2C text message to each status-1 user. It also passes their comma-joined ids to
 * `messageReceive`. Each send callback resets that user's status to 0, and when no user is left at
 * 1 the dialog shows a success toast and closes. The shared `list` and `content` fields link the
 * edit box, the adapter, the send loop and the callbacks.
 */
package com.gartenor.febore.ui.view.friendship.meet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.friendship.TodayAccostAdapter
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSayHelloBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dynamic.common.DynamicNotificationViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * @description:今日打招呼
 */
class SayHelloFragment : BaseDialogFragment() {

    private var param: String? = null
    private var _binding: FragmentSayHelloBinding? = null
    /**
     * Throws if used before `onCreateView` sets the binding or after `onDestroy` clears it.
     */
    private val mBinding get() = _binding!!
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.dynamicNotificationFactory)[DynamicNotificationViewModel::class.java]
    }

    /**
     * Shared by the adapter, the send loop and the send callbacks; status 1 means a message to
     * that user is still pending.
     */
    private val list = arrayListOf<ModelResponse.TodayAccostInfo>()
    private val mAdapter by lazy { TodayAccostAdapter(list) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarDarkMode()
        _binding = FragmentSayHelloBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString("ARG_PARAM")
        }
    }

    override fun loadDataOnce() {
        mViewModel.oneTouchChatInit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing the edit box puts the default greeting back into `content` instead of leaving
        // it empty.
        mBinding.accostTodayEdit.afterTextChanged {
            content = if (StringHelper.isNotEmpty(it))
                it
            else
                "你好，交个朋友呀"
        }
        mBinding.recyclerView.init(GridLayoutManager(mActivity, 4), mAdapter)
        mBinding.accostTodayClose.setOnClickListener {
            dismissNow()
        }
        mBinding.accostTodayBtn.setOnClickListener {
            if (StringHelper.isNotEmpty(content)) {
                // Builds a comma-separated id string, so two pending users "a" and "b" give "a,b".
                var uids = ""
                list.forEach {
                    if (it.status == 1) {
                        if (StringHelper.isEmpty(uids)) {
                            uids = it.userId
                        } else {
                            uids += ",${it.userId}"
                        }
                        // Sends one message per pending user inside the same loop that collects
                        // the ids.
                        sendAccountContent(it.userId)
                    }
                }
                // Skips the report entirely when no user is pending.
                if (StringHelper.isNotEmpty(uids))
                    mViewModel.messageReceive(uids)
            } else {
                showWarnToast("请输入打招呼语")
            }
        }
    }

    private fun sendAccountContent(targetUid: String) {
        if (StringHelper.isNotEmpty(content)) {
            // Both callbacks call `initSendMessage`, so a failed send counts as finished just like
            // a successful one.
            V2TIMManager.getInstance().sendC2CTextMessage(content, targetUid, object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    initSendMessage(targetUid)
                }

                override fun onError(code: Int, desc: String) {
                    initSendMessage(targetUid)
                }
            })
        } else {
            showWarnToast("请输入搭讪语")
        }
    }

    private fun initSendMessage(targetUid: String) {
        // With three pending users, the dialog closes only after the third callback arrives, in
        // whatever order the callbacks come.
        list.find { it.userId == targetUid }?.status = 0
        val find = list.firstOrNull { it.status == 1 }
        if (find == null) {
            showSuccessToast("发送成功")
            dismissNow()
        }
    }

    override fun createObserver() {
        // The `hasObservers` check stops a second observer being registered if `createObserver`
        // runs again.
        if (!mViewModel.oneTouchChatInitLiveData.hasObservers()) {
            mViewModel.oneTouchChatInitLiveData.observe(this@SayHelloFragment) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                response.data?.apply {
                    // Assumes the data is an ArrayList. An empty result leaves the current list
                    // and adapter unchanged.
                    this as ArrayList<ModelResponse.TodayAccostInfo>
                    if (this.size > 0) {
                        // Every loaded user starts as pending, so all of them are greeted unless
                        // their status changes.
                        this.forEach { it.status = 1 }
                        list.clear()
                        list.addAll(this)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        if (!mViewModel.messageReceiveLiveData.hasObservers()) {
            // Registers an observer that ignores the result of `messageReceive`.
            mViewModel.messageReceiveLiveData.observe(this@SayHelloFragment) {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    /**
     * Starts as the default greeting, so a message can be sent without typing anything.
     */
    private var content = "你好，交个朋友呀"

    companion object {
        @JvmStatic
        fun newInstance() = SayHelloFragment()
    }
}
