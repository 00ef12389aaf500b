/*
 * Shows a paged list of notices for one channel and lets certain user roles add, edit, delete and
 * pin them. Swipe-to-refresh, load-more, retry and event messages all set `page` and then call
 * `initData`, which asks `ChannelNoticeViewModel` for that page. Results come back through four
 * LiveData observers registered in `createObserver`. The list observer clears `list` only when
 * `page` is 1, appends otherwise, and steps `page` back when a load-more fails. A successful
 * delete removes one row. A successful pin or publish reloads from page 1.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.channel.ChannelNoticeListAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentChannelNoticeListBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.conversation.ChannelNoticeViewModel

class ChannelNoticeListFragment : BaseFragment() {
    private var _binding: FragmentChannelNoticeListBinding? = null
    /**
     * Only valid between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws, because `_binding` is null there.
     */
    private val mBinding get() = _binding!!
    /**
     * Handed to the adapter and filled by the list observer. `eventMessageOk` changes items in it
     * in place.
     */
    private val list: ArrayList<ModelResponse.NoticeList> = arrayListOf()
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding
    /**
     * `toString()` on a missing argument gives the text "null", so a fragment built by
     * `newInstance` (which sets no arguments) sends "null" as the channel id.
     */
    private val mChannelId: String by lazy {
        arguments?.getString("channelId").toString()
    }
    /**
     * Compared against "1" and "2" in `initView` to decide whether the add-notice menu is shown;
     * it is also passed to the adapter and to the detail screen.
     */
    private val mUserRole: String by lazy {
        arguments?.getString("userRole").toString()
    }

    private val mAdapter: ChannelNoticeListAdapter by lazy {
        ChannelNoticeListAdapter(list, mUserRole)
    }

    private val mViewModel: ChannelNoticeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getChannelNoticeFactory()).get(
            ChannelNoticeViewModel::class.java
        )
    }

    /**
     * Page of the list that is requested next or was last loaded, starting at 1. It goes up on
     * load-more, down after a failed page above 1, and back to 1 on refresh or after changes.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChannelNoticeListBinding.inflate(inflater, container, false)
        // Binds the included refresh/recycler layout from the same root view, so both bindings
        // point into one view tree.
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The loading state is replaced by `showSuccess` and then possibly by an error or empty
        // state once the list observer fires.
        loadService.showLoading()
        initData()
    }

    private fun initData() {
        // Fetches whatever `page` currently holds; callers set `page` first.
        mViewModel.superGroupNoticeList(mChannelId, mUserRole, page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        // Only the role values "1" and "2" show the menu; every other value, including "null",
        // hides it.
        if (mUserRole == "1" || mUserRole == "2") {
            mBinding.noticeListMenu.visibility = View.VISIBLE
        } else {
            mBinding.noticeListMenu.visibility = View.GONE
        }

        mSmartRecyclerViewBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        with(mSmartRecyclerViewBinding) {
            smartRefreshLayout.setOnRefreshListener {
                // Refresh also clears the no-more-data flag that the list observer sets when the
                // last page is reached.
                page = 1
                smartRefreshLayout.resetNoMoreData()
                initData()
            }

            smartRefreshLayout.setOnLoadMoreListener {
                // The page number is raised before the request. A failed load-more lowers it
                // again, so the next attempt asks for the same page.
                page++
                initData()
            }
        }

        // The retry action reruns `loadDataOnce`, which requests the current `page` rather than
        // resetting it.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            loadDataOnce()
        }

        initAdapterClick()
    }

    private fun initAdapterClick() {
        mAdapter.setOnItemClickListener(object : ChannelNoticeListAdapter.OnItemClickListener {
            override fun setOnItemClick(
                position: Int,
                item: ModelResponse.NoticeList
            ) {
                val bundle = Bundle()
                bundle.putString("notice", JsonHelper.beanToJson(item))
                bundle.putString("userRole", mUserRole)
                // The tapped notice is passed as JSON, along with the role.
                startContainerActivity(ChannelNoticeDetailFragment::class.java.canonicalName, bundle)
            }

            override fun setOnShowPopupWindow(position: Int): Int {

                // Assumes the layout manager is the `LinearLayoutManager` set in `initView`.
                val layoutManager = mSmartRecyclerViewBinding.recyclerView.layoutManager as LinearLayoutManager
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Returns 1 when the row is more than two rows above the last fully visible row,
                // or is among the first four rows; otherwise returns 2. Example: position 10 with
                // last visible 15 gives 5 > 2, so 1; position 10 with last visible 11 gives 2.
                return if (lastItem - position > 2 || position < 4) {
                   1
                } else {
                    2
                }
            }

            override fun setOnDeleteClick(
                position: Int,
                item: ModelResponse.NoticeList
            ) {
                // The position is stored in the view model so the delete observer knows which row
                // to remove once the request succeeds.
                mViewModel.currentDeletePosition = position
                mViewModel.delSuperGroupNotice(item.id, item.groupId)
            }

            override fun setOnEditClick(item: ModelResponse.NoticeList) {
                val bundle = Bundle()
                bundle.putString("channelId", mChannelId)
                bundle.putString("notice", JsonHelper.beanToJson(item))
                startContainerActivity(ChannelAddNoticeFragment::class.java.canonicalName, bundle)
            }

            override fun setOnTopClick(item: ModelResponse.NoticeList) {
                // A missing `topping` counts as "0", so the request below sends "1".
                if (StringHelper.isEmpty(item.topping)) item.topping = "0"
                // A non-numeric `topping` sends no request at all.
                if (StringHelper.isIntNumber(item.topping)) {
                    // A positive value such as "2" sends "0". Zero or less sends "1" and also
                    // requests `updateGroupNotice` for the channel.
                    if (item.topping.toInt() > 0) {
                        mViewModel.toppingSuperGroupNotice(item.id, "0", item.groupId)
                    } else {
                        mViewModel.toppingSuperGroupNotice(item.id, "1", item.groupId)
                        mViewModel.updateGroupNotice(mChannelId, item.groupNotice)
                    }
                }
            }
        })
    }

    override fun createObserver() {
        // The `hasObservers` checks keep a repeated `createObserver` call from adding a second
        // observer that would handle each result twice.
        if (!mViewModel.superGroupNoticeListLiveData.hasObservers()) {
            mViewModel.superGroupNoticeListLiveData.observe(this) { result ->
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                // Both are finished whichever action started the request, so neither spinner stays
                // stuck.
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()

                val response = result.getOrNull()
                // Example: a load-more for page 3 that fails sets `page` back to 2, so the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if ((response == null || response.isFailure) && page > 1) {
                    page--
                }
                if (response == null) {
                    loadService.showNetError()
                    return@observe
                }

                if (response.isFailure) {
                    loadService.showError(response.msg)
                    return@observe
                }

                // When `data` is null nothing is changed, and the success state set above remains.
                response.data?.let { data ->
                    if (page == 1) list.clear()
                    list.addAll(data.lists)
                    mAdapter.notifyDataSetChanged()

                    // Checked after the merge, so the empty view appears only when page 1 brought
                    // no rows.
                    if (list.size == 0) {
                        loadService.showEmpty()
                    }

                    // Example: with `pages` = 3, loading page 3 turns off load-more.
                    if (page >= data.pages) {
                        mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                    }

                }

            }
        }

        if (!mViewModel.delSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.delSuperGroupNoticeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }

                // A value of -1 means no delete is pending. Resetting it stops a repeated result
                // from removing another row.
                if (mViewModel.currentDeletePosition != -1) {
                    mAdapter.removeAt(mViewModel.currentDeletePosition)
                    mViewModel.currentDeletePosition = -1
                }
            }
        }

        if (!mViewModel.updateSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.updateSuperGroupNoticeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }

                showSuccessToast("公开成功")

                // After a successful publish the list is reloaded from the first page; the toast
                // text is shown as written.
                page = 1
                initData()

            }
        }

        if (!mViewModel.toppingSuperGroupNoticeLiveData.hasObservers()) {
            mViewModel.toppingSuperGroupNoticeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }

                showSuccessToast("成功")

                // Pinning changes the order, so the whole list is reloaded from page 1 rather than
                // patched.
                page = 1
                initData()

            }
        }

    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "add_channel_notice_success" -> {
                // A newly added notice is shown by reloading from page 1.
                page = 1
                initData()
            }

            "update_channel_notice_read" -> {
                val id = message.stringMsg
                // Every notice whose id matches is marked with `unRead` "1", and the adapter is
                // refreshed once for each match.
                list.forEach {
                    if (it.id == id) {
                        it.unRead = "1"
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class ProxyClick {
        fun onAddChannelNoticeClick() {
            val bundle = Bundle()
            bundle.putString("channelId", mChannelId)
            // An empty "notice" argument, unlike the JSON passed by the edit action, opens the add
            // screen with no existing notice.
            bundle.putString("notice", "")
            startContainerActivity(ChannelAddNoticeFragment::class.java.canonicalName, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view tree;
        // `mSmartRecyclerViewBinding` is not cleared here.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ChannelNoticeListFragment()
    }
}
