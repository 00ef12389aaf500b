/*
 * Shows the app info entries returned by TUIHttpUtils.getAppInfo in a list with pull-to-refresh.
 * loadDataOnce shows the loading state and then fetches, while a pull only fetches. Both paths end
 * in the same success callback, which stops the refresh spinner, shows the success state and
 * replaces the list contents. The adapter wraps the same list instance, so the list is changed in
 * place and the adapter is notified rather than given a new list.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.adapter.manager.AppChatInfoAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.entity.AppInfoEntity
import com.gartenor.febore.databinding.FragmentAppChatBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.tuikit.TUIHttpUtils
import com.gartenor.febore.helper.tuikit.listener.AppInfoListener

class AppChatFragment : BaseFragment() {

    private var _binding: FragmentAppChatBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView has run or after
     * onDestroyView has cleared it.
     */
    private val mBinding: FragmentAppChatBinding get() = _binding!!
    /**
     * Bound to the same root view as mBinding, so the included refresh layout and RecyclerView
     * come from one inflated tree.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    /**
     * Shared with mAdapter and never reassigned, so every update must mutate it and then notify
     * the adapter.
     */
    private val list = mutableListOf<AppInfoEntity.ResultDTO>()
    private val mAdapter by lazy { AppChatInfoAdapter(list) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppChatBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Only this path shows the loading state; a pull-to-refresh calls loadData directly.
        with(LoadServiceHelper) { loadService.showLoading() }
        loadData()
    }

    private fun loadData() {
        TUIHttpUtils.getAppInfo(object : AppInfoListener {
            override fun onSuccess(info: AppInfoEntity) {
                // Called on every success, even when the load did not start from a pull.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                loadService.showSuccess()
                initShow(info)
            }
        })
    }

    private fun initShow(info: AppInfoEntity) {
        // Clear followed by addAll replaces the whole set, so an empty result empties the list.
        list.clear()
        list.addAll(info.result)
        mAdapter.notifyDataSetChanged()
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        mSmartBinding.smartRefreshLayout.apply {
            // Load-more is switched off, so the only reloads are the refresh listener and the
            // setLoadSir callback.
            setNoMoreData(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener { loadData() }
        }
        setLoadSir(mSmartBinding.smartRefreshLayout) { loadDataOnce() }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }

}
