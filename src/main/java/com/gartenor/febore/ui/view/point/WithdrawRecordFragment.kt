/*
 * Shows the user's withdraw records as a list that pages forward, with pull-to-refresh and
 * load-more. The refresh and load-more listeners change `page` and call `loadDataOnce`, which asks
 * `PointViewModel` for that page. The LiveData observer then stops both indicators, rolls `page`
 * back if the request failed, and either replaces or extends the shared `list` that the adapter
 * displays. The view binding lives only between `onCreateView` and `onDestroyView`.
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
import com.gartenor.febore.adapter.profile.WithdrawRecordAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentWithdrawRecordBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel

class WithdrawRecordFragment:BaseFragment(){
    private var _binding: FragmentWithdrawRecordBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null at
     * those times.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private val list = arrayListOf<ModelResponse.WithdrawRecord>()
    private val mAdapter: WithdrawRecordAdapter by lazy { WithdrawRecordAdapter(list) }
    private var page = 1
    private val mViewModel: PointViewModel by lazy {
        val factory = InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName!!)
        ViewModelProvider(this, factory)[PointViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWithdrawRecordBinding.inflate(inflater,container,false)
        // Binds the included refresh/recycler layout against the same root, so this must come
        // after inflation.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        mViewModel.getWithdrawOrder(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        mSmartBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                // A refresh starts over at page 1 and clears the no-more-data flag, so load-more
                // works again after the last page was reached.
                page = 1
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request. If the request fails, the observer
                // undoes it: a failed page 3 puts `page` back to 2, so the next load-more asks for
                // page 3 again.
                page++
                loadDataOnce()
            }
        }
    }

    override fun createObserver() {
        // This guard stops a second observer from being attached to the same LiveData if
        // `createObserver` runs again.
        if (!mViewModel.getWithdrawOrderLiveData.hasObservers()){
            mViewModel.getWithdrawOrderLiveData.observe(this){ result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val value = result.getOrNull()
                // Page 1 is never decremented, so `page` stays at 1 or above.
                if ((value == null || value.isFailure) && page > 1) {
                    page--
                }
                if (value == null){
                    showWarnToast(R.string.net_error)
                    return@observe
                }else{
                    if (value.isFailure){
                        showWarnToast(value.msg)
                        return@observe
                    }
                }
                value.data?.let {
                    // A page with fewer than 20 records is the last one
                    if (it.list.size < 20){
                        mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                    // A response for page 1 replaces the current records; any other page appends
                    // to them.
                    if (it.page == 1){
                        list.clear()
                    }
                    list.addAll(it.list)
                    mAdapter.notifyDataSetChanged()
                    // The empty layout is set only after a successful response.
                    mAdapter.setEmptyView(R.layout.layout_empty)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }


}
