/*
 * Shows the IM users who are online right now, by walking every page of a user list and checking
 * each page's IDs with an online-status query. loadDataOnce or pull-to-refresh asks the view model
 * for a page. The observer collects that page's user IDs, asks TUIHttpUtils for their status and
 * adds the "Online" ones to listUid. It then requests the next page until data.pages is reached.
 * Only after the last page does initShowOnLine fetch full profiles for the gathered IDs and
 * replace the adapter's list. listUid and the view model's newUserPage carry state across these
 * rounds, and both are reset to start over.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.manager.OnlineUserAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentOnlineUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.TUIHttpUtils
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.OnLineListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.MoreAccountViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.gartenor.febore.R

class OnLineUserFragment : BaseFragment() {

    private var _binding: FragmentOnlineUserBinding? = null
    /**
     * Non-null view of _binding that works only between onCreateView and onDestroyView and throws
     * outside that window.
     */
    private val mBinding: FragmentOnlineUserBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.moreAccountFactory).get(
            MoreAccountViewModel::class.java
        )
    }

    /**
     * Backing list shared with OnlineUserAdapter; it is replaced as a whole in initShowOnLine,
     * after which the adapter is told the whole set changed.
     */
    private val list = ArrayList<V2TIMUserFullInfo>()
    private val mAdapter by lazy { OnlineUserAdapter(list) }
    /**
     * Online user IDs gathered over all pages of one load; the contains check before each add
     * keeps it free of duplicates.
     */
    private val listUid = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnlineUserBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Follow-up page requests from the observer come back through here too, so the loading
        // state is shown again for each page.
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }

    private fun initData() {
        mViewModel.newUserList("", 300)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A tap looks up the conversation for that userID, and the chat screen starts only once
        // the conversation comes back.
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mAdapter.setOnItemClickListener(object : OnlineUserAdapter.OnItemClickListener {
            override fun setOnItemClick(item: V2TIMUserFullInfo) {
                TUIConversationHelper.getConversationForUser(item.userID,
                    object : TUIConversationHelper.GetConversationListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            TUIConversationUtils.startChatActivity(mActivity, conversation)
                        }
                    })
            }
        })
        // Manual load-more is switched off because the observer loop fetches every page by itself;
        // only pull-to-refresh is offered.
        mSmartBinding.smartRefreshLayout.apply {
            finishRefresh()
            setNoMoreData(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                // Restarting from page 1 with an empty listUid makes the paging loop rebuild the
                // online set from scratch.
                mViewModel.newUserPage = 1
                listUid.clear()
                initData()
            }
        }
        // The retry action of the load-state view does the same reset but goes through
        // loadDataOnce, so the loading state is shown.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.newUserPage = 1
            listUid.clear()
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // The guard stops repeated createObserver calls from adding a second observer, which would
        // run the paging loop twice for each emission.
        if (!mViewModel.newUserListLiveData.hasObservers()) {
            mViewModel.newUserListLiveData.observe(this) {
                it.getOrNull()?.let { result ->
                    if (!result.isFailure) {
                        val data = result.data
                        data ?: return@observe
                        // The first page of a round starts a fresh online set, and later pages add
                        // to it.
                        if (mViewModel.newUserPage == 1) {
                            listUid.clear()
                        }
                        // Holds the IDs of this page only; it shadows the adapter's list field.
                        val list = ArrayList<String>()
                        for (data1 in data.lists) {
                            list.add(data1.userId)
                        }
                        TUIHttpUtils.getOnlineUserList(list, object : OnLineListener {
                            override fun onSuccess(result: ArrayList<ModelResponse.QueryResult>) {
                                for (result1 in result) {
                                    // Only entries whose status is exactly "Online" are kept.
                                    if (result1.status == "Online" && !listUid.contains(result1.to_Account)) {
                                        listUid.add(result1.to_Account)
                                    }
                                }
                                // Example: with data.pages = 3, pages 1 and 2 each raise
                                // newUserPage and request again. On page 3 the test 3 > 3 fails,
                                // so the collected IDs are logged and shown.
                                if (data.pages > mViewModel.newUserPage) {
                                    mViewModel.newUserPage++
                                    loadDataOnce()
                                } else {
                                    LoggerHelper.getLogger("TUIChat")
                                        .d(JsonHelper.beanToJson(listUid))
                                    showSuccessToast("完成")
                                    initShowOnLine()
                                }
                            }
                        })
                    } else {
                        showWarnToast(result.msg)
                        with(LoadServiceHelper) { loadService.showError(result.msg) }
                    }
                } ?: run {
                    showWarnToast(R.string.net_error)
                    with(LoadServiceHelper) { loadService.showNetError() }
                }
            }
        }
    }

    private fun initShowOnLine() {
        TUIUserHelper.getUserInfo(listUid, object : TUIUserHelper.OnGetUserListInfoListener {
            override fun onGetSuccess(info: ArrayList<V2TIMUserFullInfo>) {
                // Success ends any refresh or load-more animation and replaces the whole list with
                // the returned profiles.
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(info))
                list.clear()
                list.addAll(info)
                mAdapter.notifyDataSetChanged()
            }

            override fun onGetError(code: Int, desc: String) {
                // Refresh indicators are also stopped on failure, so a pull gesture does not stay
                // spinning.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                showWarnToast(desc)
                with(LoadServiceHelper) { loadService.showError(desc) }
            }
        })
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
