/*
 * Shows a paged list of notifications of one kind, chosen by the type and anonymous values that
 * onCreate reads from the fragment arguments. Pull-to-refresh, load-more and the load-service
 * retry callback each set mViewModel.pageNum and then call loadDataOnce, which sends the request
 * through the view model. Results come back through dynamicNotificationLiveData, whose observer
 * ends the refresh indicators and fills the shared list the adapter displays. It also picks
 * between content, empty, error and net-error states, or a toast. Item clicks open the detail
 * screen, the author's home page or a full-size image dialog.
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
import com.gartenor.febore.adapter.dynamic.DynamicNotificationAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicNotificationTypeBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.dynamic.common.DynamicNotificationViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment

class DynamicNotificationTypeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; mBinding throws if read outside that span
     * because of the non-null assertion.
     */
    private var _binding: FragmentDynamicNotificationTypeBinding? = null

    private val mBinding get() = _binding!!

    /**
     * Bound to the same root as mBinding, so the included refresh layout and recycler view are
     * found inside this fragment's layout.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private var type = "" // 0 动态通知, 1点赞, 2评论, 3收藏, 4抱一抱

    // "0" and "2" load with the user id, anything else with the anonymous user id
    private var anonymous = "0"

    /**
     * The adapter holds this same list instance, so the observer changes it in place and then
     * calls notifyDataSetChanged rather than passing a new list.
     */
    private val list = arrayListOf<ModelResponse.DynamicNotification>()

    private val mAdapter by lazy {
        DynamicNotificationAdapter(list)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.dynamicNotificationFactory).get(DynamicNotificationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDynamicNotificationTypeBinding.inflate(inflater, container, false)
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // The page number is not passed here; callers set mViewModel.pageNum before calling this
        // method.
        val userId = if (anonymous == "0" || anonymous == "2") appViewModel.userId.value.toString() else appViewModel.userIdAnonymous.value.toString()
        if (StringHelper.isNotEmpty(userId)) {
            mViewModel.dynamicNotification(userId, anonymous, type)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadSmart()
        // A type outside "0" to "4" leaves the title as the layout sets it.
        when (type) {
            "0" -> mBinding.titleView.setTitleContent("动态通知")
            "1" -> mBinding.titleView.setTitleContent("点赞")
            "2" -> mBinding.titleView.setTitleContent("评论")
            "3" -> mBinding.titleView.setTitleContent("收藏")
            "4" -> mBinding.titleView.setTitleContent("抱一抱")
        }
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)
        initAdapterClick()
    }

    private fun initAdapterClick() {
        mAdapter.setOnItemClickListener(object : DynamicNotificationAdapter.OnItemClickListener {
            override fun setOnItemDynamicDetailClick(position: Int, item: ModelResponse.DynamicNotification) {
                // The detail screen gets the notification's id, the fixed ground type
                // "notification" and the current anonymous mode.
                startContainerActivity(DynamicDetailFragment::class.java.canonicalName, Bundle().apply {
                    putString("groundId", item.id)
                    putString("groundType", "notification")
                    putString("anonymous", anonymous)
                })
            }

            override fun setOnAvatarClick(position: Int, item: ModelResponse.DynamicNotification) {
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, Bundle().apply {
                    putString("anonymousType", anonymous)
                    putString("targetUserId", item.userId)
                })
            }

            override fun setOnBigImageClick(url: String) {
                // Empty urls are ignored; a non-empty one opens the image dialog as a one-item
                // list starting at index 0, and showNow commits it at once.
                if (StringHelper.isNotEmpty(url)) {
                    val fragment = ImageDetailFragment.newInstance()
                    val arguments = Bundle()
                    val imageUrl = arrayListOf<String>()
                    imageUrl.add(url)
                    arguments.putStringArrayList("imageUrl", imageUrl)
                    arguments.putInt("currentIndex", 0)
                    fragment.arguments = arguments
                    fragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                }
            }
        })
    }

    private fun loadSmart() {
        mSmartBinding.smartRefreshLayout.run {
            setOnRefreshListener {
                // Refresh restarts from page 1, which makes the observer clear the list before
                // adding the new items.
                mViewModel.pageNum = 1
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // pageNum is raised before the request and is rolled back when the load fails.
                mViewModel.pageNum++
                loadDataOnce()
            }
        }

        // The callback given to setLoadSir shows the loading state and reloads from page 1.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            loadService.showLoading()
            mViewModel.pageNum = 1
            loadDataOnce()
        }
    }

    override fun createObserver() {
        initDynamicNotificationLiveData()
    }

    private fun initDynamicNotificationLiveData() {
        // Prevents a second observer if createObserver runs again while one is attached; with two
        // observers each would append the same page to the list.
        if (!mViewModel.dynamicNotificationLiveData.hasObservers()) {
            mViewModel.dynamicNotificationLiveData.observe(this) { result ->
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()

                // Example: load-more moves pageNum from 3 to 4 and the request fails, so pageNum
                // returns to 3 and the next load-more asks for page 4 again; on page 1 nothing is
                // undone.
                if ((result.getOrNull()?.isFailure ?: true) && mViewModel.pageNum > 1) {
                    mViewModel.pageNum--
                }
                // With no response at all, an empty list is replaced by the full-screen net error,
                // while a list that already shows items keeps them and only gets a toast.
                if (result.getOrNull() == null) {
                    if (list.size == 0) {
                        loadService.showNetError()
                    } else {
                        showWarnToast(R.string.net_error)
                    }
                    return@observe
                }

                val bean = result.getOrNull() as ApiResponse<ModelResponse.DynamicNotificationList>
                if (!bean.isFailure) {
                    val data = bean.data as ModelResponse.DynamicNotificationList?
                    if (mViewModel.pageNum == 1) {
                        list.clear()
                    }
                    data?.run {
                        list.addAll(lists)
                    }
                    mAdapter.notifyDataSetChanged()
                    // The empty state appears only when the whole list is empty, for example when
                    // page 1 returns no items.
                    if (list.size == 0) {
                        loadService.showEmpty()
                    }
                } else {
                    // The server's failure message becomes a full-screen error when nothing is
                    // shown, and a toast otherwise.
                    if (list.size == 0) {
                        loadService.showError(bean.msg)
                    } else {
                        showWarnToast(bean.msg)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys default to "0"; without any arguments the field initializers stay, so
            // type remains an empty string.
            type = it.getString("ARG_PARAM1", "0")
            anonymous = it.getString("ARG_PARAM2", "0")
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
