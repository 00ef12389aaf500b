/*
 * Shows one truth post and its threaded comments, with pull-to-refresh and paged loading of 20
 * comments per page. The lifecycle hooks run in this order: setupViews binds the header, the list
 * and the click handlers, then loadOnceData asks the view model for the detail. The view model's
 * LiveData results come back into observers that fill the header and the shared mineList list. The
 * adapter draws from that same mineList, so posting, deleting and paging all change that list and
 * then call notifyDataSetChanged. mTruthDetail stays null until the first successful load, and it
 * decides whether an error replaces the whole page or only shows a toast.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.friendship.TruthCommentAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseActivity
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.ActivityTruthDetailBinding
import com.gartenor.febore.databinding.FragmentTruthDetailHeadBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.databinding.LayoutCommentEmptyBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.tencent.qcloud.tuicore.TUILogin

class TruthDetailActivity : BaseActivity() {

    /**
     * Set only by a successful detail response. Observers read it to decide whether a failure
     * replaces the whole page (nothing loaded yet) or only shows a toast (content already on
     * screen).
     */
    internal var mTruthDetail: ModelResponse.TruthDetailInfo? = null

    /**
     * Is empty when the extra is absent from the extras bundle, and null when the intent has no
     * extras at all. In either case initData makes no request.
     */
    private val truthId: String? by lazy {
        intent.extras?.getString("truthId", "")
    }

    internal val mViewModel: TruthViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getTruthFactory()
        )[TruthViewModel::class.java]
    }

    /**
     * Wraps the view model's mineList itself rather than a copy, so the adapter reflects any
     * change made to that list once notified.
     */
    private val mAdapter: TruthCommentAdapter by lazy {
        TruthCommentAdapter(mViewModel.mineList)
    }

    private var _binding: ActivityTruthDetailBinding? = null
    /**
     * Throws if it is read after onDestroy has cleared _binding.
     */
    private val mBinding: ActivityTruthDetailBinding
        get() = _binding!!
    private lateinit var mHeadBinding: FragmentTruthDetailHeadBinding
    private lateinit var emptyBinding: LayoutCommentEmptyBinding
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding

    private var loadingDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTruthDetailBinding.inflate(layoutInflater)
        // Binds the included refresh/recycler layout from the activity root. The header and
        // empty-footer layouts are inflated separately because they are attached to the adapter
        // later, not placed in the content view.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        mHeadBinding = FragmentTruthDetailHeadBinding.inflate(layoutInflater)
        emptyBinding = LayoutCommentEmptyBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * Shows the full-page loading state before fetching. The state is cleared in the detail
     * observer, so if truthId is empty the loading view is never dismissed.
     */
    override fun loadOnceData() {
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }

    private fun initData() {
        if (StringHelper.isNotEmpty(truthId)) {
            // One request returns both the post detail and the comment page selected by
            // mViewModel.pageComment.
            mViewModel.trueWordsDetails(truthId!!)
        }
    }

    override fun setupViews() {
        loadingDialog = LoadingDialog.getInstance()
        mHeadBinding.click = ProxyClick()
        mBinding.click = ProxyClick()
        // Clearing the headers first keeps the header from being added twice if this runs again.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeadBinding.root)
        val recyclerView = mSmartBinding.recyclerView
        recyclerView.init(
            LinearLayoutManager(this),
            mAdapter
        )

        val faceUrl = TUILogin.getFaceUrl()
        if (StringHelper.isNotEmpty(faceUrl)) {
            GlideHelper.loadCircleAvatar(mHeadBinding.mineAvatar, faceUrl)
        }


        val smartRefreshLayout = mSmartBinding.smartRefreshLayout
        //下拉
        smartRefreshLayout.setOnRefreshListener {
            // A refresh restarts at page 1 and clears the no-more flag, which the detail observer
            // may have set after a short page.
            mViewModel.pageComment = 1
            smartRefreshLayout.resetNoMoreData()
            initData()
        }
        //上拉
        smartRefreshLayout.setOnLoadMoreListener {
            // The next page number is set before the fetch. The observer then appends that page
            // instead of replacing the list, because pageComment is no longer 1.
            mViewModel.pageComment++
            initData()
        }
        // The retry action on the error or net-error page reloads from page 1 with the loading
        // state shown.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.pageComment = 1
            loadOnceData()
        }

        mAdapter.setOnItemClickListener(object : TruthCommentAdapter.OnItemClickListener {
            override fun setOnToUserHomeClick(item: ModelResponse.TruthCommentListInfo) {
                val bundle = Bundle()
                bundle.putString("anonymousType", "0")
                bundle.putString("targetUserId", item.userId)
                startContainerActivity(
                    DynamicHomeFragment::class.java.canonicalName,
                    bundle
                )
            }

            override fun setOnMoreClick(item: ModelResponse.TruthCommentListInfo) {
                val userId = appViewModel.userId.value.toString()
                // "1" marks a comment written by the logged-in user, compared by user id, and "0"
                // marks anyone else's. The dialog receives this flag.
                val originality = if (userId == item.userId) {
                    "1"
                } else {
                    "0"
                }
                val commentMoreBottomDialog =
                    CommentMoreBottomDialog.newInstance(originality)
                commentMoreBottomDialog.showNow(
                    supportFragmentManager, "CommentMoreBottomDialog"
                )
                commentMoreBottomDialog.setOnItemClickListener(
                    TruthDetailActivitySetupViewsSetOnMoreClickClosure3x1(this@TruthDetailActivity, item, userId)
                )
            }

            override fun setOnCommentUserClick(item: ModelResponse.TruthCommentListInfo) {
                showCommonDialog(item)
            }

        })
    }

    /**
     * Opens the reply dialog for one comment. Its title is the user's remark when one is set, and
     * the user name otherwise.
     */
    internal fun showCommonDialog(item: ModelResponse.TruthCommentListInfo) {
        val bundle = Bundle()
        if (StringHelper.isNotEmpty(item.userRemark)) {
            bundle.putString("commonTitle", item.userRemark)
        } else {
            bundle.putString("commonTitle", item.userName)
        }
        val truthCommentBottomDialog = TruthCommentBottomDialog()
        truthCommentBottomDialog.arguments = bundle
        truthCommentBottomDialog.showNow(
            supportFragmentManager, "TruthCommentBottomDialog"
        )
        truthCommentBottomDialog.setOnItemClickListener(object :
            TruthCommentBottomDialog.OnItemClickListener {
            override fun setOnItemClick(content: String) {
                LoggerHelper.getLogger("ad").d(content)
                // The address is the profile's province name only when the phone starts with "12"
                // but not "121". For example, "1234" uses the profile province, while "1210" and
                // "1334" use MyApplication's currentProvince.
                val userInfo = appViewModel.userInfo.value
                //特定号段使用资料中的省份
                if (userInfo != null && userInfo.phone.startsWith("12")
                    && !userInfo.phone.startsWith("121")
                ) {
                    // commentType "1" together with commentId sends this as a reply to that
                    // comment. The result arrives in initQuestionAnsweringLiveData.
                    mViewModel.questionAnswering(
                        commentId = item.id,
                        commentType = "1",
                        dataId = item.dataId,
                        dataContent = content,
                        address = userInfo.provinceCitys?.provinceName.toString()
                    )
                } else {
                    mViewModel.questionAnswering(
                        commentId = item.id,
                        commentType = "1",
                        dataId = item.dataId,
                        dataContent = content,
                        address = MyApplication.instance.currentProvince
                    )
                }

            }

        })
    }

    /**
     * Each init method checks hasObservers before observing, so calling this again does not
     * register duplicate observers.
     */
    override fun createObserver() {
        initTrueWordsDetailsLiveData()
        initQuestionAnsweringLiveData()
        initDelCommentLiveData()
    }

    private fun initDelCommentLiveData() {
        if (!mViewModel.delCommentLiveData.hasObservers()) {
            mViewModel.delCommentLiveData.observe(this) {
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    // Looks for a top-level comment first. Only if none matches does it search
                    // every top-level comment's nextNodes for a reply with that id. An empty
                    // deleteCommentId matches nothing, so the list is left as it was.
                    val filter = mViewModel.mineList.firstOrNull { item ->
                        StringHelper.isNotEmpty(deleteCommentId) && item.id == deleteCommentId
                    }
                    if (filter != null) {
                        mViewModel.mineList.remove(filter)
                    } else {
                        mViewModel.mineList.forEach { info ->
                            val nextNodes = info.nextNodes
                            if (nextNodes.size > 0) {
                                val firstOrNull = nextNodes.firstOrNull { item ->
                                    StringHelper.isNotEmpty(deleteCommentId) && item.id == deleteCommentId
                                }
                                if (firstOrNull != null) {
                                    nextNodes.remove(firstOrNull)
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The comment id that the delete observer removes from mineList when a delete succeeds.
     */
    internal var deleteCommentId: String = ""

    private fun initTrueWordsDetailsLiveData() {
        if (!mViewModel.trueWordsDetailsLiveData.hasObservers()) {
            mViewModel.trueWordsDetailsLiveData.observe(this) {
                // Both refresh and load-more are finished on every response, because the observer
                // cannot tell which gesture started the request.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val result = it.getOrNull()
                if (result == null) {
                    if (mTruthDetail != null) {
                        showWarnToast(R.string.net_error)
                    } else {
                        with(LoadServiceHelper) { loadService.showNetError() }
                    }
                    return@observe
                }
                if (result.isFailure) {
                    if (mTruthDetail != null) {
                        showWarnToast(result.msg)
                    } else {
                        with(LoadServiceHelper) { loadService.showError(result.msg) }
                    }
                } else {
                    // A success with no data leaves the header and list untouched.
                    val data = result.data ?: return@observe
                    if (AppHelper.isShowAd()) {
                        // The banner is requested again on every successful load, including
                        // refreshes and later pages.
                        BannerAdHelper.loadBannerAd3(this, mHeadBinding.truthAdContainer)
                    }
                    mTruthDetail = data
                    if (StringHelper.isNotEmpty(data.userHead)) {
                        GlideHelper.loadCircleAvatar(
                            mHeadBinding.avatar,
                            AppConfig.getThumbnailAvatar(data.userHead)
                        )
                    }
                    mHeadBinding.nickname.text = data.userName
                    mHeadBinding.content.text = data.dataContent
                    // Builds the all-answers label from the server total. For example, countAll 35
                    // gives "全部回答(35)". The total is independent of how many comments are loaded.
                    mHeadBinding.allCommentBtn.text = buildString {
                        append("全部回答")
                        append("(")
                        append(data.countAll)
                        append(")")
                    }
                    val filter = data.list
                    // A page shorter than the page size of 20 is treated as the last one. For
                    // example, a second page of 7 items is appended and load-more is then disabled
                    // until a refresh resets it.
                    if (filter.size < 20) {
                        mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    }
                    // The first page replaces the list and each later page is appended to it.
                    if (mViewModel.pageComment == 1) {
                        mViewModel.mineList.clear()
                    }
                    mViewModel.mineList.addAll(filter)
                    mAdapter.notifyDataSetChanged()
                    // The empty footer is shown only while the list is empty and is removed once
                    // comments arrive.
                    if (mViewModel.mineList.size == 0) {
                        mAdapter.removeAllFooterView()
                        mAdapter.addFooterView(emptyBinding.root)
                    } else {
                        // Removes any footer, including a stale empty footer from an earlier load.
                        mAdapter.removeAllFooterView()
                    }
                }
            }
        }
    }

    private fun initQuestionAnsweringLiveData() {
        if (!mViewModel.questionAnsweringLiveData.hasObservers()) {
            mViewModel.questionAnsweringLiveData.observe(this) {
                val result = it.getOrNull()
                if (result == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure) {
                    showWarnToast(result.msg)
                } else {
                    // After a successful post, the list reloads from page 1 with the loading
                    // state, so the new comment appears in server order and countAll is updated.
                    mViewModel.pageComment = 1
                    loadOnceData()
                }
            }
        }
    }

    private fun showVideoSayHello() {
        // Both ad outcomes open the all-answers screen and re-enable the button. onAdClose does
        // this whether or not isSuccess is true, so the screen opens even when the ad fails.
        VideoAdHelper.showVideoAd(
            this,
            1,
            object : VideoAdHelper.OnVideoAdListener {
                override fun setOnAdError() {
                    initToSayHellos()
                    mHeadBinding.allCommentBtn.isClickable = true
                }

                override fun setOnAdClose(isSuccess: Boolean, price: Double, types: Int) {
                    dismissDialog()
                    initToSayHellos()
                    mHeadBinding.allCommentBtn.isClickable = true
                }

            })
    }

    /**
     * Also dismisses the loading dialog and re-enables the button itself, so it leaves the UI
     * consistent on either ad path. It passes this screen's truthId on to the next screen.
     */
    private fun initToSayHellos() {
        dismissDialog()
        mHeadBinding.allCommentBtn.isClickable = true
        val bundle = Bundle()
        bundle.putString("truthId", truthId)
        startContainerActivity(
            TruthDetailAllFragment::class.java.canonicalName,
            bundle
        )
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    private fun dismissDialog() {
        loadingDialog?.dismissDialog()
    }

    /**
     * One instance of this class is set as the click variable on both the activity binding and the
     * header binding.
     */
    inner class ProxyClick {
        fun onCommentClick() {
            if (ClickHelper.isFastClick()) {
                return
            }
            val bundle = Bundle()
            // An empty title marks a comment on the post itself, as opposed to showCommonDialog's
            // reply to a named user.
            bundle.putString("commonTitle", "")
            val truthCommentBottomDialog = TruthCommentBottomDialog()
            truthCommentBottomDialog.arguments = bundle
            truthCommentBottomDialog.showNow(
                supportFragmentManager,
                "TruthCommentBottomDialog"
            )
            truthCommentBottomDialog.setOnItemClickListener(
                TruthDetailActivityProxyClickOnCommentClickClosure(
                    this@TruthDetailActivity
                )
            )
        }

        fun onCommentAllClick() {
            if (ClickHelper.isFastClick()) {
                return
            }
            // The button stays disabled while the ad is pending. Only the ad callbacks make it
            // clickable again.
            mHeadBinding.allCommentBtn.isClickable = false
            // setupViews normally creates loadingDialog. This branch covers a click that arrives
            // before setupViews has run.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
            }
            loadingDialog!!.showDialog(this@TruthDetailActivity)
            showVideoSayHello()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding so that it does not hold the destroyed view hierarchy.
        _binding = null
    }
}
