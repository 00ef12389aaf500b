/*
 * Shows a paged list of notifications for one of three channels, picked by the "ARG_PARAM"
 * argument. The channel sets the title, whether the banner shows, which user id is sent and which
 * red-point event is posted. Refresh, load-more and the retry callback set or step
 * mViewModel.pageNum and then call loadData. The result arrives in the dynamicNotificationLiveData
 * observer, which rolls the page back on failure, replaces or extends the shared list, and picks a
 * loading-service state or a toast. A successful clear from the title menu reloads page 1.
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
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.adapter.dynamic.DynamicNotificationAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicNatificationBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dynamic.common.DynamicNotificationViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment

class DynamicNotificationFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading mBinding outside that window
     * throws.
     */
    private var _binding: FragmentDynamicNatificationBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Bound to the fragment's root, so the refresh layout and recycler view are looked up in the
     * same inflated hierarchy; initView must run after onCreateView sets it.
     */
    private lateinit var mSmartRecyclerViewBinding: IncludeSmartRecyclerViewBinding

    /** 0代表广场通知，1代表树洞通知，2代表爆笑通知 */
    private var anonymous: String = "0"
    /**
     * Lazy, so the factory is asked only on first use; the view model is scoped to this fragment.
     */
    private val mViewModel: DynamicNotificationViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getDynamicNotificationFactory()).get(
            DynamicNotificationViewModel::class.java
        )
    }

    /**
     * The adapter holds this same list, so the observer changes it in place and then notifies the
     * adapter instead of handing over a new list.
     */
    private val list = arrayListOf<ModelResponse.DynamicNotification>()
    private val mAdapter by lazy {
        DynamicNotificationAdapter(list)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument or key is missing, the channel stays "0". A value other than "0",
            // "1" or "2" matches no branch in initView, but getUid treats it like "1".
            anonymous = it.getString("ARG_PARAM", "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicNatificationBinding.inflate(inflater, container, false)
        mSmartRecyclerViewBinding =
            IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setClick(ProxyClick())

        when (anonymous) {
            "0" -> {
                mBinding.bannerHug.setGone()
                mBinding.titleView.setTitleContent("广场通知")
            }
            "1" -> {
                mBinding.titleView.setTitleContent("树洞通知")
                mBinding.bannerHug.setVisible()
            }
            "2" -> {
                mBinding.bannerHug.setGone()
                mBinding.titleView.setTitleContent("爆笑通知")
            }
        }
        // The clear request goes out only with a non-empty uid; its result is handled by the
        // clearDynamicNotificationLiveData observer.
        mBinding.titleView.setOnMenuClickListener {
            val uid = getUid()
            if (StringHelper.isNotEmpty(uid)) {
                mViewModel.clearDynamicNotification(uid, anonymous)
            }
        }

        mSmartRecyclerViewBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )

        mSmartRecyclerViewBinding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.pageNum = 1
            // Clearing the no-more-data flag lets load-more fire again after an earlier page
            // reached the end.
            mSmartRecyclerViewBinding.smartRefreshLayout.resetNoMoreData()
            loadData()
            initRedPoint()
        }
        mSmartRecyclerViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if it fails, the observer steps it back, so
            // a failed page 3 leaves pageNum at 2.
            mViewModel.pageNum++
            loadData()
        }

        // Retry from the loading-service error layer restarts at page 1 and shows the loading
        // state again.
        setLoadSir(mSmartRecyclerViewBinding.smartRefreshLayout) {
            mViewModel.pageNum = 1
            loadDataOnce()
        }
        mAdapter.setOnItemClickListener(object : DynamicNotificationAdapter.OnItemClickListener {
            override fun setOnItemDynamicDetailClick(
                position: Int,
                item: ModelResponse.DynamicNotification
            ) {
                val bundle = Bundle()
                bundle.putString("groundId", item.id)
                bundle.putString("groundType", "notification")
                bundle.putString("anonymous", anonymous)
                startContainerActivity(DynamicDetailFragment::class.java.canonicalName, bundle)
            }

            override fun setOnAvatarClick(
                position: Int,
                item: ModelResponse.DynamicNotification
            ) {
                val bundle = Bundle()
                bundle.putString("anonymousType", anonymous)
                bundle.putString("targetUserId", item.userId)
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }

            // Only non-empty URLs open the viewer; the single image goes in as a one-element list
            // at index 0, and showNow commits the dialog at once.
            override fun setOnBigImageClick(url: String) {
                if (StringHelper.isNotEmpty(url)) {
                    val imageDetailFragment = ImageDetailFragment.newInstance()
                    val bundle = Bundle()
                    val imageList = ArrayList<String>()
                    imageList.add(url)
                    bundle.putStringArrayList("imageUrl", imageList)
                    bundle.putInt("currentIndex", 0)
                    imageDetailFragment.arguments = bundle
                    imageDetailFragment.showNow(
                        mActivity.supportFragmentManager,
                        "ImageDetailFragment"
                    )
                }
            }
        })


    }

    private fun initRedPoint() {
        // Channel "0" posts the plaza event; "1", "2" and any other value post the hole event.
        if (anonymous == "0") {
            EventBusHelper.postOk("plaza_red_point")
        } else {
            EventBusHelper.postOk("hole_red_point")
        }
    }

    override fun loadDataOnce() {
        // The loading layer is shown first, so the observer's showSuccess call can replace it.
        loadService.showLoading()
        loadData()
    }

    private fun loadData() {
        val uid = getUid()
        // An empty uid sends no request, so no observer callback follows.
        if (StringHelper.isNotEmpty(uid)) {
            mViewModel.dynamicNotification(uid, anonymous, "0")
        }
    }


    override fun createObserver() {
        // The hasObservers guard stops a second observer being added if createObserver runs again,
        // which would handle each result twice.
        if (!mViewModel.dynamicNotificationLiveData.hasObservers()) {
            mViewModel.dynamicNotificationLiveData.observe(this) {
                initRedPoint()
                // Every result, success or failure, stops the refresh and load-more animations and
                // shows the content layer before the error or empty state is chosen.
                loadService.showSuccess()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishRefresh()
                mSmartRecyclerViewBinding.smartRefreshLayout.finishLoadMore()

                // A null value here is treated as a network failure.
                val it = it.getOrNull()
                if ((it == null || it.isFailure()) && mViewModel.pageNum > 1) {
                    mViewModel.pageNum--
                }

                if (it == null) {
                    // With no entries yet, the whole page shows the network-error layer; otherwise
                    // the loaded entries stay and only a toast appears.
                    if (list.size == 0) {
                        loadService.showNetError()
                    } else {
                        showWarnToast(R.string.net_error)
                    }
                } else {
                    if (it.isFailure()) {
                        if (list.size == 0) {
                            loadService.showError(it.msg)
                        } else {
                            showWarnToast(it.msg)
                        }
                    } else {
                        val notificationList: ModelResponse.DynamicNotificationList? = it.data

                        // Page 1 replaces the list and later pages append, so 10 items on page 1
                        // and then 5 on page 2 give 15 rows.
                        if (mViewModel.pageNum == 1) {
                            list.clear()
                        }
                        if (notificationList != null) {
                            val dynamicNotificationList = notificationList.lists
                            list.addAll(dynamicNotificationList)
                        }
                        mAdapter.notifyDataSetChanged()

                        // The empty layer is shown only after a successful load leaves the list
                        // empty.
                        if (list.size == 0) {
                            loadService.showEmpty()
                        }
                    }
                }
            }
        }

        if (!mViewModel.clearDynamicNotificationLiveData.hasObservers()) {
            mViewModel.clearDynamicNotificationLiveData.observe(this) {
                // The red-point event is posted for every clear result, even a failed one.
                initRedPoint()
                val clearResponse = it.getOrNull()

                if (clearResponse != null) {
                    if (!clearResponse.isFailure()) {
                        // After a successful clear, page 1 is reloaded without the loading layer.
                        mViewModel.pageNum = 1
                        loadData()
                    } else {
                        showWarnToast(clearResponse.msg)
                    }
                } else {
                    showWarnToast(R.string.net_error)
                }
            }
        }
    }

    inner class ProxyClick {
        fun onTypeClick(type: Int) {
            val bundle = Bundle()
            // The type goes as a string under "ARG_PARAM1", and the current channel goes under
            // "ARG_PARAM2".
            bundle.putString("ARG_PARAM1", type.toString())
            bundle.putString("ARG_PARAM2", anonymous)
            startContainerActivity(
                DynamicNotificationTypeFragment::class.java.canonicalName,
                bundle
            )
        }
    }

    private fun getUid(): String {
        // Channels "0" and "2" use the normal user id. Any other channel, including "1", uses the
        // anonymous id.
        return if (anonymous == "0" || anonymous == "2") {
            getAppViewModel().userId.value.toString()
        } else {
            getAppViewModel().userIdAnonymous.value.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so mBinding must not be read after this point.
        _binding = null
    }


    /**
     * Event messages are received here but ignored.
     */
    override fun eventMessageOk(message: EventMessage) {

    }
}
