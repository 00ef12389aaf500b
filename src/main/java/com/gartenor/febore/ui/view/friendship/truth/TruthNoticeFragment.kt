/*
 * Shows a list of truth notices from TruthViewModel in a pull-to-refresh RecyclerView, with
 * load-state pages for loading, error and empty. loadDataOnce shows the loading page and requests
 * the notices, and pull-to-refresh and the retry callback request them again. The one observer on
 * trueWordsNoticeLiveData ends the refresh, refills the list the adapter shares, and chooses a
 * full error page or a toast by whether notices are already shown.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.friendship.TruthNoticeAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentTruthNoticeBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel

class TruthNoticeFragment : BaseFragment() {

    private var _binding: FragmentTruthNoticeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val mBinding get() = _binding!!

    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.truthFactory).get(
            TruthViewModel::class.java
        )
    }
    /**
     * The adapter holds this same list, so the observer changes it in place and then notifies the
     * adapter; the field is never reassigned.
     */
    private val list = arrayListOf<ModelResponse.TruthNoticeInfo>()
    private val mAdapter: TruthNoticeAdapter by lazy { TruthNoticeAdapter(list) }

    override fun eventMessageOk(message: EventMessage) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthNoticeBinding.inflate(inflater, container, false)
        // Binds the included refresh and list views from the same root, so the fragment layout
        // must contain the views that IncludeSmartRecyclerViewBinding expects.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }

    private fun initData() {
        mViewModel.trueWordsNotice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //列表
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        //刷新
        mSmartBinding.smartRefreshLayout.apply {
            // With load-more off and no-more-data set, each request returns the whole list.
            setEnableLoadMore(false)
            setEnableLoadMore(false)
            setNoMoreData(true)
            // A refresh requests again without showing the loading page, so the current rows stay
            // visible until the result arrives.
            setOnRefreshListener { initData() }
        }
        setLoadSir(mSmartBinding.smartRefreshLayout) { loadDataOnce() }
    }

    override fun createObserver() {
        // Stops a second observer from being added if createObserver runs again, which would
        // handle each result twice.
        if (!mViewModel.trueWordsNoticeLiveData.hasObservers()) {
            mViewModel.trueWordsNoticeLiveData.observe(this, { result ->
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                // Success is shown first, and the branches below replace it with an error or empty
                // page when needed.
                loadService.showSuccess()
                result.onFailure {
                    // A full error page appears only when nothing is shown; for example, if a
                    // refresh fails while 5 notices are listed, only a toast appears and the 5
                    // rows stay.
                    if (list.size == 0) {
                        with(LoadServiceHelper) { loadService.showNetError() }
                    } else {
                        showWarnToast(R.string.net_error)
                    }
                }
                result.onSuccess { response ->
                    if (response.isFailure()) {
                        if (list.size == 0) {
                            with(LoadServiceHelper) { loadService.showError(response.msg) }
                        } else {
                            showWarnToast(response.msg)
                        }
                        // Returns before the data step, so a failed response keeps the old rows.
                        return@onSuccess
                    }
                    // Null data leaves the list as it was, while an empty list clears the rows and
                    // shows the empty page.
                    response.data?.let {
                        list.clear()
                        list.addAll(it)
                        mAdapter.notifyDataSetChanged()
                        if (list.size == 0) {
                            with(LoadServiceHelper) { loadService.showEmpty() }
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
