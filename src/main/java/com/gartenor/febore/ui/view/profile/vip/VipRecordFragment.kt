/*
 * Lists VIP orders page by page in a RecyclerView inside a refresh layout that supports
 * pull-to-refresh and load-more. Refresh sets the ViewModel's page to 1, and load-more raises it
 * by one. Both then call initLoad, whose result comes back through chatVipOrderLiveData to the
 * observer registered in createObserver. That observer replaces the rows on page 1 and appends
 * them on later pages, and it lowers page again on failure. The list is shared with the adapter,
 * which is told after each change. loadDataOnce shows the loading state first, and the retry
 * action passed to setLoadSir calls it again.
 */
package com.gartenor.febore.ui.view.profile.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.VipRecordAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentVipRecordBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.VipViewModel

class VipRecordFragment : BaseFragment() {

    private var _binding: FragmentVipRecordBinding? = null
    private val mBinding: FragmentVipRecordBinding
        get() = _binding!!
    /**
     * Bound to the same root view, so the views of the included refresh and RecyclerView layout
     * are reached through this binding.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    /**
     * Created on first use and scoped to this fragment, with the factory from InjectorProvider.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this, InjectorProvider.getVipFactory()
        )
            .get(VipViewModel::class.java)
    }
    private val list = arrayListOf<ModelResponse.VipOrder>()
    /**
     * The adapter holds this same list instance, so adding to the list and calling
     * notifyDataSetChanged updates the rows.
     */
    private val mAdapter by lazy {
        VipRecordAdapter(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVipRecordBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }


    override fun loadDataOnce() {
        loadService.showLoading()
        initLoad()
    }

    private fun initLoad(){
        mViewModel.chatVipOrder()
    }


    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        mSmartBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                // Re-enables load-more after an earlier short page turned it off.
                resetNoMoreData()
                mViewModel.page = 1
                initLoad()
            }
            setOnLoadMoreListener {
                // The page is raised before the request. If the request fails, the observer lowers
                // it again, so page 3 failing goes back to 2 and the next load-more asks for 3
                // again.
                mViewModel.page +=1
                initLoad()
            }
        }
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // Adds the observer only when none is attached, so calling createObserver again does not
        // deliver each result twice.
        if (mViewModel.chatVipOrderLiveData.hasObservers().not()) {
            mViewModel.chatVipOrderLiveData.observe(this) { result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                // Runs for errors too, which removes the loading view and leaves the current rows
                // showing.
                loadService.showSuccess()
                val response = result.getOrNull()
                if (response == null) {
                    // The guard keeps page at 1 or more when the first page fails.
                    if (mViewModel.page > 1) mViewModel.page -= 1
                    showWarnToast(R.string.net_error)
                } else if (response.isFailure()) {
                    if (mViewModel.page > 1) mViewModel.page -= 1
                    showWarnToast(response.msg)
                } else {
                    response.data?.let { data ->
                        val lists = data.lists
                        // Page 1 replaces the rows, and any later page is appended after them.
                        if (mViewModel.page == 1){
                            list.clear()
                        }
                        // a page shorter than 20 items is the last one
                        if (lists.size < 20){
                            // For example, a page of 7 items stops further load-more, while a page
                            // of exactly 20 still allows one more request.
                            mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                        }
                        list.addAll(lists)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; mBinding throws if read after this.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {}

}
