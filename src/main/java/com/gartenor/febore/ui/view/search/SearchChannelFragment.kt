/*
 * Shows a paged list of channels that can be filtered by search text, and opens a channel when one
 * is tapped. Typing in the search field, pull-to-refresh, load-more and the retry view each ask
 * the view model's getNewGroupList for results, and they track the current page in its
 * newGroupPage. One observer on the view model's result LiveData ends the refresh and load-more
 * spinners. On a null or failed result it takes back the page increase; otherwise it replaces or
 * extends recommendList, which the recommend adapter displays. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.search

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
import com.gartenor.febore.adapter.channel.RecommendChannelAdapter
import com.gartenor.febore.adapter.channel.SearchResultChannelAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentSearchChannelBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.search.SearchChannelViewModel

class SearchChannelFragment : BaseFragment() {


    private var _binding: FragmentSearchChannelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    private val mViewModel: SearchChannelViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getSearchChannelFactory())[SearchChannelViewModel::class.java]
    }

    /**
     * The recommend adapter is built over this same list object, and the observer changes it in
     * place before notifying. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val recommendList = arrayListOf<ModelResponse.NewGroupInfo>()

    /**
     * Wraps the view model's listChannel, so onClearClick clears that list and then notifies this
     * adapter to keep the two in step.
     */
    private val mAdapter: SearchResultChannelAdapter by lazy {
        SearchResultChannelAdapter(mViewModel.listChannel)
    }

    private val mRecommendAdapter: RecommendChannelAdapter by lazy {
        RecommendChannelAdapter(recommendList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchChannelBinding.inflate(inflater, container, false)
        // Binds the included refresh-and-recycler layout from inside the fragment's own root view,
        // so both bindings refer to the same view tree.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        mBinding.viewModel = mViewModel

        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mRecommendAdapter)
        // Each edit resets the page to 1, so the observer clears the old results before adding the
        // matches for the new text.
        mBinding.searchContentEt.afterTextChanged {
            mViewModel.newGroupPage = 1
            mViewModel.getNewGroupList(it)
        }

        mRecommendAdapter.setOnItemClickListener(object : RecommendChannelAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.NewGroupInfo) {
                val bundle = Bundle()
                // Passes the tapped item's groupId under the "channelId" key to
                // TakeChannelFragment, which opens in a container activity.
                bundle.putString("channelId", item.groupId)
                this@SearchChannelFragment.startContainerActivity(TakeChannelFragment::class.java.canonicalName,bundle)
            }
        })

        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.newGroupPage = 1
            // Clears the no-more-data state so that load-more works again after a previous end of
            // list.
            mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
            loadData()
        }
        // The page number is raised before the request; on a failed response it is lowered again, so
        // the next load-more asks for that page once more.
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            mViewModel.newGroupPage += 1
            loadData()
        }
        // Retry from the load-service page starts again at page 1 and shows the loading state
        // first.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            mViewModel.newGroupPage = 1
            loadDataOnce()
        }

    }

    override fun createObserver() {

        // The guard stops a second observer from being added if createObserver runs again, which
        // would handle each result twice.
        if (!mViewModel.getNewGroupListLiveData.hasObservers()){
            mViewModel.getNewGroupListLiveData.observe(this) {
                loadService.showSuccess()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                val result = it.getOrNull()
                if (result == null) {
                    // For example, load-more raises the page from 2 to 3, and a null result sets
                    // it back to 2. Page 1 is never lowered.
                    if (mViewModel.newGroupPage > 1) mViewModel.newGroupPage -= 1
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    if (mViewModel.newGroupPage > 1) mViewModel.newGroupPage -= 1
                    showWarnToast(result.msg)
                    return@observe
                }
                // A successful result with null data leaves the list as it is.
                val data = result.data ?: return@observe
                val lists = data.lists
                // The first page replaces the list, later pages append to it
                if (mViewModel.newGroupPage==1){
                    recommendList.clear()
                }
                recommendList.addAll(lists)
                mRecommendAdapter.notifyDataSetChanged()

            }
        }

    }

    override fun loadDataOnce() {
        // The with block brings LoadServiceHelper's members into scope, which showLoading on
        // loadService needs.
        with(LoadServiceHelper) { loadService.showLoading() }
        loadData()
    }
    /**
     * Requests with the typed search text, so refresh and load-more page through the same filtered
     * list as the search field.
     */
    private fun loadData(){
        mViewModel.getNewGroupList(mBinding.searchContentEt.text.toString())
    }

    inner class ProxyClick {
        fun onClearClick() {
            mViewModel.listChannel.clear()
            mAdapter.notifyDataSetChanged()
            // Empties the bound search text after the results are cleared.
            mViewModel.searchContent.set("")
        }

        fun onCloseClick() {
            mActivity.finish()
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // Closes the host activity once a channel join succeeds.
        if (message.type == "join_channel_success") {
            mActivity.finish()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchChannelFragment {
            return SearchChannelFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree be released while the fragment itself
        // lives on.
        _binding = null
    }
}
