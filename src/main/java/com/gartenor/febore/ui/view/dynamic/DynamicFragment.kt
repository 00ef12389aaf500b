/*
 * Shows a paged feed of dynamic posts for one feed type and one anonymity mode, and keeps its rows
 * in the shared dynamicList that DynamicInfoAdapter renders. Requests go out through loadData and
 * other PlazaViewModel calls. Their results come back through LiveData observers registered in
 * createObserver, which edit dynamicList in place and then notify the adapter. Event-bus messages
 * reach eventMessageOk, which either edits the list directly or starts further view-model
 * requests; bottom-dialog actions go on to initUpdateFollow. mViewModel.page is the shared cursor:
 * when it is 1 a load replaces the list, and when it is higher the new rows are appended or
 * prepended.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.coderdream.anim.MAnim
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.adapter.dynamic.DynamicInfoAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.DynamicEntity
import com.gartenor.febore.databinding.FragmentDynamicBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.PlazaViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.profile.ReportFragment

/**
 * Both arguments come from newInstance. onCreate must read them before the lazy adapter is first
 * touched in initView, because the adapter captures type and anonymous when it is built.
 */
class DynamicFragment : BaseFragment() {

    /**
     * Bound to the same root view as mBinding, so the recycler view and refresh layout used below
     * must sit inside the fragment_dynamic layout.
     */
    private lateinit var mSmartViewBinding: IncludeSmartRecyclerViewBinding
    /**
     * Set in onCreateView and cleared in onDestroyView. mBinding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentDynamicBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Built on first use and scoped to this fragment through the injected plaza factory, so every
     * observer and request in this class shares one PlazaViewModel.
     */
    private val mViewModel: PlazaViewModel by lazy {
        val plazaFactory = InjectorProvider.plazaFactory
        ViewModelProvider(this, plazaFactory).get(PlazaViewModel::class.java)
    }

    /**
     * Feed type and anonymity flag, both read from the arguments. anonymous is compared against
     * "0", "1" and "2" throughout, and "1" selects the anonymous user id.
     */
    private var type = ""
    private var anonymous = ""
    /**
     * Sex filter sent with each list request. It starts from a cache chosen by anonymous and is
     * changed by the select-sex events.
     */
    private var selectSex = ""
    private val dynamicList = ArrayList<DynamicEntity>()
    /**
     * Built lazily, so it keeps whatever anonymous and type hold at first access. It holds the
     * same dynamicList reference, so a change to the list shows only after a notify call.
     */
    private val dynamicAdapter: DynamicInfoAdapter by lazy { DynamicInfoAdapter(dynamicList, anonymous, false, type) }
    /**
     * True between onResume and onPause. Only the refresh_plaza_list event checks it, so hidden
     * instances ignore that broadcast.
     */
    private var isThisViewShowing: Boolean = false
    private var loadingDialog: LoadingDialog? = null
    private var mLoadSuccess: Boolean = false

    /**
     * Picks the starting sex filter from the cache that matches the mode. For example, anonymous
     * "0" reads the plaza value, "1" reads the hole value, and any other value, such as "2", reads
     * the funny value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("ARG_PARAM1", "")
        }
        arguments?.let {
            anonymous = it.getString("ARG_PARAM2", "")
        }
        selectSex = if (anonymous == "0") CacheHelper.getPlazaWatchSex()
        else if (anonymous == "1") CacheHelper.getHoleWatchSex()
        else CacheHelper.getFunnyWatchSex()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        _binding = FragmentDynamicBinding.inflate(inflater, container, false)
        mSmartViewBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        return mBinding.root
    }

    /**
     * First load, also used as the LoadSir retry. It shows the loading state, resets the page and
     * asks for the first page with cursor "0".
     */
    override fun loadDataOnce() {
        loadService.showLoading()
        mViewModel.page = 1
        loadData("0")
    }

    override fun onResume() {
        super.onResume()
        isThisViewShowing = true
    }

    override fun onPause() {
        super.onPause()
        isThisViewShowing = false
    }

