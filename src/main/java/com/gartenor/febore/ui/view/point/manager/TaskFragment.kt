/*
 * Shows a paged list of manager tasks in a pull-to-refresh recycler view and fetches each page
 * through PointManagerViewModel. loadDataOnce, pull-to-refresh, load-more and the retry view all
 * change page and then call getTaskList. One LiveData observer handles every response. It stops
 * both refresh indicators, rolls page back when a request fails, and otherwise replaces the list
 * on page 1 or appends to it on later pages. page and list are shared between the listeners and
 * the observer, and the adapter holds the same list instance.
 */
package com.gartenor.febore.ui.view.point.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.profile.ManagerTaskAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentTaskBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointManagerViewModel

class TaskFragment:BaseFragment() {
    private var _binding:FragmentTaskBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding:IncludeSmartRecyclerViewBinding
    /**
     * The adapter holds this same instance, so every change here must be followed by a notify
     * call.
     */
    private val list = ArrayList<ModelResponse.ManagerTaskInfo>()
    private val mAdapter by lazy { ManagerTaskAdapter(list) }
    private val mViewModel by lazy {
        val factory =InjectorProvider.getFactoryNew(PointManagerViewModel::class.java.canonicalName!!)
        ViewModelProvider(this, factory ).get(PointManagerViewModel::class.java)
    }
    /**
     * Page number of the most recent request, starting at 1.
     */
    var page = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        loadService.showLoading()
        initLoad()
    }

    private fun initLoad() {
        mViewModel.getTaskList(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The included refresh and recycler layout is bound from the fragment's own root view.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity),mAdapter)
        mSmartBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                page = 1
                // Clears an earlier setNoMoreData(true) so that load-more works again after a
                // refresh.
                resetNoMoreData()
                initLoad()
            }
            setOnLoadMoreListener {
                // The page number is advanced before the request goes out. A failed load-more rolls
                // it back.
                page++
                initLoad()
            }
        }
        // Retry from the load-state view starts over from page 1 with the loading view shown.
        setLoadSir(mSmartBinding.smartRefreshLayout){
            page = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {
        // The view model may outlive the view, so register only once
        if (!mViewModel.getTaskListLiveData.hasObservers()) {
            mViewModel.getTaskListLiveData.observe(this) { result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                // Both indicators are stopped on every response because the observer cannot tell
                // which gesture started the request.
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val response=result.getOrNull()
                when{
                    response==null->{
                        // Example: a load-more for page 3 fails, so page drops to 2 and the next
                        // load-more asks for 3 again; page never goes below 1.
                        if (page > 1) page--
                        showWarnToast(R.string.net_error)
                    }
                    response.isFailure() -> {
                        if (page > 1) page--
                        showWarnToast(response.msg)
                    }
                    else -> {
                        // If data is missing, the list and page stay as they were, though the
                        // indicators have already been stopped.
                        response.data ?: return@observe
                        val getList = response.data.records
                        // Page 1 replaces the contents, which keeps a refresh from duplicating
                        // rows; later pages append.
                        if (page == 1) { list.clear() }
                        list.addAll(getList)
                        mAdapter.notifyDataSetChanged()
                        // Example: with a total of 25 and pages of 10 records, the list reaches 25
                        // after page 3 and load-more is turned off.
                        if (list.size >= response.data.total) {
                            mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, mBinding throws until the view is created again.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }
}
