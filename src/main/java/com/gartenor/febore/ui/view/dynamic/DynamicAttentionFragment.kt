/*
 * Shows a paged list of follow entries for one target user and lets the viewer follow or unfollow
 * each entry. onCreate reads the anonymous flag and target id from the arguments, loadDataOnce
 * shows the loading state, and loadData asks PlazaUserHomeViewModel for the page held in
 * myFollowPage. Pull-to-refresh resets that page to 1, load-more increments it, and the retry
 * action reloads the current page. The myFollowLiveData observer fills listFollow, which the
 * adapter shares by reference. The followDynamicLiveData observer either removes an unfollowed row
 * or reloads page 1.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import com.gartenor.febore.helper.LoadServiceHelper.showEmpty
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.adapter.dynamic.PlazaFollowAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicAttentionBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.PlazaUserHomeViewModel

/**
 * 动态-我的关注
 */
class DynamicAttentionFragment : BaseFragment() {

    /**
     * Both values are stored under the ARG_PARAM keys that onCreate reads back; anonymous also
     * selects the uid source in getUid and the first argument sent to myFollow.
     */
    companion object {
        @JvmStatic
        fun newInstance(anonymous: String, targetUserId: String) =
            DynamicAttentionFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", anonymous)
                    putString("ARG_PARAM2", targetUserId)
                }
            }
    }

    private var _binding: FragmentDynamicAttentionBinding? = null
    /**
     * Non-null access that is valid only from onCreateView until onDestroy sets the backing field
     * to null.
     */
    private val mBinding get() = _binding!!
    /**
     * Bound to the same root view as the main binding, so the included refresh layout and recycler
     * view are found inside the fragment's own layout.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    private var anonymous = ""
    private var targetUserId = ""

    /**
     * The adapter receives this same list, so each observer changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val listFollow = ArrayList<ModelResponse.MyFollowInfo>()
    private val mFollowAdapter: PlazaFollowAdapter by lazy { PlazaFollowAdapter(listFollow) }

    private val mViewModel: PlazaUserHomeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getPlazaUserHomeFactory()
        ).get(PlazaUserHomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 控件绑定
        _binding = FragmentDynamicAttentionBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取参数
        arguments?.let {
            // A missing key gives null, and toString turns it into the text "null" rather than an
            // empty string.
            anonymous = it.getString("ARG_PARAM1").toString()
            targetUserId = it.getString("ARG_PARAM2").toString()
        }
    }

    override fun loadDataOnce() {
        loadService.showLoading()
        loadData()
    }

    private fun loadData() {
        // Only "1" sends "1"; every other value, including "0", "2" and the default empty string,
        // sends "0".
        if (anonymous == "1") {
            mViewModel.myFollow("1", getUid(), targetUserId)
        } else {
            mViewModel.myFollow("0", getUid(), targetUserId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 动态
        mSmartRecyclerViewBinding.recyclerView.init(LinearLayoutManager(mActivity), mFollowAdapter)
        // 刷新
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer clear the old rows when the result arrives;
            // resetNoMoreData turns load-more back on after an earlier short page.
            mViewModel.myFollowPage = 1
            mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
            loadData()
        }
        // 加载
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and the observer steps it back if the
            // request fails, so the next load-more asks for the same page again.
            mViewModel.myFollowPage++
            loadData()
        }
        // 错误页，重试刷新
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            // The retry keeps the current myFollowPage instead of resetting it, then shows loading
            // again.
            loadDataOnce()
        }
        mFollowAdapter.setOnItemClickListener(object : PlazaFollowAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.MyFollowInfo) {
                // A followState of "1" sends "0" to unfollow, while any other state, empty
                // included, sends "1" to follow.
                if (StringHelper.isNotEmpty(item.followState) && item.followState == "1") {
                    // 取消关注
                    mViewModel.followDynamic(item.userId, "0", anonymous)
                } else {
                    // 关注
                    mViewModel.followDynamic(item.userId, "1", anonymous)
                }
            }
            override fun setToUserHomeClick(item: ModelResponse.MyFollowInfo) {
                // A row with an empty userId ignores the tap.
                if (StringHelper.isNotEmpty(item.userId)) {
                    val bundle = Bundle().apply {
                        putString("anonymousType", anonymous)
                        putString("targetUserId", item.userId)
                    }
                    startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                }
            }
        })
    }

    override fun createObserver() {
        // 我的关注动态信息数据获取
        initMyFollowLiveData()
        initFollowDynamicLiveData()
    }

    private fun initMyFollowLiveData() {
        // This guard stops a second observer from being attached if createObserver runs again,
        // which would make each result be handled twice.
        if (!mViewModel.myFollowLiveData.hasObservers()) {
            mViewModel.myFollowLiveData.observe(this) { result ->
                loadService.showSuccess()
                // 结束刷新
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                val data = result.getOrNull()
                // For example, if load-more moves the page from 2 to 3 and page 3 fails, the page
                // goes back to 2; a failure on page 1 leaves it at 1.
                if ((data == null || data.isFailure()) && mViewModel.myFollowPage > 1) {
                    mViewModel.myFollowPage--
                }
                if (data == null) {
                    // When rows are already shown, only a toast appears; when the list is empty,
                    // the full-page network error replaces it.
                    if (listFollow.size > 0) {
                        // 列表有数据提示错误
                        showWarnToast(R.string.net_error)
                    } else {
                        // 加载界面提示错误
                        loadService.showNetError()
                    }
                    return@observe
                }
                if (data.isFailure()) {
                    if (listFollow.size > 0) {
                        showWarnToast(data.msg)
                    } else {
                        loadService.showError(data.msg)
                    }
                    return@observe
                }
                data.data?.let { item ->
                    val lists = item.lists
                    // 最后一页
                    if (lists.size < 20) {
                        mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                    // 第一页时清空旧数据
                    if (mViewModel.myFollowPage == 1) {
                        listFollow.clear()
                    }
                    listFollow.addAll(lists)
                }
                // 判断数据显示 - 空提示
                if (listFollow.size == 0) {
                    // This runs after showSuccess, so a successful first page with zero rows ends
                    // on the empty state.
                    loadService.showEmpty()
                }
                // 刷新动态数据
                mFollowAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun initFollowDynamicLiveData() {
        if (!mViewModel.followDynamicLiveData.hasObservers()) {
            mViewModel.followDynamicLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (data.isFailure()) {
                    showWarnToast(data.msg)
                    return@observe
                }
                data.data?.let { item ->
                    val userId = item.targetUserId
                    // A linear search that finds the first row whose userId matches the
                    // targetUserId in the result.
                    var isHas: ModelResponse.MyFollowInfo? = null
                    for (itemM in listFollow) {
                        if (itemM.userId == userId) {
                            isHas = itemM
                            break
                        }
                    }
                    // 1、已经关注，取消关注，从列表中删除数据
                    if (isHas != null && item.followState == "0") {
                        // Removes a listed user after an unfollow; if no rows are left, page 1 is
                        // fetched again so the screen shows fresh data or the empty state.
                        listFollow.remove(isHas)
                        mFollowAdapter.notifyDataSetChanged()
                        if (listFollow.size == 0) {
                            // 刷新
                            mViewModel.myFollowPage = 1
                            loadData()
                        }
                    } else if (isHas == null && item.followState == "1") {
                        // 2、没有关注，需要重新刷新我的关注列表
                        mViewModel.myFollowPage = 1
                        loadData()
                    }
                }
            }
        }
    }

    /**
     * 获取用户id
     */
    fun getUid(): String {
        // "0" and "2" use userId, and any other flag, including "1", uses userIdAnonymous; an
        // unset value becomes the text "null".
        return if (anonymous == "0" || anonymous == "2") {
            appViewModel.userId.value.toString()
        } else {
            appViewModel.userIdAnonymous.value.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any use of mBinding after this line throws.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) { }
}
