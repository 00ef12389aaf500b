/*
 * Shows the user's channels: a header row with a count badge that opens the friend list, then
 * created and joined channels, with a placeholder item for an empty section. Data arrives from the
 * cached channelInfo in appViewModel during initView, and from channelViewModel.channelInfo when
 * it emits. Both go through bindChannelInfo, which rebuilds channelViewModel.channelList and
 * notifies the adapter. Pull-to-refresh and the create, join, exit and destroy events all call
 * requestChannelList. Tapping a channel posts "chat_to_new_target" on EventBus, then opens the
 * chat as an ULTRA_GROUP conversation.
 */
package com.gartenor.febore.ui.view.channel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appViewModel
import com.gartenor.febore.adapter.ChannelAdapter
import com.gartenor.febore.constant.ARouterConstants
import com.gartenor.febore.databinding.FragmentChannelBinding
import com.gartenor.febore.databinding.ViewChannelHeadBinding
import com.gartenor.febore.databinding.ViewSmartRecyclerBinding
import com.gartenor.febore.databinding.ViewTitleBinding
import com.gartenor.febore.helper.init
import com.gartenor.febore.helper.setGone
import com.gartenor.febore.helper.setVisible
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.model.channel.ChannelViewModel
import events.EventMessage
import factory.ViewModelFactories.ChannelViewModelFactory
import fragment.BaseFragment
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import repository.ChatRepository
import repository.LocalDataSource

class ChannelFragment: BaseFragment() {

