/*
 * Shows a paged list of withdrawal records for one type filter and lets the user audit a record
 * through a dialog. Requests go out through loadDataOnce with the current page and type. Results
 * come back through two LiveData observers. These end the refresh and load-more animations, fill
 * or replace the shared list, and refresh the adapter. The page counter is shared by refresh,
 * load-more, both observers and the audit flow, so each path sets it before calling loadDataOnce.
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
import com.gartenor.febore.adapter.profile.AllWithdrawRecordAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentWithdrawPointBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointManagerViewModel

class WithdrawPointFragment : BaseFragment() {


    private var _binding: FragmentWithdrawPointBinding? = null

    private var mSmartBinding: IncludeSmartRecyclerViewBinding? = null

    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView, because
     * onDestroyView sets it back to null.
     */
    private val mBinding: FragmentWithdrawPointBinding
        get() = _binding!!

    /**
     * Created on first use from a factory looked up by the view model's canonical class name, and
     * scoped to this fragment.
     */
    internal val mViewModel by lazy {
        val factory = InjectorProvider.getFactoryNew(PointManagerViewModel::class.java.canonicalName!!) as ViewModelProvider.Factory
        ViewModelProvider(this,factory).get(PointManagerViewModel::class.java)
    }

    /**
     * The adapter holds this same instance, and the observer changes it in place before notifying
     * the adapter, so it must never be reassigned.
     */
    private val list = ArrayList<ModelResponse.WithdrawRecord>()
    private val mAdapter: AllWithdrawRecordAdapter by lazy {
        AllWithdrawRecordAdapter(list)
    }

    /**
     * Page number sent with the next request; 1 is the first page.
     */
    var page = 1
    /**
     * Filter passed unchanged to getAllWithdrawOrder; it stays -1 unless a caller sets it.
     */
    var type: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWithdrawPointBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        mViewModel.getAllWithdrawOrder(type, page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        val binding = mSmartBinding!!
        binding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        binding.smartRefreshLayout.run {
            setOnRefreshListener {
                // A refresh restarts at page 1 and clears the no-more-data flag, so load-more
                // works again after an earlier short page.
                page = 1
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // The page is bumped before the request, and a failed load-more puts it back.
                page += 1
                loadDataOnce()
            }
        }

        mAdapter.setOnItemClickListener(object : AllWithdrawRecordAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.WithdrawRecord) {
                // Each click opens a new audit dialog. showNow adds it synchronously, and the
                // chosen status is sent with the clicked record's orderNum and userId.
                val dialog = WithdrawAuditDialogFragment.newInstance("0")
                dialog.showNow(mActivity.supportFragmentManager, "WithdrawAuditDialogFragment")
                dialog.setOnItemClickListener(object : WithdrawAuditDialogFragment.OnItemClickListener{
                    override fun setOnItemClick(status: Int) {
                        mViewModel.auditWithdraw(item.orderNum, item.userId, status)
                    }
                })
            }
        })
    }

    override fun createObserver() {
        // This guard keeps a repeated createObserver call from adding a second observer, which
        // would handle every result twice.
        if (!mViewModel.getAllWithdrawOrderLiveData.hasObservers()){
            mViewModel.getAllWithdrawOrderLiveData.observe(this){
                mSmartBinding!!.smartRefreshLayout.finishRefresh()
                mSmartBinding!!.smartRefreshLayout.finishLoadMore()
                val result = it.getOrNull()
                if (result == null){
                    // Example: load-more raises page from 2 to 3 and the request fails, so page
                    // goes back to 2 and the next load-more asks for 3 again. Page 1 is never
                    // lowered.
                    if (page > 1) page--
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(result.isFailure()){
                    if (page > 1) page--
                    showWarnToast(result.msg)
                    return@observe
                }
                val data = result.data ?: return@observe
                val newList = data.list
                // A page shorter than 20 items means there is nothing more to load
                if (newList.size < 20){
                    mSmartBinding!!.smartRefreshLayout.setNoMoreData(true)
                }
                // The response's page, not the local counter, decides the outcome: page 1 replaces
                // the list and later pages append to it.
                if (data.page == 1){
                    list.clear()
                }
                list.addAll(newList)
                mAdapter.notifyDataSetChanged()
                // The empty layout is set after every successful load, so it shows whenever the
                // list ends up empty.
                mAdapter.setEmptyView(R.layout.layout_empty)
            }
        }
        if (!mViewModel.auditWithdrawLiveData.hasObservers()){
            mViewModel.auditWithdrawLiveData.observe(this){
                val result = it.getOrNull()
                if(result == null){
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if(result.isFailure()){
                    showWarnToast(result.msg)
                    return@observe
                }
                showSuccessToast("审核完成")
                // Reloads from page 1, so the list is replaced and shows the audited record's new
                // state.
                page = 1
                mSmartBinding!!.smartRefreshLayout.resetNoMoreData()
                loadDataOnce()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {
    }


}
