/*
 * Shows a searchable, paged list of app users that are loaded through MoreAccountViewModel.
 * Typing, pull-to-refresh and load-more each set mViewModel.newUserPage and then call newUserList
 * with the current search text. One observer on newUserListLiveData reads the same page field. On
 * page 1 it replaces the rows, on later pages it appends them, and on failure it rolls the page
 * back. So the page number, kept on the view model, is the state shared between the listeners and
 * the observer.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.afterTextChanged
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.manager.AppUserAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentAppUserBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.profile.MoreAccountViewModel

class AppUserFragment : BaseFragment() {

    private var _binding: FragmentAppUserBinding? = null
    private val mBinding: FragmentAppUserBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private val list = ArrayList<ModelResponse.AppUserListInfo>()
    /**
     * Wraps list directly, so the observer's in-place changes plus notifyDataSetChanged are what
     * refresh the rows.
     */
    private val mAdapter by lazy { AppUserAdapter(list) }

    /**
     * Scoped to this fragment and built by the injected factory on first access.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getMoreAccountFactory()
        )[MoreAccountViewModel::class.java]
    }

    /**
     * Latest search text, sent with every request; it changes only in the text watcher.
     */
    private var content: String = "";

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppUserBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }

    private fun initData() {
        // Callers set newUserPage before this call, because the observer reads that field to
        // choose between replacing and appending.
        mViewModel.newUserList(content)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout the click handler and the view model for its bindings.
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        // Every text change restarts at page 1 and goes through loadDataOnce, so the loading state
        // is shown again for each edit.
        mBinding.searchContentEt.afterTextChanged {
            this.content = it
            mViewModel.newUserPage = 1
            loadDataOnce()
        }
        mSmartBinding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // Clears an earlier no-more-data state so load-more works again after the refresh.
                resetNoMoreData()
                mViewModel.newUserPage = 1
                initData()
            }
            setOnLoadMoreListener {
                // The page is raised before the request, and the observer lowers it on failure;
                // for example 3 becomes 4 here and goes back to 3 if the load fails.
                mViewModel.newUserPage++
                initData()
            }
        }
        setLoadSir(mSmartBinding.smartRefreshLayout) { loadDataOnce() }
    }

    override fun createObserver() {
        // The guard keeps a repeat call from adding a second observer that would apply each result
        // twice.
        if (!mViewModel.newUserListLiveData.hasObservers()) {
            mViewModel.newUserListLiveData.observe(this) {
                // Both spinners are stopped because the observer cannot tell whether a refresh or
                // a load-more triggered the request.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                // A null from getOrNull is treated as a network error.
                val result = it.getOrNull()
                if (result == null) {
                    // Rolls back only above 1, so the page never drops below 1.
                    if (mViewModel.newUserPage > 1) mViewModel.newUserPage--
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                // A failure reported in the response shows its own msg instead of the generic
                // network error.
                if (result.isFailure) {
                    if (mViewModel.newUserPage > 1) mViewModel.newUserPage--
                    showWarnToast(result.msg)
                    return@observe
                }
                // Page 1 means a refresh or new search, so old rows are dropped; later pages are
                // appended. A page 1 result with no data leaves the list empty.
                if (mViewModel.newUserPage == 1) {
                    list.clear()
                    mAdapter.notifyDataSetChanged()
                }
                // A missing data payload stops here, after any page-1 clear has already taken
                // effect.
                val data = result.data ?: return@observe
                list.addAll(data.lists)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Attached to the binding's click variable in initView.
     */
    inner class ProxyClick {

        fun onCloseClick() {
            mActivity.finish()
        }

        fun onClearClick() {
            // Only resets searchContent on the view model; content is not changed and no reload
            // starts here.
            mViewModel.searchContent.set("")
        }

    }

}
