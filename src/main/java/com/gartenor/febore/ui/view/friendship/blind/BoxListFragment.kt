/*
 * Shows a paged two-column grid of blind boxes for the current user and lets the user check items
 * and delete them in bulk. Requests go through BlindBoxViewModel, whose pageNum the fragment sets
 * before each load and reads again in the list observer to choose between replacing and appending
 * to the shared list the adapter displays. Refresh, load-more, the load-state retry and a
 * successful delete all lead into loadData, and results come back through LiveData observers
 * registered in createObserver. A MANAGER_BOX event switches selection mode, and the status field
 * records whether every item is checked.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.adapter.blind.BoxListAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentBoxListBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxViewModel

/**
 * 盲盒列表
 */
class BoxListFragment : BaseFragment() {
    /**
     * mBinding unwraps this with !!, so touching mBinding before onCreateView or after onDestroy
     * throws.
     */
    private var _binding: FragmentBoxListBinding? = null
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private val mBinding get() = _binding!!

    /**
     * Holds 1 when every item in list has status 1 and 0 otherwise; it decides which way
     * onSelectAllClick flips the items.
     */
    private var status: Int = 0
    /**
     * Defaults to "1" and is replaced by ARG_PARAM in onCreate; it is sent with every list request
     * and handed on to the detail screen.
     */
    private var param: String = "1"