    /**
     * times is the paging cursor: "0" for a first page, or the id of the last loaded post for
     * load-more. getUid picks the anonymous or regular id. When it is empty, no request is sent.
     */
    private fun loadData(times: String) {
        val uid = getUid()
        if (StringHelper.isNotEmpty(uid))
            // The filter value "全部" is sent as an empty string and other values are sent
            // unchanged. For example, selectSex "全部" sends "" while "男" sends "男".
            mViewModel.dynamicList(times, type, uid, anonymous, if (StringHelper.isNotEmpty(selectSex) && selectSex == "全部") "" else selectSex)
    }

    /**
     * Sets up the list, the back-to-top button, pull-to-refresh, load-more and the LoadSir retry,
     * then attaches the row click handlers. It relies on onCreateView having bound both bindings.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog.getInstance()
        // Turning off change animations stops rows from flashing when the thumbs and follow
        // observers call notifyItemRangeChanged over the whole list. The cast assumes the default
        // SimpleItemAnimator subclass.
        mSmartViewBinding.recyclerView.itemAnimator?.let {
            it.changeDuration = 0
            (it as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
        mSmartViewBinding.recyclerView.init(LinearLayoutManager(mActivity), dynamicAdapter)
        mSmartViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LoggerHelper.getLogger("").d("dy:$dy")
                // The cast holds because the list is set up with a LinearLayoutManager just above.
                // For example, a first visible position of 4 hides the button and 5 shows it.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 5)
                    mBinding.dynamicTop.setVisible()
                else
                    mBinding.dynamicTop.setGone()
            }
        })

        mBinding.dynamicTop.setOnClickListener {
            mSmartViewBinding.recyclerView.scrollToPosition(0)
        }

        mSmartViewBinding.smartRefreshLayout.run {
            // Pull-to-refresh always restarts from page 1, so the result replaces dynamicList in
            // loadAd.
            setOnRefreshListener {
                mViewModel.page = 1
                loadData("0")
            }

            // Load-more advances the page and pages by the id of the last row. For example, with
            // 20 rows on page 1 it moves to page 2 with the cursor taken from dynamicList[19].
            // With an empty list it falls back to a first-page load.
            setOnLoadMoreListener {
                if (dynamicList.size > 0) {
                    mViewModel.page += 1
                    loadData(dynamicList[dynamicList.size - 1].info.id)
                } else {
                    mViewModel.page = 1
                    loadData("0")
                }
            }

            // The retry action of the error, empty and net-error states reloads the first page
            // through loadDataOnce.
            setLoadSir(this) {
                loadDataOnce()
            }
        }

        initAdapterClickListener()

    }

    /**
     * Wires every row action from DynamicInfoAdapter. Each handler first checks
     * ClickHelper.isFastClick, so a rapid repeated tap is ignored.
     */
    private fun initAdapterClickListener() {
        dynamicAdapter.setOnItemClickListener(object : DynamicInfoAdapter.OnItemClickListener {
            // Opens the post detail screen with the post id, this feed type and the anonymity
            // flag.
            override fun setOnItemClick(item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    val bundle = Bundle()
                    bundle.putString("groundId", item.id)
                    bundle.putString("groundType", type)
                    bundle.putString("anonymous", anonymous)
                    startContainerActivity(DynamicDetailFragment::class.java.canonicalName, bundle)
                }
            }

            // The item is stored in the view model before the request so that the thumbs observer
            // can find the row by id when the reply arrives. The row itself is not changed until
            // then.
            override fun setOnItemLikeClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    mViewModel.setDynamicThumbs(item)
                    // A post already liked (thumbsState "1") sends "0" as the last argument, and
                    // any other state sends "1".
                    if (StringHelper.isNotEmpty(item.thumbsState) && item.thumbsState == "1")
                        mViewModel.dynamicThumbs(item.id, "0", anonymous, "0")
                    else
                        mViewModel.dynamicThumbs(item.id, "0", anonymous, "1")
                }
            }

            // Chooses the bottom sheet by ownership. The current id, anonymous or regular to match
            // the feed, is compared with the post author. A match opens BottomPlazaMineDialog and
            // anything else opens BottomGroundDialog. Both get the same bundle.
            override fun setOnItemMoreClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    val mine =
                        if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()

                    // toString on a missing author id gives the text "null", which never equals a
                    // real user id, so such posts get the generic dialog.
                    var targetUserId = item.dynamicListUserVo?.userId.toString()

