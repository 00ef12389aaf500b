/*
 * Shows the users whose posts the current user has chosen not to see, as a paged list with
 * pull-to-refresh and load-more. When the "ARG_PARAM" argument is "1" it shows hidden tree-hole
 * posts instead. loadDataOnce asks the view model for the page in mViewModel.pageNum. The
 * shieldListLiveData observer merges each returned page into mViewModel.list, which the adapter
 * reads directly. Tapping an entry calls setDynamicPermissions, and its observer removes that user
 * from the list. Refresh and retry must set pageNum to 1 before loading so that the observer
 * clears the old rows.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.ShieldDynamicAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentWatchDynamicBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.WatchDynamicViewModel

/**
 * @description 不看TA的动态
 */
class WatchDynamicFragment : BaseFragment() {

    private var _binding: FragmentWatchDynamicBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val mBinding: FragmentWatchDynamicBinding
        get() = _binding!!

    /**
     * Bound to the fragment's root, so the refresh layout and recycler view come from the included
     * layout inside it.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel: WatchDynamicViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.watchDynamicFactory)[WatchDynamicViewModel::class.java]
    }

    // 是否是匿名树洞，1是匿名，0是不匿名
    private var anonymous = ""

    /**
     * The adapter holds the view model's list itself, so each change to mViewModel.list needs a
     * notifyDataSetChanged call.
     */
    private val mAdapter by lazy { ShieldDynamicAdapter(mViewModel.list) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to "0" when the key is absent. If there are no arguments at all, the
            // value stays "".
            anonymous = it.getString("ARG_PARAM", "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchDynamicBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * Sends mode "1" or "0" to the view model so it loads the matching kind of blocked list.
     */
    override fun loadDataOnce() = mViewModel.shieldList(anonymous)

    override fun initView(savedInstanceState: Bundle?) {
        if (anonymous == "1") {
            mBinding.titleView.setTitleContent("不看TA的树洞")
        } else {
            mBinding.titleView.setTitleContent("不看TA的动态")
        }
        mSmartRecyclerViewBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartRecyclerViewBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // Resetting to page 1 makes the list observer clear the old rows. resetNoMoreData
                // re-enables load-more after a short page has disabled it.
                mViewModel.pageNum = 1
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                mViewModel.pageNum += 1
                loadDataOnce()
            }
        }

        // Retry from the error or empty page always restarts at page 1.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            mViewModel.pageNum = 1
            loadDataOnce()
        }

        mAdapter.setOnItemClickListener(object : ShieldDynamicAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.ShieldInfo) {
                val id = getUid(anonymous)
                // Passes "0" as the new permission for the tapped user, which the observer below
                // treats as unblocking.
                mViewModel.setDynamicPermissions(id, item.userId, anonymous, "0")
            }
        })
    }

    private fun getUid(anonymous: String): String {
        // In anonymous mode the anonymous identity sends the request, and in every other case the
        // normal user id does. Each id comes from the toString of its shared LiveData value.
        return if (StringHelper.isNotEmpty(anonymous) && anonymous == "1") {
            appViewModel.userIdAnonymous.value.toString()
        } else {
            appViewModel.userId.value.toString()
        }
    }

    override fun createObserver() {
        // The hasObservers checks keep a repeated createObserver call from adding duplicate
        // observers.
        if (!mViewModel.setDynamicPermissionsLiveData.hasObservers()) {
            mViewModel.setDynamicPermissionsLiveData.observe(this@WatchDynamicFragment) { result ->
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                // A null here means the Result failed, so a network-error toast is shown.
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                response.data?.let {
                    //取消拉黑
                    val item = mViewModel.list.find { item ->
                        item.userId == it.targetUserId
                    }
                    // Removes the entry whose userId matches the target user the server returns.
                    // Once the last entry is removed, the current page is requested again.
                    item?.let { it1 -> mViewModel.list.remove(it1) }
                    if (mViewModel.list.size == 0) {
                        loadDataOnce()
                    }
                    mAdapter.notifyDataSetChanged()
                }

            }
        }
        if (!mViewModel.shieldListLiveData.hasObservers()) {
            mViewModel.shieldListLiveData.observe(this@WatchDynamicFragment) { result ->
                // 结束当前的刷新和加载更多动作
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                // Clears any loading or error page first. The branches below may then replace it
                // with an error or empty page.
                loadService.showSuccess()
                val response = result.getOrNull()
                if (response == null) {
                    // A full-page error appears only when nothing is shown yet. Otherwise a toast
                    // keeps the existing rows visible.
                    if (mViewModel.list.size == 0)
                        with(LoadServiceHelper) { loadService.showNetError() }
                    else
                        showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    if (mViewModel.list.size == 0)
                        with(LoadServiceHelper) { loadService.showError(response.msg) }
                    else
                        showWarnToast(response.msg)
                    return@observe
                }
                if (mViewModel.pageNum == 1) {
                    mViewModel.list.clear()
                }
                response.data?.let { page ->
                    mViewModel.list.addAll(page.lists)
                    // A page shorter than 20 counts as the last one. For example, 15 rows turns
                    // off load-more until the next refresh.
                    if (page.lists.size < 20) {
                        mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                }
                mAdapter.notifyDataSetChanged()
                // Shows the empty page when, after merging, the list holds no rows at all.
                if (mViewModel.list.size == 0)
                    with(LoadServiceHelper) { loadService.showEmpty() }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }
}
