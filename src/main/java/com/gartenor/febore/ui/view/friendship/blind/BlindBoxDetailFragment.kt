/*
 * Shows one blind box in detail: a header with its text and a pager of its pictures or video, and
 * below it a list of leaving messages with reply, chat, report and more actions. The box id and
 * type come from the arguments. loadDataOnce asks the view model for the box details. The details
 * observer fills the header, then resets the message page to 1 and requests the message list. The
 * list observer clears the shared list on page 1 and appends on later pages; boxUserId, taken from
 * the details, is passed on to the adapter. Pull-to-refresh, the LoadSir retry and the
 * REFRESH_BOX_COMMENT event all start this chain again.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setInvisible
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.adapter.blind.BoxDetailLeavingAdapter
import com.gartenor.febore.adapter.blind.BoxImageDetailVpAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.BlindboxDetailHeaderBinding
import com.gartenor.febore.databinding.FragmentBlindBoxDetailBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxDetailViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.gartenor.febore.ui.view.profile.ReportFragment

class BlindBoxDetailFragment : BaseFragment() {
    private var _binding: FragmentBlindBoxDetailBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val mBinding get() = _binding!!
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    private lateinit var mHeaderBinding: BlindboxDetailHeaderBinding

    /**
     * When boxId stays empty, loadData makes no request and only switches the page to its success
     * state.
     */
    private var boxId = ""
    /**
     * Only "1" selects the add-content icon and the create action; any other value, including
     * empty, gives the recall icon and the report action.
     */
    private var type = ""
    /**
     * Filled only when a details response succeeds, so until then a report sends an empty typeId.
     */
    private var boxUserId = ""
    /**
     * Province passed to the comment dialog; it stays empty until the cached value or the
     * asynchronous IP lookup supplies one.
     */
    private var ipAddress = ""
    internal val mViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.blindBoxDetailFactory)[BlindBoxDetailViewModel::class.java]
    }

    /**
     * The adapter holds this same list instance, so changing it and calling notifyDataSetChanged
     * is how the message list on screen is refreshed.
     */
    private val list = ArrayList<ModelResponse.BlindLeavingListInfo>()
    private val mAdapter by lazy { BoxDetailLeavingAdapter(list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取参数
        arguments?.let {
            // Missing arguments default to empty strings.
            boxId = it.getString("ARG_PARAM1", "")
            type = it.getString("ARG_PARAM2", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBlindBoxDetailBinding.inflate(inflater, container, false)
        // Binds the included refresh and recycler views from the root, so the fragment layout must
        // contain that include's view ids.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        // Inflated with no parent; the adapter adds it as its header in initView.
        mHeaderBinding = BlindboxDetailHeaderBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun loadDataOnce() {
        // Shows the loading state; the details observer later replaces it with success or an
        // error.
        with(LoadServiceHelper) { loadService.showLoading() }
        loadData()
    }

    private fun loadData() {
        if (StringHelper.isNotEmpty(boxId)) {
            mViewModel.blindBoxDetails(boxId)
        } else {
            loadService.showSuccess()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()

        initGetAddress()

        // Removing first keeps the header from being added twice if initView runs again.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeaderBinding.root)
        mSmartBinding.recyclerView.init(
            LinearLayoutManager(mActivity),
            mAdapter
        )

        // This snapshot is also captured by the menu click listener, so later changes to userInfo
        // are not seen there.
        val userInfo = appViewModel.userInfo.value
        userInfo?.let {
            if (StringHelper.isNotEmpty(it.head)) {
                GlideHelper.loadCircleAvatar(mBinding.boxDetailAvatar, it.head)
            }
        }

        if (type == "1") {
            mBinding.boxDetailMenu.setImageResource(R.mipmap.icon_add_content)
        } else {
            mBinding.boxDetailMenu.setImageResource(R.mipmap.icon_box_recall)
        }

        mBinding.boxDetailMenu.setOnClickListener {
            if (type == "1") {
                // Publishing is allowed only when the flag is non-empty and not "1"; a null user
                // or an empty flag counts as restricted, unlike the comment check, which allows an
                // empty flag.
                if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitBlindBox) && userInfo.prohibitBlindBox != "1") {
                    val bundle = Bundle()
                    bundle.putString("ARG_PARAM1", "1")
                    bundle.putString("ARG_PARAM2", boxId)
                    startContainerActivity(
                        CreateBlindFragment::class.java.canonicalName,
                        bundle
                    )
                } else {
                    showWarnToast("发布权限已被限制")
                }
            } else {
                //跳转举报
                val bundle = Bundle()
                bundle.putString("type", "5")
                bundle.putString("typeId", boxUserId)
                startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
            }
        }

        mAdapter.setOnItemClickListener(object : BoxDetailLeavingAdapter.OnItemClickListener {
            override fun setOnItemBigClick(item: ModelResponse.BlindLeavingListInfo) {
                val currentFile = item.file
                if (StringHelper.isNotEmpty(currentFile)) {
                    // A file ending in ".mp4" is played as one video URL; otherwise it is split on
                    // commas, so "a.jpg,b.jpg" opens two images starting at index 0.
                    if (currentFile!!.endsWith(".mp4")) {
                        //视频播放
                        val videoPlayerFragment = VideoPlayerFragment.newInstance()
                        val bundle = Bundle()
                        bundle.putString("videoUrl", item.file)
                        videoPlayerFragment.arguments = bundle
                        videoPlayerFragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                    } else {
                        val images = currentFile.split(",")
                        //图片
                        val imageFragment = ImageDetailFragment.newInstance()
                        val bundle = Bundle()
                        bundle.putStringArrayList("imageUrl", ArrayList(images))
                        bundle.putInt("currentIndex", 0)
                        imageFragment.arguments = bundle
                        imageFragment.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                    }
                }
            }

            override fun setOnItemCallBackClick(item: ModelResponse.BlindLeavingListInfo) {
                showCommonDialog(item.id)
            }

            override fun setOnCallClick(item: ModelResponse.BlindLeavingListInfo) {
                val userId = item.userId
                if (StringHelper.isNotEmpty(userId)) {
                    mViewModel.getConversation(
                        userId,
                        BlindBoxDetailFragmentInitViewSetOnCallClickClosure2x1(this@BlindBoxDetailFragment)
                    )
                }
            }

            override fun setOnShowMore(item: ModelResponse.BlindLeavingListInfo) {
                val userId = appViewModel.userId.value.toString()
                var isMy = "0"
                // isMy becomes "1" only when the current user id string equals the message
                // author's id, which tells the dialog which options to offer.
                if (userId == item.userId) {
                    isMy = "1"
                }

                val dialog = CommentMoreBottomDialog.newInstance(isMy)
                dialog.showNow(mActivity.supportFragmentManager, "CommentMoreBottomDialog")
                dialog.setOnItemClickListener(
                    BlindBoxDetailFragmentInitViewSetOnShowMoreClosure2x1(this@BlindBoxDetailFragment, item, userId)
                )
            }
        })

        //刷新加载
        mSmartBinding.smartRefreshLayout.apply {
            // Load more is off here, but if it is turned on, the listener raises the page before
            // the request and the list observer lowers it again on failure.
            setEnableAutoLoadMore(false)
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadData()
            }
            setOnLoadMoreListener {
                mViewModel.pageBlindBoxLeaving++
                mViewModel.blindBoxLeavingList(boxId)
            }
        }

        //重新加载
        setLoadSir(mSmartBinding.smartRefreshLayout) {
            loadDataOnce()
        }
    }

    //获取用户位置
    private fun initGetAddress() {
        // Uses the province cached on the application when there is one; otherwise the lookup
        // fills ipAddress when it finishes, so a dialog opened earlier gets an empty value.
        if (StringHelper.isNotEmpty(MyApplication.instance.currentProvince)) {
            ipAddress = MyApplication.instance.currentProvince
        } else {
            //获取当前被定位在哪
            AppHelper.getIpAdd(object : AppHelper.OnGetMineLocationListener {
                override fun onGetSuccess(address: ModelResponse.IpAddress) {
                    ipAddress =
                        if (StringHelper.isNotEmpty(address.result.ad_info.province)) address.result.ad_info.province else ""
                }
            })
        }
    }

    //弹出评论框
    internal fun showCommonDialog(lastId: String) {
        val userInfo = appViewModel.userInfo.value
        // Only an explicit "1" blocks commenting; a null user or an empty flag still opens the
        // dialog.
        if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitComment) && userInfo.prohibitComment == "1") {
            showWarnToast("评论权限已被限制")
            return
        }

        // lastId is empty for a reply to the box itself and a message id when replying to an item.
        if (StringHelper.isNotEmpty(boxId)) {
            val dialog = BoxCommentBottomDialog.newInstance(boxId, lastId, ipAddress)
            dialog.showNow(mActivity.supportFragmentManager, "BoxCommentBottomDialog")
        }
    }

    override fun createObserver() {
        // The hasObservers checks stop a second registration when createObserver runs again;
        // observing with the fragment as owner keeps the observers for the fragment's whole life.
        if (!mViewModel.blindBoxDetailsLiveData.hasObservers()) {
            mViewModel.blindBoxDetailsLiveData.observe(this) { result ->
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val data = result.getOrNull()
                if (data == null) {
                    // A null result shows the network-error page; a failed response shows the
                    // server message instead.
                    with(LoadServiceHelper) { loadService.showNetError() }
                } else if (data.isFailure) {
                    with(LoadServiceHelper) { loadService.showError(data.msg) }
                } else {
                    // A success with no data leaves the success state showing with the header
                    // unfilled and no list request.
                    val mResult = data.data ?: return@observe
                    initShowAd()
                    mHeaderBinding.boxContent.text = mResult.content
                    boxUserId = mResult.userId

                    val file = mResult.file
                    //图片或视频文件集合
                    val images = file.split(",")
                    if (images.isNotEmpty()) {
                        val files = ArrayList<String>()
                        for (image in images) {
                            files.add(image)
                        }

                        //文件类型
                        if (file.endsWith(".mp4")) {
                            mHeaderBinding.viewPagerPlayer.setVisible()
                            mHeaderBinding.viewPagerPlayer.setOnClickListener {
                                if (file.endsWith(".mp4")) {
                                    //视频播放
                                    val videoPlayerFragment = VideoPlayerFragment.newInstance()
                                    val bundle = Bundle()
                                    bundle.putString("videoUrl", file)
                                    videoPlayerFragment.arguments = bundle
                                    videoPlayerFragment.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
                                }
                            }
                        } else {
                            mHeaderBinding.viewPagerPlayer.setGone()
                        }

                        //只有一张文件
                        if (files.size == 1) {
                            // A single file hides the page indicator.
                            mHeaderBinding.viewPagerIndicator.setInvisible()
                        }

                        //显示出来
                        val adapter = BoxImageDetailVpAdapter(files)
                        mHeaderBinding.viewPager.adapter = adapter
                        mHeaderBinding.viewPagerIndicator.setDefaultSize(2, 4, 8, 4, 4)
                        mHeaderBinding.viewPagerIndicator.updateUpWithViewPager2(
                            mHeaderBinding.viewPager,
                            0
                        )
                        adapter.setOnItemClickListener(
                            BlindBoxDetailFragmentCreateObserverClosure1x3(this@BlindBoxDetailFragment, files)
                        )
                    }

                    //姻缘信
                    if (StringHelper.isNotEmpty(boxId)) {
                        // Each successful details load restarts the message list at page 1, so a
                        // refresh replaces the list rather than appending to it.
                        mViewModel.pageBlindBoxLeaving = 1
                        mViewModel.blindBoxLeavingList(boxId)
                    }
                }
            }
        }

        if (!mViewModel.blindBoxLeavingListLiveData.hasObservers()) {
            mViewModel.blindBoxLeavingListLiveData.observe(this) { result ->
                loadService.showSuccess()
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                val data = result.getOrNull()
                // A failed page above 1 is rolled back so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if ((data == null || data.isFailure) && mViewModel.pageBlindBoxLeaving > 1) {
                    mViewModel.pageBlindBoxLeaving--
                }
                if (data == null) {
                    showWarnToast(R.string.net_error)
                } else if (data.isFailure) {
                    showWarnToast(data.msg)
                } else {
                    val mResult = data.data ?: return@observe

                    val blindLeavingListInfos = mResult.lists
                    // Page 1 replaces the list and later pages append; for example, 20 items on
                    // page 1 and 7 on page 2 give 27 rows.
                    if (mViewModel.pageBlindBoxLeaving == 1) {
                        list.clear()
                    }

                    if (blindLeavingListInfos != null) {
                        //刷新adapter
                        list.addAll(blindLeavingListInfos)
                        //加载是否还有更多
                        if (blindLeavingListInfos.size < 20) {
                            mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                        }
                    }

                    // The box owner id is passed to the adapter before each redraw.
                    mAdapter.setBoxUserId(boxUserId)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        if (!mViewModel.delMatchingLiveData.hasObservers()) {
            mViewModel.delMatchingLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                } else if (data.isFailure) {
                    showWarnToast(data.msg)
                } else {
                    showSuccessToast("删除成功")
                    //删除成功，重新加载
                    mViewModel.pageBlindBoxLeaving = 1
                    mViewModel.blindBoxLeavingList(boxId)
                }
            }
        }
    }

    //加载广告
    private fun initShowAd() {
        // Runs after each successful details load, and only when ads are enabled; the container is
        // set to wrap content before the banner loads into it.
        if (AppHelper.isShowAd()) {
            val layoutParams = mHeaderBinding.blindAdContainer.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mHeaderBinding.blindAdContainer.layoutParams = layoutParams
            BannerAdHelper.loadBannerAd2(
                requireActivity() as Activity,
                mHeaderBinding.blindAdContainer
            )
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        // Other event types are ignored, and without a boxId no reload is made.
        if (message.type == "REFRESH_BOX_COMMENT") {
            if (StringHelper.isNotEmpty(boxId)) {
                mViewModel.pageBlindBoxLeaving = 1
                mViewModel.blindBoxLeavingList(boxId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy rather than onDestroyView, so views stay referenced
        // until the fragment itself is destroyed.
        _binding = null
    }

    inner class ProxyClick {
        /**
         * Bound through the layout's click variable; an empty lastId makes the comment a reply to
         * the box itself.
         */
        fun onReplyClick() {
            //去回复
            showCommonDialog("")
        }
    }
}