    /**
     * The adapter holds this same instance, so the code changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private val list = ArrayList<ModelResponse.BlindBox>()

    private val mAdapter: BoxListAdapter by lazy { BoxListAdapter(list) }
    /**
     * Scoped to this fragment through the injected factory; its pageNum is the paging state that
     * both the listeners and the observer use.
     */
    private val mViewModel: BlindBoxViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getBlindBoxFactory()
        ).get(BlindBoxViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoxListBinding.inflate(inflater, container, false)
        // The included refresh layout is bound from the same root, so its views are found inside
        // this fragment's inflated layout.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString("ARG_PARAM", "1")
        }
    }

    /**
     * Also serves as the load-state retry and the reload after a delete; each caller sets pageNum
     * to 1 first.
     */
    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        loadData()
    }

    private fun loadData() {
        val userId = appViewModel.userId.value
        // With no user id no request is made, so the observer does not run for this call.
        if (StringHelper.isNotEmpty(userId)) {
            mViewModel.blindBoxList(param, userId!!)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        val recyclerView = mSmartBinding.recyclerView
        // Two columns laid out vertically; items keep their own heights.
        recyclerView.init(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), mAdapter)

        val smartRefreshLayout = mSmartBinding.smartRefreshLayout
        smartRefreshLayout.setOnRefreshListener {
            // Page 1 makes the observer clear list before it adds the new items.
            mViewModel.pageNum = 1
            loadData()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; a failed load-more rolls it back, so the
            // next load-more asks for the same page again.
            mViewModel.pageNum++
            loadData()
        }
        // Retry from the error or empty view starts over from page 1.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.pageNum = 1
            loadDataOnce()
        }
        mAdapter.setOnItemClickListener(object : BoxListAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.BlindBox) {
                val bundle = Bundle().apply {
                    putString("ARG_PARAM1", item.id)
                    putString("ARG_PARAM2", param)
                }
                // The detail screen gets the box id plus this fragment's param.
                startContainerActivity(BlindBoxDetailFragment::class.java.canonicalName, bundle)
            }

            override fun setOnItemCheckClick(item: ModelResponse.BlindBox) {
                // 0 becomes 1 and any other value becomes 0.
                item.status = if (item.status == 0) 1 else 0
                mAdapter.notifyDataSetChanged()
                // an unchecked item remains, so "select all" is off
                val any = list.firstOrNull { it.status == 0 }
                if (any != null) {
                    status = 0
                    val drawable = mActivity.getDrawable(R.mipmap.icon_login_un_check)
                    mBinding.boxSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                } else {
                    status = 1
                    val drawable = mActivity.getDrawable(R.mipmap.icon_login_check)
                    mBinding.boxSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
        })
    }

    override fun createObserver() {
        // The guard keeps a second observer from being added if createObserver runs again on the
        // same ViewModel.
        if (!mViewModel.blindBoxListLiveData.hasObservers()) {
            mViewModel.blindBoxListLiveData.observe(this) { result ->
                loadService.showSuccess()
                // Both are finished because the result may answer either a refresh or a load-more.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val response = result.getOrNull()
                if ((response == null || response.isFailure) && mViewModel.pageNum > 1) {
                    mViewModel.pageNum--
                }
                // A null result is a network failure: a toast if items are already shown,
                // otherwise the full-page network error.
                if (response == null) {
                    if (list.isNotEmpty()) {
                        showWarnToast(R.string.net_error)
                    } else {
                        with(LoadServiceHelper) { loadService.showNetError() }
                    }
                    return@observe
                }
                // Server failure follows the same split, using the server's message.
                if (response.isFailure) {
                    if (list.isNotEmpty()) {
                        showWarnToast(response.msg)
                    } else {
                        with(LoadServiceHelper) { loadService.showError(response.msg) }
                    }
                    return@observe
                }
                // A success without data leaves the list and the indicators as they are.
                val data = response.data ?: return@observe
                val lists = data.lists
                // Example: a refresh returning 10 boxes leaves 10 in list; a page-2 load returning
                // 10 more makes 20.
                if (mViewModel.pageNum == 1) {
                    list.clear()
                }
                list.addAll(lists)
                // The empty state shows only when nothing at all is loaded, not when a later page
                // comes back empty.
                if (list.isEmpty()) {
                    with(LoadServiceHelper) { loadService.showEmpty() }
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        if (!mViewModel.delBlindBoxListLiveData.hasObservers()) {
            mViewModel.delBlindBoxListLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                showSuccessToast("删除成功")
                // Reloading from page 1 clears list, so the deleted boxes disappear without
                // removing them locally.
                mViewModel.pageNum = 1
                loadDataOnce()
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // Every box is unchecked on each switch; intMsg 2 passes 1 to the adapter and shows the
        // bottom bar, while any other value passes 0 and hides it.
        if (message.type == "MANAGER_BOX") {
            status = 0
            for (box in list) {
                box.status = 0
            }
            if (message.intMsg == 2) {
                mAdapter.setOnNotifyData(1)
                mBinding.boxBottomGroup.setVisible()
            } else {
                mAdapter.setOnNotifyData(0)
                mBinding.boxBottomGroup.setGone()
            }
            val drawable = mActivity.getDrawable(R.mipmap.icon_login_un_check)
            mBinding.boxSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Set as the layout's click variable in initView, so the layout's click handlers call these
     * methods.
     */
    inner class ProxyClick {
        fun onSelectAllClick() {
            if (status == 0) {
                for (box in list) {
                    box.status = 1
                }
                status = 1
                val drawable = mActivity.getDrawable(R.mipmap.icon_login_check)
                mBinding.boxSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                for (box in list) {
                    box.status = 0
                }
                status = 0
                val drawable = mActivity.getDrawable(R.mipmap.icon_login_un_check)
                mBinding.boxSelect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            mAdapter.notifyDataSetChanged()
        }

        fun onSetDeleteClick() {
            // Checked boxes with non-empty ids are joined with commas, e.g. ids "a" and "b" give
            // "a,b"; if none qualify, a toast is shown and no request is sent.
            var boxIds = ""
            for (box in list) {
                if (box.status == 1 && StringHelper.isNotEmpty(box.id)) {
                    if (StringHelper.isEmpty(boxIds)) {
                        boxIds = box.id
                    } else {
                        boxIds += ",${box.id}"
                    }
                }
            }
            if (StringHelper.isNotEmpty(boxIds)) {
                mViewModel.delBlindBoxList(boxIds)
            } else {
                showWarnToast("选择不能为空")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String) = BoxListFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_PARAM", param)
            }
        }
    }
}
