/*
 * Shows a pull-to-refresh list of groups from ContactsViewModel and opens a chat when a group is
 * tapped. Fetching starts in loadDataOnce and ends asynchronously: the result arrives as the
 * get_group_list_success event, which stops the spinner and redraws the adapter over the list it
 * was built with from getGroupList. Unlike the friend list, no loading placeholder or retry layout
 * is set up here.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.chat.ChannelAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentGroupListBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.contacts.ContactsViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class GroupListFragment : BaseFragment() {

    private var _binding: FragmentGroupListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel: ContactsViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getContactsFactory())
            .get(ContactsViewModel::class.java)
    }


    private val mAdapter: ChannelAdapter by lazy {
        ChannelAdapter(mViewModel.getGroupList())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupListBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Only starts the fetch; the spinner is stopped and the rows are redrawn later in
        // eventMessageOk.
        mViewModel.getGroupList_2()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartBinding.smartRefreshLayout.apply {
            // Load-more is disabled, so pulling down is the only way to reload.
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                EventBusHelper.postOk("REFRESH_CHANNEL_NOTICE")
                loadDataOnce()
            }
        }

        mAdapter.setOnItemClickListener(object : ChannelAdapter.OnItemClickListener{
            override fun setOnItemChatClick(item: V2TIMGroupInfo) {
                // The chat opens only after the view model resolves the group ID to a
                // conversation; only the success callback is implemented here.
                mViewModel.getConversation(item.groupID, object : ContactsViewModel.GetConversationListener{
                    override fun onSuccess(conversation: V2TIMConversation) {
                        TUIConversationUtils.startChatActivity(mActivity, conversation)
                    }
                })
            }

        })

    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "get_group_list_success" -> {
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mAdapter.notifyDataSetChanged()
            }
            "refresh_channel_list" -> {
                // Another screen can trigger a reload by posting this event.
                loadDataOnce()
            }
        }
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree.
        _binding = null
    }
}