    private var mBinding: FragmentChannelBinding? = null
    private lateinit var mTitleViewBinding: ViewTitleBinding
    private lateinit var mSmartRecyclerViewBinding: ViewSmartRecyclerBinding
    private lateinit var mHeadViewBinding: ViewChannelHeadBinding
    /**
     * Built through a factory over the shared ChatRepository instance; lazy, so it is created on
     * first use.
     */
    private val channelViewModel by lazy {
        ViewModelProvider(
           this, ChannelViewModelFactory(ChatRepository.getInstance(LocalDataSource.getInstance()))
        ).get(ChannelViewModel::class.java)
    }
    /**
     * Wraps channelViewModel.channelList; bindChannelInfo and the exit event mutate that list and
     * then call notifyDataSetChanged.
     */
    private val channelAdapter by lazy {
        ChannelAdapter(channelViewModel.channelList)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeChannelInfo() {
        // The guard keeps repeated calls from adding a second observer, so bindChannelInfo runs
        // once per emission.
        if (!channelViewModel.channelInfo.hasObservers()){
            channelViewModel.channelInfo.observe(this, observeAnyData { it, _ ->
                bindChannelInfo(it)
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEventMessage(message: EventMessage) {
        when (message.what) {
            "create_channel_success" -> {
                requestChannelList()
            }
            "join_channel_success" -> {
                requestChannelList()
            }
            "exit_channel_success" -> {
                // The exited channel is removed locally first so it leaves the list at once, then
                // the list is requested again; with no matching groupId only the request happens.
                val list = channelViewModel.channelList.find { it.groupId == message.groupId }
                if (list != null) {
                    channelViewModel.channelList.remove(list)
                }
                channelAdapter.notifyDataSetChanged()
                requestChannelList()
            }
            "channel_destroy_success" -> {
                requestChannelList()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 添加头部
        mHeadViewBinding.headTitle.text = "频道通知"
        // The header is added once, before the adapter is attached to the recycler view.
        if (mHeadViewBinding.root.parent == null) {
            channelAdapter.addHeaderView(mHeadViewBinding.root)
        }

        mTitleViewBinding.titleView.setTitleContent("频道")

        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(requireContext()), channelAdapter
        )
        // Binds the cached channel info right away so the list shows before any refresh; a null
        // value skips this.
        appViewModel().channelInfo.value?.let { bindChannelInfo(it) }
        mSmartRecyclerViewBinding.smartRefreshLayout.r().setEnableLoadMore(false).setOnRefreshListener{
            // 请求频道
            requestChannelList()
        }

        // 前往听友列表
        mHeadViewBinding.headTitle.setOnClickListener {
            navigateToDes(ARouterConstants.ROUTE_FRIEND_LIST) {
                withInt("type", 1)
            }
        }
        // 返回
        mTitleViewBinding.backImage.setOnClickListener { pop() }
        // 添加
        mTitleViewBinding.rightImage.setOnClickListener {
            navigateToDes(ARouterConstants.ROUTE_CREATE_CHANNEL_CHOICE_NEW)
        }
        // 频道点击
        channelAdapter.onChannelClickListener = object : ChannelAdapter.OnChannelClickListener {
            override fun onChannelClick(info: ModelResponse.ChannelListInfo) {
                // 切换数据源
                EventBus.getDefault().post(EventMessage(1, "chat_to_new_target"))
                val bundle = Bundle()
                bundle.putString("chatType", Conversation.ConversationType.ULTRA_GROUP.name)
                bundle.putString("targetId", info.groupId)
                // The title falls back to groupName when conRemark is empty or the literal text
                // "null"; e.g. conRemark "null" with groupName "A" gives "A".
                bundle.putString("title", if ("null" == info.conRemark || TextUtils.isEmpty(info.conRemark)) {
                    info.groupName
                } else {
                    info.conRemark
                })
                navigateToChat(bundle)
            }

        }

    }

    override fun requestChannelList() {
        // A fresh EmptyParam is assigned on every call, so requestEvent gets a new value even when
        // nothing else changed.
        channelViewModel.requestEvent.value = ModelParams.EmptyParam()
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        mBinding = FragmentChannelBinding.inflate(inflater, container, false)
        // Title and recycler bindings attach to the same freshly inflated root, so both are
        // replaced each time the view is created.
        mTitleViewBinding = ViewTitleBinding.bind(mBinding!!.root)
        mSmartRecyclerViewBinding = ViewSmartRecyclerBinding.bind(mBinding!!.root)
        // The head binding is inflated only once per fragment instance and kept across view
        // recreation, because the lazy adapter lives as long as the fragment and may already hold
        // its root as header.
        if (!::mHeadViewBinding.isInitialized) {
            mHeadViewBinding = ViewChannelHeadBinding.inflate(inflater)
        }
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only mBinding is released; the lateinit bindings keep their last views until the next
        // onCreateView.
        mBinding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindChannelInfo(channelInfo: ModelResponse.ChannelInfo) {
        val myCreateGroupList = channelInfo.myCreateGroupList // 我创建的频道
        val joinCreateGroupList = channelInfo.joinCreateGroupList // 我加入的频道
        // Rebuilt from scratch on each call, so entries from the previous data never remain.
        channelViewModel.channelList.clear()

        // An empty section gets one placeholder of type 3 (created) or 4 (joined), and real items
        // are tagged 0 or 1. Example: no created channels and two joined ones give [type 3, type
        // 1, type 1].
        if (myCreateGroupList.size == 0) {
            val channelInfo = ModelResponse.ChannelListInfo()
            channelInfo.type = 3
            channelViewModel.channelList.add(channelInfo)
        } else {
            myCreateGroupList?.forEach {
                it.type = 0
                channelViewModel.channelList.add(it)
            }
        }

        if (joinCreateGroupList.size == 0) {
            val channelInfo = ModelResponse.ChannelListInfo()
            channelInfo.type = 4
            channelViewModel.channelList.add(channelInfo)
        } else {
            joinCreateGroupList?.forEach {
                it.type = 1
                channelViewModel.channelList.add(it)
            }
        }

        // 好友数量
        val channelAskCount = channelInfo.countMessage
        // The badge shows the count when it is above zero, e.g. 5 shows "5"; zero or a negative
        // count resets the text to "0" and hides the badge.
        if (channelAskCount > 0) {
            mHeadViewBinding.friendListHeardViewPoint.text = channelAskCount.toString()
            mHeadViewBinding.friendListHeardViewPoint.setVisible()
        } else {
            mHeadViewBinding.friendListHeardViewPoint.text = "0"
            mHeadViewBinding.friendListHeardViewPoint.setGone()
        }

        channelAdapter.notifyDataSetChanged()
    }

}
