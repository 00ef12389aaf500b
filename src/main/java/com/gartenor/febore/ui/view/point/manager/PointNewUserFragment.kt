/*
 * Shows a paged list of task user records for the manager screen, wrapped in a load-state view
 * (`loadService`). `loadDataOnce` shows the loading state before a request. Pull-to-refresh and
 * load-more call `loadData` directly, so those gestures go through without the loading state. The
 * observer moves the load state to success on every response, undoes the page change on failure,
 * and decides the end of the data by comparing the accumulated list size with the server's total.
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
import com.gartenor.febore.adapter.profile.TaskUserAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentPointNewUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointManagerViewModel

class PointNewUserFragment:BaseFragment(){
    private var _binding: FragmentPointNewUserBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Assigned in `initView`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private val mViewModel: PointManagerViewModel by lazy {
        val factory = InjectorProvider.getFactoryNew(PointManagerViewModel::class.java.canonicalName!!)
        ViewModelProvider(this, factory)[PointManagerViewModel::class.java]
    }
    private val list = arrayListOf<ModelResponse.TaskUserInfos>()
    private val mAdapter: TaskUserAdapter by lazy { TaskUserAdapter(list) }
    private var page = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPointNewUserBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Only this path switches the wrapper to its loading state; the gestures call `loadData`
        // without it.
        loadService.showLoading()
        loadData()
    }

    private fun loadData(){
        mViewModel.getNewUserList(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(
            mBinding.root
        )
        mSmartBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )
        mSmartBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                page = 1
                resetNoMoreData()
                loadData()
            }
            setOnLoadMoreListener {
                page++
                loadData()
            }
        }
        // Wraps the refresh layout in the load-state view. Its retry block goes back to page 1 and
        // goes through `loadDataOnce`, so the loading state shows again.
        setLoadSir(
            mSmartBinding.smartRefreshLayout
        ){
            page = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {
        if (!mViewModel.getNewUserListLiveData.hasObservers()){
            mViewModel.getNewUserListLiveData.observe(this){ result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                // The load state is set to success even on failure, so errors appear only as a
                // toast over the list.
                loadService.showSuccess()
                val value = result.getOrNull()
                if (value == null){
                    // On a network failure the page is undone only above 1, so a failed load-more
                    // is retried on the same page.
                    if (page > 1) page--
                    showWarnToast(R.string.net_error)
                    return@observe
                }else{
                    if (value.isFailure){
                        if (page > 1) page--
                        showWarnToast(value.msg)
                        return@observe
                    }
                }
                value.data?.let {
                    // A response for page 1 replaces the list; later pages append.
                    if (it.page == 1){
                        list.clear()
                    }
                    list.addAll(it.list)
                    // For example, with a total of 45 and pages of 20, the list holds 20, then 40,
                    // then 45. Only after the third page does 45 >= 45 stop load-more. A total of
                    // 0 with no records stops it right away.
                    if (list.size >= it.total){
                        mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                    mAdapter.notifyDataSetChanged()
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
