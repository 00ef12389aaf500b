/*
 * Shows a paged, pull-to-refresh list of fans for a target user and lets each row be followed,
 * unfollowed or opened as a user home page. The anonymous mode and the target user id arrive as
 * arguments read in onCreate. getUid uses that mode to pick the logged-in user's real or anonymous
 * id, and every request goes through the shared view model. Results come back on two LiveData
 * streams observed in createObserver. One fills listFans, the list the adapter also holds, and
 * drives the page number and load states; the other updates one row's follow state after a follow
 * toggle.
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
import com.gartenor.febore.adapter.dynamic.PlazaFollowAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicFansBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.PlazaUserHomeViewModel

/**
 * 粉丝
 */
class DynamicFansFragment : BaseFragment() {

    private var _binding: FragmentDynamicFansBinding? = null
    /**
     * Non-null accessor for the view binding, usable only after onCreateView sets _binding and
     * before onDestroy clears it.
     */
    private val mBinding get() = _binding!!
    /**
     * Bound over the root of the fans layout, so that layout must contain the refresh layout and
     * recycler view this binding looks up.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    /**
     * Anonymous mode from the arguments; it is passed unchanged to every request and to the user
     * home page.
     */
    private var anonymous = ""

    private var targetUserId = ""

    /**
     * With anonymous "0" or "2" requests use userId; with any other value, such as "1", they use
     * userIdAnonymous.
     */
    fun getUid(): String =
        if (anonymous == "0" || anonymous == "2") appViewModel.userId.value.toString()
        else appViewModel.userIdAnonymous.value.toString()

