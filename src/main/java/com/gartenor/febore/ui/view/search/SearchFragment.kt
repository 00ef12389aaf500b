/*
 * Searches channels and friends and shows the results in two lists. Typing or pull-to-refresh
 * calls getSearch on the view model, and the searchLiveData observer fills listChannel, listFriend
 * and listRecord from the response. Both adapters are built over the view model's own channel and
 * friend lists, so results change by clearing and adding to those lists in place and then calling
 * notifyDataSetChanged. Tapping a channel opens its chat or its join screen, and tapping a friend
 * opens the friend detail screen. A "join_channel_success" event closes the hosting activity.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.search.SearchChannelAdapter
import com.gartenor.febore.adapter.search.SearchFriendsAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSearchBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.SearchViewModel
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class SearchFragment : BaseFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val mBinging get() = _binding!!

    /**
     * The adapter keeps the view model's list itself, so clearing or adding to listChannel changes
     * what it shows once notified.
     */
    private val mChannelAdapter by lazy { SearchChannelAdapter(mViewModel.listChannel) }
    private val mFriendAdapter by lazy { SearchFriendsAdapter(mViewModel.listFriend) }

    /**
     * Scoped to this fragment and built by the factory from InjectorProvider.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getSearchFactory()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        return mBinging.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinging.click = ProxyClick()
        mBinging.viewModel = mViewModel

        mBinging.searchChannelRv.init(LinearLayoutManager(mActivity), mChannelAdapter)
        mBinging.searchFriendRv.init(LinearLayoutManager(mActivity), mFriendAdapter)

        mChannelAdapter.setOnItemClickListener(object : SearchChannelAdapter.OnItemClickListener{
            override fun setOnItemClick(position: Int, item: ModelResponse.ChannelRes) {
                // already joined: open the chat directly
                if (StringHelper.isNotEmpty(item.joinState) && item.joinState == "1") {
                    // The chat opens only from onSuccess, which is the only callback overridden
                    // here.
                    mViewModel.getConversation(item.groupId, object : SearchViewModel.GetConversationListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            TUIConversationUtils.startChatActivity(mActivity, conversation)
                        }
                    })
                } else {
                    // A channel not yet joined goes to TakeChannelFragment, which gets the group
                    // id under the key "channelId".
                    val bundle = Bundle().apply {
                        putString("channelId", item.groupId)
                    }
                    startContainerActivity(TakeChannelFragment::class.java.canonicalName, bundle)
                }
            }
        })

        mFriendAdapter.setOnItemClickListener(object : SearchFriendsAdapter.OnItemClickListener{
            override fun setOnItemClick(position: Int, item: ModelResponse.FriendsRes) {
                val bundle = Bundle().apply {
                    putString("friendUid", item.userId)
                    // The keys "friendUid", "comeForm" and "channelId" are read by
                    // FriendDetailFragment, so their spelling must match it.
                    putString("comeForm", "search")
                    putString("channelId", "")
                }
                startContainerActivity(FriendDetailFragment::class.java.canonicalName, bundle)
            }
        })

        mBinging.searchSmartRefreshLayout.setOnRefreshListener {
            mViewModel.getSearch()
        }

        mBinging.searchContentEt.afterTextChanged {
            mViewModel.apply {
                // Results are cleared and both adapters redrawn before the new request, so earlier
                // results are not shown alongside a changed query.
                listChannel.clear()
                listFriend.clear()
                listRecord.clear()
            }
            mChannelAdapter.notifyDataSetChanged()
            mFriendAdapter.notifyDataSetChanged()

            mViewModel.getSearch()
        }
    }

    override fun createObserver() {
        // Keeps a repeated createObserver call from adding a second observer, which would fill the
        // lists twice per response.
        if (!mViewModel.searchLiveData.hasObservers()) {
            mViewModel.searchLiveData.observe(this){ result ->
                mBinging.searchSmartRefreshLayout.finishRefresh()
                mBinging.searchSmartRefreshLayout.finishLoadMore()
                // A null value means the request itself failed and shows net_error; a response
                // with isFailure shows the server's own msg instead.
                val resp = result.getOrNull()
                if (resp == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (resp.isFailure()) {
                        showWarnToast(resp.msg)
                    }else {
                        // Each response replaces the lists rather than adding to them, so a
                        // refresh never duplicates entries.
                        mViewModel.apply {
                            listChannel.clear()
                            listFriend.clear()
                            listRecord.clear()
                        }
                        val data = resp.data ?: return@observe
                        if (data.channelRes != null) {
                            mViewModel.listChannel.addAll(data.channelRes!!)
                        }
                        if (data.friendsRes != null) {
                            mViewModel.listFriend.addAll(data.friendsRes!!)
                        }
                        if (data.recordRes != null) {
                            mViewModel.listRecord.addAll(data.recordRes!!)
                        }
                        mChannelAdapter.notifyDataSetChanged()
                        mFriendAdapter.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "join_channel_success" -> {
                mActivity.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view's
        // references.
        _binding = null
    }

    /**
     * The layout calls these methods through the click variable set in initView.
     */
    inner class ProxyClick {
        fun onCloseClick() {
            mActivity.finish()
        }

        fun onClearClick() {
            // Clears the query held in the view model and all three result lists, then redraws
            // both adapters.
            mViewModel.searchContent.set("")
            mViewModel.apply {
                listChannel.clear()
                listFriend.clear()
                listRecord.clear()
            }
            mChannelAdapter.notifyDataSetChanged()
            mFriendAdapter.notifyDataSetChanged()
        }

        fun onFriendSearchClick() {
            startContainerActivity(SearchAddFriendFragment::class.java.canonicalName)
        }

    }
}
