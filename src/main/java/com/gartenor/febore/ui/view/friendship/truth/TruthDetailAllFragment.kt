/*
 * Shows one truth post with all of its answers: a header built from the post, and a paged comment
 * list below it loaded through TruthViewModel. Refresh, load-more and the retry callback each set
 * pageCommentAll and then call loadDataOnce. The detail observer reads that same page number to
 * decide whether to replace or extend the view model's mineList, which the adapter shows directly.
 * Answering and deleting go through bottom dialogs, and each success resets to page 1 and reloads
 * the whole detail. initView and the observers use the bindings inflated in onCreateView, so they
 * depend on it having run.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.adapter.friendship.TruthCommentAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentTruthDetailAllBinding
import com.gartenor.febore.databinding.FragmentTruthDetailAllHeadBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.databinding.LayoutCommentEmptyBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog

/**
 * 真心话详情-回复列表
 */
class TruthDetailAllFragment : BaseFragment() {

    private var _binding: FragmentTruthDetailAllBinding? = null
    /**
     * Non-null view of the binding. The !! throws once onDestroy has cleared _binding, so this is
     * only usable while the binding is set.
     */
    private val mBinding get() = _binding!!

    //真心话ID
    private val truthId: String by lazy {
        // A missing argument yields an empty id, which initData treats as nothing to load.
        requireArguments().getString("truthId", "")
    }

    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private lateinit var mHeadBinding: FragmentTruthDetailAllHeadBinding
    /**
     * Created lazily through the truth factory and scoped to this fragment.
     */
    internal val mViewModel: TruthViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getTruthFactory()).get(
            TruthViewModel::class.java
        )
    }
    //空布局
    private lateinit var emptyBinding: LayoutCommentEmptyBinding
    //真心话详情实体类
    private var mTruthDetail: ModelResponse.TruthDetailAllInfo? = null
    //待删除的评论Id
    internal var deleteCommentId = ""
    /**
     * Built on first use around mineList itself, so any change to that list shows after a notify,
     * without handing the adapter new data.
     */
    private val mAdapter: TruthCommentAdapter by lazy {
        TruthCommentAdapter(mViewModel.mineList)
    }
    //真心话 DataId
    internal var mTruthDetailDataId = ""


    /**
     * Shows the loading state, then requests the detail. Refresh, load-more, retry and each
     * successful answer or deletion call this with pageCommentAll already set.
     */
    override fun loadDataOnce() {
        with(LoadServiceHelper) { loadService.showLoading() }
        initData()
    }

    private fun initData() {
        // With an empty id no request is sent.
        if (StringHelper.isNotEmpty(truthId)) {
            mViewModel.trueWordsDetailsAll(truthId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthDetailAllBinding.inflate(inflater, container, false)
        // Binds the refresh layout and list that are included inside the main layout's root.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        // The header and empty-footer layouts are inflated unattached; initView and the detail
        // observer add them to the adapter.
        mHeadBinding = FragmentTruthDetailAllHeadBinding.inflate(layoutInflater)
        emptyBinding = LayoutCommentEmptyBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mHeadBinding.click = ProxyClick()
        mBinding.click = ProxyClick()


        // Clearing headers first keeps a repeated initView from adding the header twice.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeadBinding.root)
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mAdapter)

        mSmartBinding.smartRefreshLayout.run {
            // Refresh restarts at page 1 and re-enables load-more, which a short page may have
            // switched off.
            setOnRefreshListener {
                mViewModel.pageCommentAll = 1
                resetNoMoreData()
                loadDataOnce()
            }
            setOnLoadMoreListener {
                // The page number is raised before the request, so the observer receives the next
                // page; a failed load-more puts it back.
                mViewModel.pageCommentAll++
                loadDataOnce()
            }
        }
        // The retry action from the error state also restarts at page 1.
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            mViewModel.pageCommentAll = 1
            loadDataOnce()
        }

        mAdapter.setOnItemClickListener(object : TruthCommentAdapter.OnItemClickListener {
            override fun setOnToUserHomeClick(item: ModelResponse.TruthCommentListInfo) {
                val bundle = Bundle()
                // Opens the commenter's home page in a container activity, passing anonymousType
                // "0" and the comment's userId.
                bundle.putString("anonymousType","0")
                bundle.putString("targetUserId", item.userId)
                startContainerActivity(
                    DynamicHomeFragment::class.java.canonicalName,
                    bundle
                )
            }

            override fun setOnCommentUserClick(item: ModelResponse.TruthCommentListInfo) {
                showCommonDialog(item)
            }

            override fun setOnMoreClick(item: ModelResponse.TruthCommentListInfo) {
                // isMine is "1" only when the signed-in user's id equals the comment's userId. The
                // dialog gets that flag, and its item listener is built from this fragment, the
                // comment and that userId.
                val userId = appViewModel.userId.value.toString()
                val isMine = if (userId == item.userId) "1" else "0"
                val bottomSheetFragment = CommentMoreBottomDialog.newInstance(isMine)
                bottomSheetFragment.showNow(mActivity.supportFragmentManager, "CommentMoreBottomDialog")
                bottomSheetFragment.setOnItemClickListener(
                    TruthDetailAllFragmentInitViewSetOnMoreClickClosure3x1(
                        this@TruthDetailAllFragment,
                        item,
                        userId
                    )
                )
            }
        })
    }

    /**
     * Opens the reply dialog titled with the commenter's remark, or with their name when the
     * remark is empty. Submitted text is sent as an answer of type "2" with the comment's id and
     * dataId plus a province name.
     */
    internal fun showCommonDialog(item: ModelResponse.TruthCommentListInfo) {
        //内容输入框弹框
        val bundle = Bundle()
        if (StringHelper.isNotEmpty(item.userRemark)) {
            bundle.putString("commonTitle", item.userRemark)
        } else {
            bundle.putString("commonTitle", item.userName)
        }
        val bottomSheetFragment = TruthCommentBottomDialog()
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.showNow(
            mActivity.supportFragmentManager,
            "TruthCommentBottomDialog"
        )
        bottomSheetFragment.setOnItemClickListener(object :
            TruthCommentBottomDialog.OnItemClickListener {
            override fun setOnItemClick(content: String) {
                LoggerHelper.getLogger("ad").d(content)
                val userInfo = appViewModel.userInfo.value

                // If the phone begins with "12" but not "121", the profile's province name is
                // sent. Every other case, including no loaded user info, sends the app's current
                // province.
                if (userInfo != null && userInfo.phone.startsWith("12") && !userInfo.phone.startsWith(
                        "121"
                    )
                ) {
                    mViewModel.questionAnswering(
                        item.id,
                        "2",
                        item.dataId,
                        content,
                        userInfo.provinceCitys?.provinceName.toString()
                    )
                } else {
                    mViewModel.questionAnswering(
                        item.id,
                        "2",
                        item.dataId,
                        content,
                        MyApplication.instance.currentProvince
                    )
                }
            }
        })
    }


    inner class ProxyClick {
        /**
         * Answers the post itself. The dialog has an empty title, and its listener is built around
         * this fragment.
         */
        fun onCommentClick() {
            //内容输入框弹框
            val bundle = Bundle()
            bundle.putString("commonTitle", "")
            val bottomSheetFragment = TruthCommentBottomDialog()
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.showNow(
                mActivity.supportFragmentManager,
                "TruthCommentBottomDialog"
            )
            bottomSheetFragment.setOnItemClickListener(
                TruthDetailAllFragmentProxyClickOnCommentClickClosure(this@TruthDetailAllFragment)
            )
        }
    }

    override fun createObserver() {
        // The hasObservers check stops a repeated createObserver from registering a second
        // observer, which would handle every response twice.
        if (!mViewModel.trueWordsDetailsAllLiveData.hasObservers()) {
            mViewModel.trueWordsDetailsAllLiveData.observe(this) {
                // Both the refresh and load-more spinners stop whatever the outcome.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()

                val response = it.getOrNull()
                if (response == null) {
                    // This undoes the load-more increment: a failed request for page 3 leaves the
                    // count at 2, while page 1 stays 1. Once a detail has loaded, errors only
                    // toast so the shown list stays; before that, the whole page switches to the
                    // error state.
                    if (mViewModel.pageCommentAll > 1) mViewModel.pageCommentAll--
                    if (mTruthDetail != null) {
                        showWarnToast(R.string.net_error)
                    } else {
                        with(LoadServiceHelper) { loadService.showNetError() }
                    }
                    return@observe
                }

                if (response.isFailure()) {
                    // A server-side failure is handled the same way, showing its msg.
                    if (mViewModel.pageCommentAll > 1) mViewModel.pageCommentAll--
                    if (mTruthDetail != null) {
                        showWarnToast(response.msg)
                    } else {
                        with(LoadServiceHelper) { loadService.showError(response.msg) }
                    }
                    return@observe
                }

                //获取数据
                response.data?.let { data ->
                    //赋值
                    mTruthDetail = data
                    // Overwritten on every successful response, later pages included.
                    mTruthDetailDataId = data.dataId
                    LoggerHelper.getLogger("").d("mTruthDetailDataId:" + mTruthDetailDataId)

                    if (StringHelper.isNotEmpty(data.userHead)) {
                        GlideHelper.loadCircleAvatar(
                            mHeadBinding.avatar,
                            AppConfig.getThumbnailAvatar(data.userHead)
                        )
                    }
                    mHeadBinding.nickname.text = data.userName
                    mHeadBinding.content.text = data.dataContent
                    // The title shows the server's total count, not the size of mineList.
                    mHeadBinding.title.text = "全部回答(${data.countAll})"


                    //评论列表
                    val dataList = data.list.list

                    // A page with fewer than 20 items ends paging. For example, 20 items leave
                    // load-more on, while 7 turn it off until a refresh or reload resets it.
                    if (dataList.size < 20) {
                        mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                    }

                    // Page 1 replaces the shared list and each later page is appended to it; the
                    // adapter reads that same list instance.
                    if (mViewModel.pageCommentAll == 1) {
                        mViewModel.mineList.clear()
                    }
                    mViewModel.mineList.addAll(dataList)
                    mAdapter.notifyDataSetChanged()

                    // The empty footer is added only when no comments came back, and existing
                    // footers are removed on every response so it never stacks or lingers.
                    mAdapter.removeAllFooterView()
                    if (mViewModel.mineList.size == 0) {
                        mAdapter.addFooterView(emptyBinding.root)
                    }

                }
            }
        }

        initDelCommentLiveData()
        initQuestionAnsweringLiveData()
    }

    private fun initQuestionAnsweringLiveData() {
        // Registered once, like the detail observer. Failures only toast and leave the list
        // untouched.
        if (!mViewModel.questionAnsweringLiveData.hasObservers()) {
            mViewModel.questionAnsweringLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }

                // A successful answer reloads the detail from page 1 so the new reply and the
                // updated count appear.
                mViewModel.pageCommentAll = 1
                mSmartBinding.smartRefreshLayout.resetNoMoreData()
                loadDataOnce()
            }
        }
    }


    private fun initDelCommentLiveData() {
        if (!mViewModel.delCommentLiveData.hasObservers()) {
            mViewModel.delCommentLiveData.observe(this) {
                val response = it.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }

                if (response.isFailure()) {
                    showWarnToast(response.msg)
                    return@observe
                }

            //移除原有的
            val deleteComment = mViewModel.mineList.firstOrNull {
                // An empty deleteCommentId matches nothing, so no item is removed in that case.
                StringHelper.isNotEmpty(deleteCommentId) && it.id == deleteCommentId
            }

            if (deleteComment != null) {
                mViewModel.mineList.remove(deleteComment)
            } else {
                // When no top-level comment matches, only the direct replies in each comment's
                // nextNodes are searched. Deeper nesting is not searched.
                mViewModel.mineList.forEach { comment ->
                    if (comment.nextNodes.size > 0) {
                        val deleteNextComment = comment.nextNodes.firstOrNull {
                            StringHelper.isNotEmpty(deleteCommentId) && it.id == deleteCommentId
                        }

                        if (deleteNextComment != null) {
                            comment.nextNodes.remove(deleteNextComment)
                        }
                    }
                }
            }

            // The local removal shows at once, and then the list is reloaded from page 1
            // regardless.
            mAdapter.notifyDataSetChanged()
            mViewModel.pageCommentAll = 1
            mSmartBinding.smartRefreshLayout.resetNoMoreData()
            loadDataOnce()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, mBinding must not be read.
        _binding = null
    }

    /**
     * No event messages are handled here.
     */
    override fun eventMessageOk(message: EventMessage) {

    }
}
