/*
 * Shows one kind of gold-coin bill as a paged list with pull-to-refresh and load-more. The type
 * string comes in through newInstance's arguments and is read in onCreate. Each loadData call
 * sends it, with the user id, to the view model's myBill. Refresh resets the view model's pageNum
 * to 1, and load-more increments it, before loading. The single observer on myBillLiveData merges
 * each result into the view model's list, which the adapter was built from, and then chooses
 * between content, toast, error, net-error and empty states.
 */
package com.gartenor.febore.ui.view.gold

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
import com.gartenor.febore.adapter.gold.GoldBillItemAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentGoldBillItemBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.gold.GoldBillViewModel

/**
 * 描述 : 金币账单 Item
 */
class GoldBillItemFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(param: String): GoldBillItemFragment {
            val fragment = GoldBillItemFragment()
            val args = Bundle()
            // The key must match the one read in onCreate; without arguments, type stays empty.
            args.putString("ARG_PARAM", param)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentGoldBillItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val mBinding: FragmentGoldBillItemBinding get() = _binding!!

    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding
    private val mViewModel: GoldBillViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.goldBillFactory,
        )[GoldBillViewModel::class.java]
    }
    private var type = ""
    private val mAdapter: GoldBillItemAdapter by lazy {
        GoldBillItemAdapter(mViewModel.list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("ARG_PARAM", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGoldBillItemBinding.inflate(inflater, container, false)
        // Binds the included refresh-and-recycler layout to the same root, so both bindings refer
        // to one view tree.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        loadService.showLoading()
        loadData()
    }

    fun loadData() {
        val userId = appViewModel.userId.value.toString()
        // With no user id no request is made, so no result reaches the observer and any loading or
        // refresh indicator is left as it is.
        if (StringHelper.isNotEmpty(userId)) {
            mViewModel.myBill(userId, type)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartRecyclerViewBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)

        mSmartRecyclerViewBinding.smartRefreshLayout.run {
            setLoadSir(this) {
                loadDataOnce()
            }

            setOnRefreshListener {
                mViewModel.pageNum = 1
                resetNoMoreData()
                loadData()
            }

            setOnLoadMoreListener {
                mViewModel.pageNum++
                loadData()
            }
        }
    }

    override fun createObserver() {
        // Guards against repeated createObserver calls adding a second observer to the same
        // LiveData.
        if (!mViewModel.myBillLiveData.hasObservers()) {
            mViewModel.myBillLiveData.observe(this) {
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val data = it.getOrNull()
                // Undoes load-more's increment when that page failed: at pageNum 3 a failure
                // returns it to 2, so the next load-more asks for page 3 again.
                if ((null == data || data.isFailure()) && mViewModel.pageNum > 1) {
                    mViewModel.pageNum--
                }
                when {
                    // A null result means the request failed; if rows are already shown, a toast
                    // keeps them, otherwise the net-error page covers the list.
                    null == data -> {
                        if (mViewModel.list.size > 0) {
                            showWarnToast(R.string.net_error)
                        } else {
                            loadService.showNetError()
                        }
                    }

                    data.isFailure() -> {
                        if (mViewModel.list.size > 0) {
                            showWarnToast(data.msg)
                        } else {
                            loadService.showError(data.msg)
                        }
                    }

                    else -> {
                        // Page 1, from a refresh or the first load, replaces the list; later pages
                        // append to it.
                        if (mViewModel.pageNum == 1) {
                            mViewModel.list.clear()
                        }
                        data.data?.let { item ->
                            mViewModel.list.addAll(item.lists)
                        }
                        // The empty page is shown only when no rows remain after merging, so an
                        // empty later page keeps the earlier rows.
                        if (mViewModel.list.size == 0) {
                            loadService.showEmpty()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view tree.
        _binding = null
    }
}