    /**
     * Created lazily from the injector factory and scoped to this fragment, so myFansPage and both
     * LiveData streams share the lifetime of its view model store.
     */
    private val mViewModel: PlazaUserHomeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.plazaUserHomeFactory
        ).get(PlazaUserHomeViewModel::class.java)
    }

    /**
     * Backing list shared with the adapter by reference; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private val listFans = ArrayList<ModelResponse.MyFollowInfo>()

    private val mFansAdapter: PlazaFollowAdapter by lazy { PlazaFollowAdapter(listFans) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicFansBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Shows the full-page loading state before the request; the result observer later switches
        // it to success, error or empty.
        loadService.showLoading()
        loadData()
    }

    fun loadData() {
        // Requests the page currently held in myFansPage, so callers set or bump that page before
        // calling.
        mViewModel.myFans(anonymous, getUid(), targetUserId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mFansAdapter
        )
        // Pull to refresh restarts at page 1 and clears the no-more-data flag left by a short
        // page, so paging can resume.
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.myFansPage = 1
            mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
            loadData()
        }
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Load more advances the page first; the observer rolls it back if that page fails.
            mViewModel.myFansPage++
            loadData()
        }
        // Retry from the error or empty page goes back through loadDataOnce, which shows the
        // loading state again.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) { loadDataOnce() }
        mFansAdapter.setOnItemClickListener(object : PlazaFollowAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.MyFollowInfo) {
                // A row with followState "1" sends "0" to unfollow; any other state sends "1" to
                // follow.
                if (StringHelper.isNotEmpty(item.followState) && item.followState == "1") {
                    mViewModel.followDynamic(item.userId, "0", anonymous)
                } else {
                    mViewModel.followDynamic(item.userId, "1", anonymous)
                }
            }

            override fun setToUserHomeClick(item: ModelResponse.MyFollowInfo) {
                if (StringHelper.isNotEmpty(item.userId)) {
                    val bundle = Bundle()
                    // The user home page gets the same anonymous mode under the key anonymousType,
                    // with the tapped user as targetUserId.
                    bundle.putString("anonymousType", anonymous)
                    bundle.putString("targetUserId", item.userId)
                    startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                }
            }
        })
    }

    override fun createObserver() {
        initMyFansLiveData()
        initFollowDynamicLiveData()
    }

    /**
     * 关注（取消关注）动态回调返回
     */
    private fun initFollowDynamicLiveData() {
        // Guarded so a repeated createObserver call on the same view model does not add a second
        // observer.
        if (!mViewModel.followDynamicLiveData.hasObservers()) {
            mViewModel.followDynamicLiveData.observe(this) {
                val resultData = it.getOrNull()
                // A null result is reported as a network error; a failed result shows the server
                // message instead.
                if (resultData == null) {
                    showWarnToast(R.string.net_error)
                } else {
                    if (resultData.isFailure()) {
                        showWarnToast(resultData.msg)
                    } else {
                        //关注（取消关注）成功
                        val data = resultData.data ?: return@observe
                        val mFollowUserId = data.targetUserId
                        val mUserId = data.userId
                        //登录用户
                        val uId = appViewModel.userId.value
                        //登录用户，匿名
                        val mAnonymousId = appViewModel.userIdAnonymous.value
                        // Only responses made by the logged-in user, under either the real or the
                        // anonymous id, change this list.
                        if (mUserId == uId || mUserId == mAnonymousId) {
                            var info: ModelResponse.MyFollowInfo? = null
                            for (i in listFans) {
                                if (i.userId == mFollowUserId) {
                                    info = i
                                    break
                                }
                            }
                            // If the followed user is already loaded, only its state changes;
                            // otherwise page 1 is reloaded, which rebuilds the list.
                            if (info != null){
                                info.followState = data.followState
                                mFansAdapter.notifyDataSetChanged()
                            }else{
                                mViewModel.myFansPage = 1
                                loadData()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initMyFansLiveData() {
        if (!mViewModel.myFansLiveData.hasObservers()) {
            mViewModel.myFansLiveData.observe(this) {
                // The page state is set to success first so the list shows, and both refresh and
                // load-more spinners stop, whatever the outcome.
                loadService.showSuccess()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()
                val resultData = it.getOrNull()
                // Undoes the load-more increment on failure. If page 3 fails, myFansPage returns
                // to 2, so the next load-more asks for page 3 again; page 1 is never decremented.
                if ((resultData == null || resultData.isFailure()) && mViewModel.myFansPage > 1) {
                    mViewModel.myFansPage--
                }
                if (resultData == null) {
                    // With rows already shown, an error only toasts and keeps the list; with none,
                    // the whole page shows the error state.
                    if (listFans.size > 0) {
                        showWarnToast(R.string.net_error)
                    } else {
                        loadService.showNetError()
                    }
                    return@observe
                } else {
                    if (resultData.isFailure()) {
                        if (listFans.size > 0) {
                            showWarnToast(resultData.msg)
                        } else {
                            loadService.showError(resultData.msg)
                        }
                        return@observe
                    } else {   //网络请求成功
                        if (resultData.data != null) {
                            val list: MutableList<ModelResponse.MyFollowInfo> =
                                resultData.data.lists
                            // A page of fewer than 20 rows is treated as the last, so load-more
                            // stays off until a refresh resets it. A page of exactly 20 leaves it
                            // on, and the next page may come back empty.
                            if (list.size < 20) {
                                mSmartRecyclerViewBinding.smartRefreshLayout.setNoMoreData(true)
                            }
                            // Page 1 replaces the list, which is how refresh and the follow reload
                            // drop stale rows; later pages append.
                            if (mViewModel.myFansPage == 1) {
                                listFans.clear()
                            }
                            listFans.addAll(list)
                        }
                    }
                }
                // Reached only on success, including success with null data, so an empty result
                // shows the empty state.
                if (listFans.size == 0) {
                    loadService.showEmpty()
                }
                mFansAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    companion object {
        @JvmStatic
        fun newInstance(anonymous: String, targetUserId: String) = DynamicFansFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_PARAM1", anonymous)
                putString("ARG_PARAM2", targetUserId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anonymous = it.getString("ARG_PARAM1").toString()
            targetUserId = it.getString("ARG_PARAM2").toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
