/*
 * Shows a pull-to-refresh list of friend entries from ContactsViewModel and sends taps to a bottom
 * sheet or a friend detail screen. Loading is one-way: loadDataOnce or a pull asks the view model
 * to fetch, and the result comes back as the get_friend_list_success event handled in
 * eventMessageOk, not as a return value. The adapter is built once over the list from
 * getFriendList and is never handed another, so new rows can appear only through that same list
 * object.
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
import com.gartenor.febore.adapter.chat.FriendListAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentFriendListBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.contacts.ContactsViewModel
import com.tencent.imsdk.v2.V2TIMFriendInfo

class FriendListFragment : BaseFragment() {

    private var _binding: FragmentFriendListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view access must fall
     * between them.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel: ContactsViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getContactsFactory())
            .get(ContactsViewModel::class.java)
    }


    private val mAdapter: FriendListAdapter by lazy {
        FriendListAdapter(mViewModel.getFriendList())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendListBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Shows the full-screen loading state before fetching; the pull-to-refresh path calls
        // loadData directly and skips this, leaving the refresh header as the only progress sign.
        loadService.showLoading()
        loadData()
    }

    fun loadData() {
        mViewModel.getFriendGroup()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartBinding.smartRefreshLayout.apply {
            // Load-more is switched off and marked as having no further data, so pulling down is
            // the only way to reload.
            setNoMoreData(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                EventBusHelper.postOk("REFRESH_CHANNEL_NOTICE")
                loadData()
            }
        }
        // A retry from the load-state layout goes back through loadDataOnce, so the loading state
        // is shown again before the new fetch.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            loadDataOnce()
        }

        mAdapter.setOnItemClickListener(object : FriendListAdapter.OnItemClickListener {
            override fun setOnTitleClick(title: String?) {
                FriendBottomFragment.newInstance().showNow(mActivity.supportFragmentManager, "FriendBottomFragment")
            }

            override fun setOnUserClick(info: V2TIMFriendInfo) {
                val bundle = Bundle().apply {
                    putBoolean("isFriend", true)
                    putString("friendUid", info.userID)
                }
                startContainerActivity(
                    FriendDetailFragment::class.java.canonicalName,
                    bundle = bundle
                )
            }

        })
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "refresh_friend_list" -> {
                loadDataOnce()
            }
            "get_friend_list_success" -> {
                // Clears the loading state, stops any pull spinner and redraws from the list the
                // adapter already holds, then asks the conversation list to refresh as well.
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mAdapter.notifyDataSetChanged()
                EventBusHelper.postOk("refresh_conversation_list")
            }
        }
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding the
        // destroyed view tree.
        _binding = null
    }
}