                    val bundle = Bundle()
                    bundle.putString("groundId", item.id)
                    // groundType in this bundle is what initUpdateFollow later compares with type
                    // when a ground_bottom_dialog bundle comes back through eventMessageOk.
                    bundle.putString("targetUserId", targetUserId)
                    bundle.putString("groundType", type)
                    bundle.putString("followState", item.followState)
                    bundle.putString("collectionState", item.collectionState)
                    bundle.putString("type", "ground_bottom_dialog")
                    bundle.putString("from", "list")
                    if (StringHelper.isNotEmpty(mine) && mine == targetUserId) {
                        val mineBottomDialog = BottomPlazaMineDialog()
                        if (mineBottomDialog.dialog?.isShowing == true) {
                            return
                        }
                        mineBottomDialog.arguments = bundle
                        mineBottomDialog.showNow(mActivity.supportFragmentManager, "BottomPlazaMineDialog")
                    } else {
                        val moreBottomDialog = BottomGroundDialog()
                        moreBottomDialog.arguments = bundle
                        moreBottomDialog.showNow(mActivity.supportFragmentManager, "BottomGroundDialog")
                    }
                }
            }

            // Toggles the hug: hugNumState "0" sends "1", and any other value sends "0".
            override fun setOnItemHugClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    if (item.hugNumState == "0") {
                        mViewModel.hug(item.id, "1")
                    } else {
                        mViewModel.hug(item.id, "0")
                    }
                }
            }

            // Posts a SAY_HELLO_DYNAMIC bus event carrying the author id and the anonymity flag
            // instead of calling the view model here.
            override fun setOnSayHelloClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    if (StringHelper.isNotEmpty(item.dynamicListUserVo?.userId.toString())) {
                        val bundle = Bundle()
                        bundle.putString(
                            "targetId", item.dynamicListUserVo!!.userId
                        )
                        bundle.putString("anonymous", anonymous)
                        EventBusHelper.postBundleOk("SAY_HELLO_DYNAMIC", bundle)
                    }
                }
            }

            // Chat is offered only in the non-anonymous feed ("0") for friends (friendState "1").
            // It posts chat_to_new_target first and then looks up the TUI conversation for the
            // author, handing this fragment to the callback.
            override fun setOnChatClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    if (StringHelper.isNotEmpty(anonymous) && anonymous == "0"
                        && StringHelper.isNotEmpty(item.friendState) && item.friendState == "1") {
                        EventBusHelper.postOk("chat_to_new_target")
                        if (StringHelper.isNotEmpty(item.dynamicListUserVo?.userId.toString())) {
                            TUIConversationHelper.getConversationForUser(item.dynamicListUserVo!!.userId, DynamicFragmentInitAdapterClickListenerSetOnChatClickClosure1x1(this@DynamicFragment))
                        }
                    }
                }
            }

            // Opens the author's home screen, passing the anonymity flag as anonymousType.
            override fun setOnToUserHomeClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    val targetUserId = item.dynamicListUserVo?.userId.toString()
                    if (StringHelper.isNotEmpty(targetUserId)) {
                        val bundle = Bundle()
                        bundle.putString("anonymousType", anonymous)
                        bundle.putString("targetUserId", targetUserId)
                        startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                    }
                }
            }

            // The post file field is passed as videoUrl to a player dialog shown at once with
            // showNow.
            override fun setOnPlayVideoClick(position: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    val playFragment = VideoPlayerFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putString("videoUrl", item.dynamicListContentVo?.file.toString())
                    playFragment.arguments = bundle
                    playFragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                }
            }

            override fun setOnShowBigImage(index: Int, item: ModelResponse.PlazaInfo) {
                if (!ClickHelper.isFastClick()) {
                    // The file field holds comma-separated URLs. For example, "a.jpg,b.jpg" with
                    // index 1 opens the viewer on the second image.
                    val imageList = item.dynamicListContentVo?.file.toString().split(",")
                    val imageDetailFragment = ImageDetailFragment.newInstance()
                    val bundle = Bundle()
                    val imageArray = ArrayList<String>()
                    imageArray.addAll(imageList)
                    bundle.putStringArrayList("imageUrl", imageArray)
                    bundle.putInt("currentIndex", index)
                    imageDetailFragment.arguments = bundle
                    imageDetailFragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                }

            }
        })
    }

    /**
     * Registers every result observer. Each init method checks hasObservers first, so calling this
     * again does not add a second observer to the same LiveData.
     */
    override fun createObserver() {
        initDynamicListLiveData()

        initThumbsLiveData()

        initFollowDynamicLiveData()

        initShieldLiveData()

        initDeleteLiveData()

        initSayHelloLiveData()

    }

    // =============================================================================================
    // 一键打招呼
    // =============================================================================================

    private fun initToSayHello() {
        // Runs after either ad-success event. It hides the loading dialog, then sends sayHello for
        // the post stored in the view model, but only when that post and its user info are
        // present.
        dismissDialog()
        if (mViewModel.getSayHelloInfo() != null && mViewModel.getSayHelloInfo()?.dynamicListUserVo != null) {
            val targetId = mViewModel.getSayHelloInfo()?.dynamicListUserVo?.userId.toString()
            mViewModel.sayHello(getUid(), targetId, anonymous)
        }
    }

    /**
     * The dialog is only obtained in initView, so before that this does nothing.
     */
    private fun dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissDialog()
        }
    }

    /**
     * A null result toasts a network error and a failed response toasts its msg. A successful one
     * with sayHelloListRes opens the conversation with the target user.
     */
    private fun initSayHelloLiveData() {
        mViewModel.getSayHelloLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    val loginResponse = it.getOrNull()
                    if (loginResponse == null) {
                        showWarnToast(R.string.net_error)
                        return@observe
                    }
                    if (loginResponse.isFailure) {
                        showWarnToast(loginResponse.msg)
                        return@observe
                    }
                    loginResponse.data ?: return@observe
                    if (loginResponse.data?.sayHelloListRes != null) {
                        initSayHello(loginResponse.data?.sayHelloListRes!!)
                    }
                }
            }
        }
    }

    private fun initSayHello(sayHelloInfo: ModelResponse.SayHelloInfo) {
        TUIConversationHelper.getConversationForUser(sayHelloInfo.targetUserId, DynamicFragmentInitSayHelloClosure())
    }

    /**
     * Removes the row whose id matches mViewModel.deleteId, looking only at rows with itemType 0.
     * deleteId is cleared only when a row is found. Removal goes through dynamicAdapter.remove
     * instead of editing dynamicList directly.
     */
    private fun initDeleteLiveData() {
        mViewModel.getDelNewsLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    val loginResponse = it.getOrNull()
                    if (loginResponse == null) {
                        showWarnToast(R.string.net_error)
                        return@observe
                    }
                    if (loginResponse.isFailure) {
                        showWarnToast(loginResponse.msg)
                        return@observe
                    }
                    if (StringHelper.isNotEmpty(mViewModel.deleteId)) {
                        var deleteItem: DynamicEntity? = null
                        for (dynamicItem in dynamicList) {
                            if (dynamicItem.itemType == 0) {
                                if (dynamicItem.info.id == mViewModel.deleteId) {
                                    deleteItem = dynamicItem
                                    break
                                }
                            }
                        }

                        if (deleteItem != null) {
                            mViewModel.deleteId = ""
                            dynamicAdapter.remove(deleteItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Three permission LiveData share one handler, so a result from any of them removes the target
     * user's posts the same way.
     */
    private fun initShieldLiveData() {
        mViewModel.getSetDynamicPermissionsLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    initSetDynamicPermissions(it)
                }
            }
        }

        mViewModel.getSetDynamicPermissionsLiveData1().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    initSetDynamicPermissions(it)
                }
            }
        }

        mViewModel.getSetDynamicPermissionsLiveData2().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    initSetDynamicPermissions(it)
                }
            }
        }
    }

    /**
     * Removes every post by the returned targetUserId. Each pass scans from the start, removes the
     * first match and repeats until a pass finds none. For example, three posts by that user take
     * four passes. deleteItem is declared inside the do block, which Kotlin lets the while
     * condition read.
     */
    private fun initSetDynamicPermissions(it: Result<ApiResponse<ModelResponse.DynamicPermissions>>) {
        val loginResponse = it.getOrNull()
        if (loginResponse == null) {
            showWarnToast(R.string.net_error)
            return
        }
        if (loginResponse.isFailure) {
            showWarnToast(loginResponse.msg)
            return
        }
        loginResponse.data ?: return
        val targetUserId = loginResponse.data?.targetUserId
        do {

            var deleteItem: DynamicEntity? = null
            for (dynamicItem in dynamicList) {
                if (dynamicItem.itemType == 0) {
                    if (dynamicItem.info.dynamicListUserVo!!.userId == targetUserId) {
                        deleteItem = dynamicItem
                        break
                    }
                }
            }
            if (deleteItem != null) {
                dynamicList.remove(deleteItem)
            }
        } while (deleteItem != null)

        // One full rebind after all removals, since several rows may have gone.
        dynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Applies a like or unlike to the row recorded by setDynamicThumbs, found by id among rows
     * with itemType 0, then rebinds every row. Errors only toast, and the row stays unchanged.
     */
    private fun initThumbsLiveData() {
        mViewModel.getDynamicThumbsLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    val loginResponse = it.getOrNull()
                    if (loginResponse == null) {
                        showWarnToast(R.string.net_error)
                        return@observe
                    }
                    if (loginResponse.isFailure) {
                        showWarnToast(loginResponse.msg)
                        return@observe
                    }
                    if (mViewModel.getDynamicThumbs() != null) {
                        var updateDynamic: DynamicEntity? = null
                        for (dynamicItem in dynamicList) {
                            if (dynamicItem.itemType == 0) {
                                if (dynamicItem.info.id == mViewModel.getDynamicThumbs()!!.id) {
                                    updateDynamic = dynamicItem
                                    break
                                }
                            }
                        }

                        if (updateDynamic != null) {
                            val newsNum = StringHelper.toInteger(updateDynamic.info.thumbsNum)
                            var phone = appViewModel.phone.value
                            // When the stored phone starts with "12", the count only goes up by
                            // one and thumbsState is left as it is.
                            if (StringHelper.isNotEmpty(phone) && phone!!.startsWith("12")) {
                                updateDynamic.info.thumbsNum =
                                    (newsNum + 1).toString()
                            } else {
                                // Toggle otherwise. For example, state "1" with count 5 becomes
                                // "0" with 4, state "0" with 5 becomes "1" with 6, and state "1"
                                // with 0 becomes "0" with 0, so an unlike never drops below zero.
                                if (StringHelper.isNotEmpty(updateDynamic.info.thumbsState)
                                    && updateDynamic.info.thumbsState == "1"
                                ) {
                                    updateDynamic.info.thumbsState =
                                        "0"
                                    if (newsNum > 0) {
                                        updateDynamic.info.thumbsNum = (newsNum - 1).toString()
                                    } else
                                        updateDynamic.info.thumbsNum = newsNum.toString()
                                } else {
                                    updateDynamic.info.thumbsState =
                                        "1"
                                    // This is false only when the parsed count is below -1. For
                                    // example, -3 resets to "0".
                                    if (newsNum + 1 >= 0)
                                        updateDynamic.info.thumbsNum = (newsNum + 1).toString()
                                    else
                                        updateDynamic.info.thumbsNum =
                                            "0"
                                }
                            }
                            dynamicAdapter.notifyItemRangeChanged(0, dynamicList.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follow results toast one of two fixed texts chosen by followState. The rows change only when
     * the response's userId equals the current regular or anonymous id. Then every post by
     * targetUserId takes the new followState and all rows are rebound.
     */
    private fun initFollowDynamicLiveData() {
        mViewModel.getFollowDynamicLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    val loginResponse = it.getOrNull()
                    if (loginResponse == null) {
                        showWarnToast(R.string.net_error)
                        return@observe
                    }
                    if (loginResponse.isFailure) {
                        showWarnToast(loginResponse.msg)
                        return@observe
                    }
                    loginResponse.data ?: return@observe
                    val followState = loginResponse.data?.followState
                    val targetUserId = loginResponse.data?.targetUserId
                    val userId = loginResponse.data?.userId
                    if (followState == "1")
                        showSuccessToast("关注成功")
                    else
                        showSuccessToast("取消成功")
                    var clone = appViewModel.userId.value.toString()
                    var clone1 = appViewModel.userIdAnonymous.value.toString()
                    if (userId == clone || userId == clone1) {
                        for (dynamicItem in dynamicList) {
                            // 筛选出 需要更改 关注与否 的 item
                            if (dynamicItem.itemType == 0) {
                                if (dynamicItem.info.dynamicListUserVo?.userId == targetUserId) {
                                    dynamicItem.info.followState = followState!!
                                }
                            }
                        }
                        dynamicAdapter.notifyItemRangeChanged(0, dynamicList.size)
                    }
                }
            }
        }
    }

    private fun initDynamicListLiveData() {
        mViewModel.getDynamicListLiveData().run {
            if (!hasObservers()) {
                observe(this@DynamicFragment) {
                    initDynamic(it)
                }
            }
        }
    }

    /**
     * initDefaultDynamic runs first and has already shown the error UI. The values == null test
     * lets the compiler treat values as non-null in the else branch. On failure both refresh
     * indicators are closed, and the content is shown again only if rows remain.
     */
    private fun initDynamic(dynamic: Result<ApiResponse<ModelResponse.GroundList>>) {
        val values = dynamic.getOrNull()
        if (!initDefaultDynamic(values) || values == null) {
            mSmartViewBinding.smartRefreshLayout.finishRefresh()
            mSmartViewBinding.smartRefreshLayout.finishLoadMore()
            if (dynamicList.size > 0) loadService.showSuccess()
        } else {
            // data is non-null here because initDefaultDynamic returns true only when data is
            // present.
            loadAd(values.data!!.lists)
        }
    }

    /**
     * Merges one page of results. It clears first on page 1, closes both refresh indicators,
     * switches LoadSir to success, and then hands the rows to insertAdToList.
     */
    private fun loadAd(data: ArrayList<ModelResponse.PlazaInfo>) {
        // A first-page load replaces the list, for every feed kind.
        if (mViewModel.page == 1) {
            dynamicList.clear()
        }

        mSmartViewBinding.smartRefreshLayout.finishRefresh()
        mSmartViewBinding.smartRefreshLayout.finishLoadMore()
        loadService.showSuccess()

        insertAdToList(data)

    }

    /**
     * Wraps each PlazaInfo in a DynamicEntity and adds it to dynamicList. An empty page leaves the
     * list as it was, but the list is still rebound and checked for emptiness.
     */
    private fun insertAdToList(data: ArrayList<ModelResponse.PlazaInfo>) {
        if (data.size > 0) {
            // Only the non-anonymous list on page 2 or later appends at the tail. Every other
            // case prepends; on page 1 the list was cleared above.
            if (anonymous == "0" && mViewModel.page > 1) {
                for (i in 0 until data.size) {
                    val item = data[i]
                    val dynamicListEntity =
                        DynamicEntity(item)
                    dynamicList.add(dynamicListEntity)
                }

            } else {
                if (anonymous == "2") {
                    mBinding.refreshTitleHint.setVisible()
                    // In mode "2" the refresh hint is shown, faded from alpha 1 to 0 through
                    // MAnim, and then hidden by the last callback.
                    MAnim.getInstance()
                        .with(mBinding.refreshTitleHint as View)
                        .call {
                            mBinding.refreshTitleHint.setVisible()
                        }.alpha(1490, 10, 1f, 0f)
                        .call {
                            mBinding.refreshTitleHint.setGone()
                        }.start()
                } else
                    mBinding.refreshTitleHint.setGone()

                // Walks data backwards while inserting at index 0 to keep server order at the top.
                // For example, data [A, B, C] inserts C, then B, then A, giving [A, B, C, ...old
                // rows].
                for (i in 0 until data.size) {
                    val item = data[data.size - 1 - i]
                    val dynamicListEntity =
                        DynamicEntity(item)
                    dynamicList.add(0, dynamicListEntity)
                }
            }
        }

        // Rows were cleared, appended or prepended above, so the whole list is rebound.
        dynamicAdapter.notifyDataSetChanged()

        // Only an empty list after merging switches to the empty state. Its retry reloads through
        // loadDataOnce.
        if (dynamicList.size == 0) {
            loadService.showEmpty()
        }
    }

    /**
     * Returns true only for a successful response with non-null data. On failure, a list that
     * already has rows keeps showing them with a toast, while an empty list is replaced by the
     * net-error state (null response) or the error state with msg.
     */
    private fun initDefaultDynamic(dynamicResponse: ApiResponse<ModelResponse.GroundList>?): Boolean {
        if (dynamicResponse == null) {
            if (dynamicList.size > 0) {
                showWarnToast(R.string.net_error)
            } else {
                loadService.showNetError()
            }
            return false
        }

        if (dynamicResponse.isFailure || dynamicResponse.data == null) {
            if (dynamicList.size > 0) {
                showWarnToast(dynamicResponse.msg)
            } else {
                loadService.showError(dynamicResponse.msg)
            }
            return false
        }
        return true
    }

    /**
     * Handles bus messages by type. Some reload, some edit dynamicList directly, and some forward
     * to initToSayHello or initUpdateFollow.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "refresh_plaza_list" -> {
                // Reloads only when this instance is visible, the message targets this feed type
                // and rows are already present.
                if (!isThisViewShowing) return
                if (message.stringMsg != type) return
                if (dynamicList.size == 0) return
                mViewModel.page = 1
                loadData("0")
            }
            "plaza_send_success" -> {
                // Reloads with cursor "0" but keeps the current page, so insertAdToList merges the
                // result according to that page.
                loadData("0")
            }
            "show_reward_ad_success", "show_interstitial_full_ad_success" -> {
                initToSayHello()
            }
            "plaza_delete_mine_dynamic" -> {
                // Removes the first post whose id equals stringMsg, then rebinds. An unknown id
                // changes nothing.
                var deleteDynamic: DynamicEntity? = null
                for (item in dynamicList) {
                    if (item.itemType == 0 && item.info.id == message.stringMsg) {
                        deleteDynamic = item
                        break
                    }
                }
                if (deleteDynamic != null) {
                    dynamicList.remove(deleteDynamic)
                    dynamicAdapter.notifyDataSetChanged()
                }

            }
            "plaza_dynamic_select_sex" -> {
                // intMsg 1 and 2 map to fixed filter strings and any other value clears the
                // filter. Repeating the same choice while already on page 1 is ignored. Otherwise
                // the value is saved to the plaza cache whatever anonymous is, and page 1 is
                // reloaded.
                val oldSelectSex = selectSex
                selectSex = when (message.intMsg) {
                    1 -> "男"
                    2 -> "女"
                    else -> ""
                }
                if (oldSelectSex == selectSex && mViewModel.page == 1) return
                CacheHelper.setPlazaWatchSex(selectSex)
                mViewModel.page = 1
                loadData("0")
            }
            "plaza_shield_user" -> {
                // Removes every post by the user id in stringMsg, one scan per removed post as in
                // initSetDynamicPermissions. If nothing is left, the list is reloaded with cursor
                // "0".
                do {
                    var deleteItem: DynamicEntity? = null
                    for (dynamicItem in dynamicList) {
                        if (dynamicItem.itemType == 0) {
                            if (dynamicItem.info.dynamicListUserVo?.userId == message.stringMsg) {
                                deleteItem = dynamicItem
                                break
                            }
                        }
                    }
                    if (deleteItem != null) {
                        dynamicList.remove(deleteItem)
                    }
                } while (deleteItem != null)
                if (dynamicList.size == 0)
                    loadData("0")
                dynamicAdapter.notifyDataSetChanged()

            }
            "hole_dynamic_select_sex" -> {
                // intMsg 0, 1 and 2 overwrite the hole cache, and other values leave it unchanged.
                // selectSex is then reread from that cache, and page 1 is always reloaded.
                when (message.intMsg) {
                    0 -> CacheHelper.setHoleWatchSex("")
                    1 -> CacheHelper.setHoleWatchSex("男")
                    2 -> CacheHelper.setHoleWatchSex("女")
                }
                selectSex = CacheHelper.getHoleWatchSex()
                mViewModel.page = 1
                loadData("0")
            }
            "ground_bottom_dialog" -> {
                val bundle = message.bundleMsg
                initUpdateFollow(bundle)
            }

        }
    }

    /**
     * Acts on a bottom-dialog bundle according to its type key. shield, attention and report run
     * only when groundType equals this fragment's type, so instances for other feed types ignore
     * them. edit and delete do not check it.
     */
    private fun initUpdateFollow(bundle: Bundle) {
        val groundType = bundle.getString("groundType")
        when (bundle.getString("type", "")) {
            "edit" -> {
                if (!ClickHelper.isFastClick()) {
                    val groundId = bundle.getString("groundId", "")
                    var dynamicInfo: DynamicEntity? = null
                    for (item in dynamicList) {
                        if (item.itemType == 0 && item.info.id == groundId) {
                            dynamicInfo = item
                            break
                        }
                    }
                    if (dynamicInfo != null) {
                        // Edit serializes the matching row's info to JSON and opens
                        // CreateDynamicFragment with it. A groundId not in this list does nothing.
                        val json = JsonHelper.beanToJson(dynamicInfo.info)
                        CreateDynamicFragment.newInstance(anonymous, json)
                            .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
                    }
                }
            }
            "shield" -> {
                if (!ClickHelper.isFastClick() && groundType == type) {
                    val targetUserId =
                        bundle.getString("targetUserId", "")

                    val mine =
                        if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
                    // Shield needs both ids. The third argument is "1" in anonymous mode and "0"
                    // otherwise. The result arrives through the permission observers, which remove
                    // the user's posts.
                    if (StringHelper.isNotEmpty(mine) && StringHelper.isNotEmpty(targetUserId)) {
                        if (anonymous == "1")
                            mViewModel.setDynamicPermissions(mine, targetUserId, "1", "1")
                        else
                            mViewModel.setDynamicPermissions(mine, targetUserId, "0", "1")
                    }
                }
            }
            "attention" -> {
                if (!ClickHelper.isFastClick() && groundType == type) {
                    val targetUserId =
                        bundle.getString("targetUserId", "")
                    val followState =
                        bundle.getString("followState", "")
                    // Flips the follow state: "1" sends "0", any other non-empty value sends "1",
                    // and an empty value sends nothing. The follow observer updates the rows.
                    if (StringHelper.isNotEmpty(followState)) {
                        if (followState == "1")
                            mViewModel.followDynamic(targetUserId, "0", anonymous)
                        else
                            mViewModel.followDynamic(targetUserId, "1", anonymous)
                    }
                }
            }
            "report" -> {
                if (!ClickHelper.isFastClick() && groundType == type) {
                    val targetUserId =
                        bundle.getString("targetUserId", "")
                    // Opens the report screen with type "3" and the target user id as typeId.
                    val cashOutBundle = Bundle()
                    cashOutBundle.putString("type", "3")
                    cashOutBundle.putString("typeId", targetUserId)
                    startContainerActivity(
                        ReportFragment::class.java.canonicalName,
                        cashOutBundle
                    )
                }
            }
            "delete" -> {
                if (!ClickHelper.isFastClick()) {
                    val groundId =
                        bundle.getString("groundId", "")
                    val targetUserId =
                        bundle.getString("targetUserId", "")
                    val mine =
                        if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()
                    // A manager account may delete any post, while others only when targetUserId
                    // equals their own id for this mode. The delete observer then looks up
                    // mViewModel.deleteId to drop the row.
                    if (AppConfig.mineUidIsManagerAccount()) {
                        mViewModel.delNews(groundId, targetUserId, anonymous)

                    } else {
                        if (StringHelper.isEqualsNotNull(targetUserId, mine)) {
                            mViewModel.delNews(groundId, targetUserId, anonymous)
                        }
                    }
                }
            }

        }


    }

    /**
     * Stores type and anonymous under the keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: String, anonymous: String) = DynamicFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_PARAM1", type)
                putString("ARG_PARAM2", anonymous)
            }
        }
    }

    /**
     * Returns the anonymous id when anonymous is "1" and the regular id otherwise. toString turns
     * a null LiveData value into the text "null".
     */
    private fun getUid(): String {
        return if (anonymous == "1")
            appViewModel.userIdAnonymous.value.toString()
        else
            appViewModel.userId.value.toString()
    }

    /**
     * Dropping the binding after the view is gone means mBinding must not be read by callbacks
     * that fire later.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
