/*
 * Shows a paged list of box leaving entries in a refreshable RecyclerView. Pull-to-refresh,
 * load-more and the load-state callback each set or advance mViewModel.pageBoxLeaving and then
 * call loadDataOnce, which asks the view model to fetch. The result comes back through
 * blindBoxLeavingListReceivedLiveData, and its observer replaces the list for page 1 and appends
 * for later pages. The adapter is built on mViewModel.list itself, so the observer only changes
 * that list and calls notifyDataSetChanged. Tapping an item opens either a detail screen or a user
 * home screen through startContainerActivity.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.adapter.blind.BoxLeavingAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentBoxLeavingBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BoxLeavingViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment

class BoxLeavingFragment : BaseFragment() {

    private var _binding: FragmentBoxLeavingBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Bound to the same root as mBinding, so the views of the included refresh layout and list are
     * looked up inside this fragment's layout.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel : BoxLeavingViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.boxLeavingFactory)[BoxLeavingViewModel::class.java]
    }

    /**
     * Holds the view model's list object rather than a copy, so changes the observer makes to
     * mViewModel.list show up after notifyDataSetChanged.
     */
    private val mAdapter: BoxLeavingAdapter by lazy {
        BoxLeavingAdapter(mViewModel.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoxLeavingBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the observer clear the list before it adds the new rows.
            mViewModel.pageBoxLeaving = 1
            loadDataOnce()
        }
        mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Advanced before the request, and the observer reads it when the result arrives; for
            // example, page 2 adds its rows after the existing ones.
            mViewModel.pageBoxLeaving ++
            loadDataOnce()
        }
        // The callback passed to setLoadSir shows the loading state and then fetches page 1 from
        // scratch.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            with(LoadServiceHelper) { loadService.showLoading() }
            mViewModel.pageBoxLeaving = 1
            loadDataOnce()
        }
        mAdapter.setOnItemClickListener(object : BoxLeavingAdapter.OnItemClickListener{
            override fun setOnItemBoxClick(item: ModelResponse.BoxLeavingList) {
                val dataId = item.dataId
                val bundle = Bundle()
                bundle.putString("ARG_PARAM1", dataId)
                // ARG_PARAM2 is "1" only when the app user id is not empty and equals
                // item.boxUserId; for example, ids "a" and "a" give "1", while an empty id or a
                // different id gives "2".
                val appUserId = getAppViewModel().userId.value
                if (StringHelper.isNotEmpty(appUserId)) {
                    if (appUserId == item.boxUserId) {
                        bundle.putString("ARG_PARAM2", "1")
                    } else {
                        bundle.putString("ARG_PARAM2", "2")
                    }
                } else {
                    bundle.putString("ARG_PARAM2", "2")
                }
                startContainerActivity(BlindBoxDetailFragment::class.java.canonicalName, bundle)
            }

            override fun setOnItemHomeClick(item: ModelResponse.BoxLeavingList) {
                val bundle = Bundle()
                bundle.putString("anonymousType", "0")
                bundle.putString("targetUserId", item.userId)
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }
        })
    }

    override fun createObserver() {
        // The hasObservers check keeps a second observer from being attached if createObserver
        // runs again.
        if (!mViewModel.blindBoxLeavingListReceivedLiveData.hasObservers()) {
            mViewModel.blindBoxLeavingListReceivedLiveData.observe(this) { result ->
                EventBusHelper.postOk("REFRESH_BOX_COMMENT_POINT")
                // Both the refresh and load-more indicators are stopped on every result, whether
                // it succeeded or failed.
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val response = result.getOrNull()
                // No response at all: network error
                if (response == null) {
                    // If rows are already shown, the error appears as a toast and the list stays
                    // as it is; if there are no rows, the full error state replaces the list.
                    if (mViewModel.list.size > 0) {
                        showWarnToast(R.string.net_error)
                    } else {
                        with(LoadServiceHelper) { loadService.showNetError() }
                    }
                    return@observe
                }
                if (response.isFailure()) {
                    if (mViewModel.list.size > 0) {
                        showWarnToast(response.msg)
                    } else {
                        with(LoadServiceHelper) { loadService.showError(response.msg) }
                    }
                    return@observe
                }
                // A successful response with null data leaves the list and adapter unchanged.
                val data = response.data ?: return@observe
                val boxLeavingList = data.lists
                if (mViewModel.pageBoxLeaving == 1) {
                    mViewModel.list.clear()
                }
                mViewModel.list.addAll(boxLeavingList)
                mAdapter.notifyDataSetChanged()
                // The empty state is shown only when the whole list is empty after merging, not
                // when a later page simply returns no rows.
                if (mViewModel.list.size == 0) {
                    with(LoadServiceHelper) { loadService.showEmpty() }
                }
            }
        }
    }

    override fun loadDataOnce() {
        mViewModel.blindBoxLeavingListReceived()
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    inner class ProxyClick {

    }

}
