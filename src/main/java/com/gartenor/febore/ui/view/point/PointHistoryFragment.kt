/*
 * Shows a paged, pull-to-refresh list of point records for one query type, which is read from the
 * arguments. Each request asks the view model for the page held in mViewModel.pagePointHistory.
 * Refresh and retry set that page to 1, and load-more raises it by one. A single observer handles
 * every result. It ends the loading indicators, undoes the page change when a request fails,
 * replaces the list when page 1 comes back and appends to it otherwise, and turns off load-more
 * when a page comes back short.
 */
package com.gartenor.febore.ui.view.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.PointHistoryAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentPointHistoryBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel

class PointHistoryFragment : BaseFragment() {


    private var _binding: FragmentPointHistoryBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Bound in initView to the same root view as mBinding, and must be set before any result
     * reaches the observer.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel: PointViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName!!)
        )[PointViewModel::class.java]
    }

    /**
     * Starts as "all", which picks the first title. onCreate can replace it with the "type"
     * argument.
     */
    private var type = "all"
    private val list = ArrayList<ModelResponse.PointInfo>()
    /**
     * The adapter holds this same list object, so changing the list and then calling
     * notifyDataSetChanged updates the rows.
     */
    private val mAdapter: PointHistoryAdapter by lazy { PointHistoryAdapter(list) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPointHistoryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        loadService.showLoading()
        initData()
    }

    private fun initData() {
        // The page number is not passed here: callers set mViewModel.pagePointHistory before
        // calling.
        mViewModel.getPointHistory(type)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        mSmartBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        if (type == "all")
            mBinding.titleView.setTitleContent("积分记录")
        else
            mBinding.titleView.setTitleContent("今日收益")
        // Clearing the no-more-data flag lets load-more work again after an earlier short page.
        mSmartBinding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.pagePointHistory = 1
            mSmartBinding.smartRefreshLayout.resetNoMoreData()
            initData()
        }
        mSmartBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request is made. The observer lowers it again if the
            // request fails.
            mViewModel.pagePointHistory++
            initData()
        }
        // The retry action starts again from page 1 and shows the loading state again.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.pagePointHistory = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // Stops a second observer from being added if createObserver runs again. The observer is
        // tied to the fragment's lifecycle, not the view's.
        if (!mViewModel.getPointHistoryLiveData.hasObservers()) {
            mViewModel.getPointHistoryLiveData.observe(this) { result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()

                result.getOrNull().run {
                    // Example: load-more moves the page from 2 to 3 and the request fails, so the
                    // page goes back to 2 and the next load-more asks for 3 again. The page never
                    // drops below 1.
                    if ((this == null || isFailure()) && mViewModel.pagePointHistory > 1) {
                        mViewModel.pagePointHistory--
                    }
                    if (this == null) {
                        showWarnToast(R.string.net_error)
                        return@observe
                    }

                    if (isFailure()) {
                        showWarnToast(this.msg)
                        return@observe
                    }

                    // A successful response with no data ends here and leaves the list as it was.
                    val data = data ?: return@observe

                    val newList = data.list

                    // The page number comes from the response, so a page-1 reply replaces the list
                    // and later pages are added to it.
                    if (data.page == 1) {
                        list.clear()
                    }
                    list.addAll(newList)
                    // Example: with pageSize 20, a reply with 7 items turns off load-more until a
                    // refresh.
                    if (newList.size < data.pageSize) {
                        mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                    // The empty state is shown only when no rows have been gathered at all.
                    if (list.size == 0) {
                        loadService.showEmpty()
                    }
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setEmptyView(R.layout.layout_empty)
                }

            }
        }
    }


    override fun eventMessageOk(message: EventMessage) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments have no "type", the value becomes "", which picks the second title.
            type = it.getString("type", "") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
