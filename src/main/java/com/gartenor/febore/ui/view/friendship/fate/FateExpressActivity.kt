/*
 * Shows a refreshable list of fate-express users and lets the user greet one of them, sometimes
 * after watching a rewarded video ad. Data flows from FateExpressViewModel into a shared list and
 * adapter. For manager accounts, online status is then fetched and written back into the list
 * items. A greet tap stores the target uid and asks PlazaViewModel for permission through lookAt;
 * the result decides whether to greet at once, show a confirmation dialog, or play a video first,
 * and each path ends in initToSayHello or a failure toast. The sayHello result then opens a
 * conversation with the target user, while the loading dialog and target uid are state shared
 * across these asynchronous steps.
 */
package com.gartenor.febore.ui.view.friendship.fate

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.friendship.FateExpressAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.ActivityFateExpressBinding
import com.gartenor.febore.databinding.FateExpressFooterBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.TUIHttpUtils
import com.gartenor.febore.helper.tuikit.listener.OnLineListener
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.FateExpressViewModel
import com.gartenor.febore.ui.model.plaza.PlazaViewModel
import com.gartenor.febore.ui.view.dialog.SayHelloWatchAdDialog
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@desc: 缘分快报
 */
class FateExpressActivity : BaseActivity() {
    /**
     * The binding is non-null only from onCreate until onDestroy, and mBinding throws a
     * NullPointerException outside that window.
     */
    private var _binding: ActivityFateExpressBinding? = null
    private val mBinding get() = _binding!!

    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private lateinit var footerBinding: FateExpressFooterBinding
    /**
     * This single backing list is handed to the adapter. Each load clears and refills it in place,
     * so the adapter keeps the same reference, and online flags are changed directly on its items.
     */
    private val list = arrayListOf<ModelResponse.FateExpress>()
    private val mAdapter: FateExpressAdapter by lazy { FateExpressAdapter(list) }
    /**
     * Target of the pending greeting. It is set on item click and read later in initToSayHello,
     * after the async lookAt and ad steps; a second click before those finish replaces it.
     */
    private var mTargetSayHelloUid = ""
    private var mTargetSex = ""
    private val mFateViewModel: FateExpressViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFactory(FateExpressViewModel::class.java.canonicalName!!)).get(FateExpressViewModel::class.java)
    }
    private val mViewModel: PlazaViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.plazaFactory).get(PlazaViewModel::class.java)
    }
    /**
     * Set to null whenever dismissed, so initShowAd obtains an instance again for the next ad
     * flow.
     */
    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFateExpressBinding.inflate(layoutInflater)
        // Binds the included refresh and recycler layout from the activity root, so both bindings
        // refer to the same views.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        // The footer is inflated once and reused; it is attached only when the loaded list is
        // non-empty.
        footerBinding = FateExpressFooterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog.getInstance()
    }

    override fun loadOnceData() {
        // Shows the loading state before the request; the observer switches it to success or empty
        // when the response arrives.
        with(LoadServiceHelper) { loadService.showLoading() }
        initLoad()
    }

    private fun initLoad() {
        mFateViewModel.fateExpress()
    }

    override fun setupViews() {
        // A retry from the load-state page reruns loadOnceData, which shows loading again and
        // refetches.
        setLoadSir(mSmartBinding.smartRefreshLayout) { loadOnceData() }
        initShowBannerAd()
        val recyclerView = mSmartBinding.recyclerView
        recyclerView.init(LinearLayoutManager(this), mAdapter)
        val smartRefreshLayout = mSmartBinding.smartRefreshLayout
        // Load-more is off; only pull-to-refresh reloads, and it replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { initLoad() }
        mAdapter.setOnItemClickListener(object : FateExpressAdapter.OnItemClickListener {
            override fun setOnItemClick(item: ModelResponse.FateExpress) {
                mTargetSayHelloUid = item.userId
                mTargetSex = item.userSex
                // Greet tap: the uid is stored first because the later asynchronous steps reach it
                // only through this field.
                onLookAtAd(mTargetSayHelloUid)
            }

            override fun setOnToHomeClick(item: ModelResponse.FateExpress) {
                // Debounces rapid taps so the home screen is not opened twice.
                if (ClickHelper.isFastClick()) {
                    return
                }
                val targetUid = item.userId
                if (StringHelper.isNotEmpty(targetUid)) {
                    val bundle = Bundle()
                    // Opens the target's dynamic home inside the container activity with
                    // anonymousType "0", and only when the uid is non-empty.
                    bundle.putString("anonymousType", "0")
                    bundle.putString("targetUserId", targetUid)
                    startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
                }
            }
        })
    }

    private fun initShowBannerAd() {
        if (AppHelper.isShowAd()) {
            // Makes the ad container wrap its content before loading the banner; when ads are off,
            // the container keeps its layout size.
            val layoutParams = mBinding.adContainer.layoutParams
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            mBinding.adContainer.layoutParams = layoutParams
            BannerAdHelper.loadBannerAd4(this@FateExpressActivity, mBinding.adContainer)
        }
    }

    override fun createObserver() {
        initFateExpressLiveData()
        initLookAtLiveData()
        initSayHelloLiveData()
    }

    private fun initFateExpressLiveData() {
        // Guards against registering a second observer, which would handle each response twice.
        if (!mFateViewModel.fateExpressLiveData.hasObservers()) {
            mFateViewModel.fateExpressLiveData.observe(this) {
                // Both indicators are stopped before any result check, so a failed request still
                // ends the spinner.
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                loadService.showSuccess()
                val responseRes = it.getOrNull()
                if (responseRes == null) {
                    showWarnToast(R.string.net_error)
                } else if (responseRes.isFailure) {
                    showWarnToast(responseRes.msg)
                } else {
                    // A success without data leaves the current list unchanged.
                    val data = responseRes.data ?: return@observe
                    val newList = data.list
                    list.clear()
                    list.addAll(newList)
                    mAdapter.notifyDataSetChanged()
                    // Removing footers before adding one avoids stacking a duplicate footer on
                    // each refresh.
                    mAdapter.removeAllFooterView()
                    if (list.size == 0) {
                        with(LoadServiceHelper) { loadService.showEmpty() }
                    } else {
                        mAdapter.addFooterView(footerBinding.root)
                    }
                    // Online status is queried after the list is replaced, so results are matched
                    // against the new items.
                    initGetOnLine()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initGetOnLine() {
        // Only manager accounts query online status; other accounts see the list without it.
        if (AppConfig.mineUidIsManagerAccount()) {
            val toAccountList = arrayListOf<String>()
            for (item in list) {
                toAccountList.add(item.userId)
            }
            // Skips the request when the list is empty.
            if (toAccountList.size == 0) {
                return
            }
            TUIHttpUtils.getOnlineUserList(toAccountList, object : OnLineListener {
                override fun onSuccess(result: ArrayList<ModelResponse.QueryResult>) {
                    for (user in result) {
                        val userId = user.to_Account
                        val status = user.status
                        val plazaUser = list.find { userId == it.userId }
                        if (plazaUser != null) {
                            // Maps status strings to flags: "Online" becomes "1", "Offline"
                            // becomes "0", and any other value becomes "2". Users missing from the
                            // result keep their previous flag.
                            when (status) {
                                "Online" -> {
                                    plazaUser.online = "1"
                                }

                                "Offline" -> {
                                    plazaUser.online = "0"
                                }

                                else -> {
                                    plazaUser.online = "2"
                                }
                            }
                        }
                    }
                    // One full rebind after all updates rather than one per item.
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    // 关闭加载框并发送打招呼请求
    private fun initToSayHello() {
        // Closes any loading dialog before the request, since every successful ad path ends here.
        if (mLoadingDialog != null) {
            mLoadingDialog?.dismissDialog()
            mLoadingDialog = null
        }
        val userId = appViewModel.userId.value
        // Requires a logged-in user id and a stored target; otherwise nothing is sent and no
        // feedback is shown.
        if (userId != null)
            if (StringHelper.isNotEmpty(userId)) {
                if (StringHelper.isNotEmpty(mTargetSayHelloUid))
                    mViewModel.sayHello(userId, mTargetSayHelloUid, "0")
            }
    }

    // 请求获取打招呼权限
    private fun onLookAtAd(targetUid: String) {
        val userId = appViewModel.userId.value
        if (userId != null)
            if (StringHelper.isNotEmpty(userId)) {
                if (StringHelper.isNotEmpty(targetUid))
                    // The advertisements field of the lookAt response decides the next step in
                    // initLookAtLiveData.
                    mViewModel.lookAt(userId, targetUid, "0")
            }
    }

    private fun initLookAtLiveData() {
        if (!mViewModel.lookAtLiveData.hasObservers()) {
            mViewModel.lookAtLiveData.observe(this) {
                val responseRes = it.getOrNull()
                if (responseRes == null) {
                    showWarnToast(R.string.net_error)
                } else if (responseRes.isFailure) {
                    showWarnToast(responseRes.msg)
                } else {
                    val result = responseRes.data
                    if (result != null) {
                        val advertisements = result.advertisements
                        if (StringHelper.isNotEmpty(advertisements)) {
                            // An empty value or "0" greets immediately. Any other non-empty value
                            // needs an ad, shown either behind a confirmation dialog or directly
                            // through initShowAd, depending on a cached setting.
                            if (advertisements == "0") {
                                // 后台返回不观看广告直接打招呼
                                initToSayHello()
                            } else {
                                if (CacheHelper.getShowWatchVideoAd()) {
                                    val sayHelloDialog = SayHelloWatchAdDialog()
                                    sayHelloDialog.showNow(supportFragmentManager, "SayHelloWatchAdDialog")
                                    // The listener receives this activity and the advertisements
                                    // value, so the dialog's choice can continue the same flow.
                                    sayHelloDialog.setOnItemClickListener(FateExpressActivityInitLookAtLiveDataClosure1x1(this@FateExpressActivity, advertisements))
                                } else {
                                    initShowAd(advertisements)
                                }
                            }
                        } else {
                            initToSayHello()
                        }
                    } else {
                        // A success with null data is treated as no greetings left for today.
                        showDefaultToast("今日打招呼的次数已用完")
                    }
                }
            }
        }
    }

    /**
     * Internal rather than private, so it can be called from outside this class within the module.
     * It shows the loading dialog once, then plays a video whose type follows the value: "1" to
     * "4" pass through and "5" uses type 1. Any other value, or ads disabled app-wide, greets
     * without an ad.
     */
    internal fun initShowAd(advertisements: String) {
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog.getInstance()
        if (!mLoadingDialog!!.isLoading) mLoadingDialog?.showDialog(this@FateExpressActivity, "加载中")
        if (MyApplication.getInstance().isOpenAd()) {
            when (advertisements) {
                "1" -> {
                    showVideoSayHello(advertisements)
                }

                "2" -> {
                    showVideoSayHello(advertisements)
                }

                "3" -> {
                    showVideoSayHello(advertisements)
                }

                "4" -> {
                    showVideoSayHello(advertisements)
                }

                "5" -> {
                    showVideoSayHello("1")
                }

                else -> {
                    initToSayHello()
                }
            }
        } else {
            initToSayHello()
        }
    }

    private fun showVideoSayHello(type: String?) {
        // Defaults to 1, which a null or non-integer type keeps; for example, "3" yields 3 while
        // "abc" yields 1.
        var indexType = 1
        if (type != null) {
            if (StringHelper.isIntNumber(type)) {
                indexType = type.toInt()
            }
        }
        VideoAdHelper.showVideoAd(this@FateExpressActivity, indexType, object : VideoAdHelper.OnVideoAdListener {
            // A load or display error still sends the greeting, so an ad failure does not block
            // it.
            override fun setOnAdError() {
                initToSayHello()
            }

            override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                // price and types are ignored; only whether the video was completed matters.
                showAdResult(isSuccess)
            }
        })
    }

    // 判断广告的展示结果
    private fun showAdResult(isSuccess: Boolean) {
        if (isSuccess) {
            initToSayHello()
        } else {
            // Incomplete video: no greeting is sent and the dialog is closed.
            if (mLoadingDialog != null) {
                mLoadingDialog?.dismissDialog()
                mLoadingDialog = null
            }
            // The toast is delayed one second, and lifecycleScope cancels it if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(1000)
                runOnUiThread {
                    showWarnToast("广告未看完，奖励失败")
                }
            }
        }
    }

    private fun initSayHelloLiveData() {
        if (!mViewModel.getSayHelloLiveData().hasObservers()) {
            mViewModel.getSayHelloLiveData().observe(this) {
                val responseRes = it.getOrNull()
                if (responseRes == null) {
                    showWarnToast(R.string.net_error)
                } else if (responseRes.isFailure) {
                    showWarnToast(responseRes.msg)
                } else {
                    val data = responseRes.data ?: return@observe
                    val sayHelloInfo = data.sayHelloListRes
                    // Only a success carrying sayHelloListRes opens the conversation; any other
                    // response shows nothing further.
                    if (sayHelloInfo != null) {
                        initSayHello(sayHelloInfo)
                    }
                }
            }
        }
    }

    private fun initSayHello(sayHelloInfo: ModelResponse.SayHelloInfo) {
        val targetUserId = sayHelloInfo.targetUserId
        // Looks up the conversation for the greeted user and passes the result to the given
        // callback.
        TUIConversationHelper.getConversationForUser(targetUserId, FateExpressActivityInitSayHelloClosure())
    }

    /**
     * All event-bus messages are ignored here.
     */
    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding so the destroyed view hierarchy is not held; mBinding must not be
        // used after this point.
        _binding = null
    }
}
