/*
 * Shows one feed post, identified by the groundId argument, with its author header, like, hug and
 * comment counters, and a paged list of top-level comments that each hold their own list of
 * replies. loadDataOnce shows the loading state and requests the post details. The details
 * observer stores the response in details, redraws the header and derives the two permission
 * fields. It then resets the comment page to 1 and, if the comment-visibility rule allows it,
 * requests the comment list. The comment observers merge server pages into mCommentList, which the
 * adapter shares, and then notify the adapter. Like, hug, follow, collect, delete and shield
 * actions go through view-model calls whose LiveData observers patch details or mCommentList, and
 * most of them then reload the details. Results from the comment and bottom dialogs arrive through
 * eventMessageOk as event-bus messages.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import com.gartenor.febore.helper.LoadServiceHelper.showError
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.LoadServiceHelper.showNetError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.ClickHelper
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.ad.show.BannerAdHelper
import com.gartenor.febore.adapter.dynamic.DefinitionImageAdapter
import com.gartenor.febore.adapter.dynamic.PlazaCommentAdapter
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.bean.ModelResponse.DynamicComment
import com.gartenor.febore.data.bean.ModelResponse.DynamicCommentItem
import com.gartenor.febore.data.bean.ModelResponse.PlazaDetail
import com.gartenor.febore.data.bean.ModelResponse.PlazaInfo
import com.gartenor.febore.databinding.FragmentDynamicDetailBinding
import com.gartenor.febore.databinding.IncludeSmartRecyclerViewBinding
import com.gartenor.febore.databinding.LayoutCommentEmptyBinding
import com.gartenor.febore.databinding.PlazaDetailHeaderBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.FragmentGroundDetailViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.orhanobut.logger.Logger
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.gartenor.febore.ui.view.profile.ReportFragment

/**
 * Expects the string arguments "anonymous" and "groundId". Views exist only between onCreateView
 * and onDestroyView. Several handlers dereference details with !!, so they rely on a successful
 * details response having arrived first.
 */
class DynamicDetailFragment : BaseFragment() {
    /**
     * Read lazily from the arguments and defaults to "0". The value "1" selects the anonymous user
     * id and shows the hug counter. The value "2" switches the header images to the
     * initShowJokeImage layout. Every other value is treated as the normal account in getUid.
     */
    val anonymous: String by lazy { requireArguments().getString("anonymous", "0") }
    /**
     * When this is empty, loadDynamicDetails sends no request, so nothing replaces the loading
     * state set in loadDataOnce.
     */
    private val groundId: String by lazy { requireArguments().getString("groundId", "") }
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val mBinding: FragmentDynamicDetailBinding
        get() = _binding!!
    private var _binding: FragmentDynamicDetailBinding? = null
    /**
     * Bound to the same root as mBinding, so it exposes the refresh layout and recycler view that
     * the fragment layout includes.
     */
    private lateinit var mSmartBinding: IncludeSmartRecyclerViewBinding
    /**
     * Inflated without a parent so that it can be attached to the comment adapter as its header
     * view. The header scrolls together with the comments.
     */
    private lateinit var mHeaderBinding: PlazaDetailHeaderBinding
    /**
     * Attached as the adapter footer only while mCommentList is empty, and removed again once any
     * comment exists.
     */
    private lateinit var emptyBinding: LayoutCommentEmptyBinding
    /**
     * Sent in the bottom-dialog bundle and checked again in initUpdateFollow. Dialog events that
     * carry a different groundType are ignored.
     */
    private val groundType = "dynamicDetail"
    /**
     * Scoped to this fragment and created through the injector factory on first access. The
     * fragment keeps its comment page number, delete id and similar request state in this view
     * model.
     */
    val mViewModel: FragmentGroundDetailViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFragmentGroundDetailFactory())
            .get(FragmentGroundDetailViewModel::class.java)
    }
    /**
     * Null until the first successful details response. After that it is replaced on each reload,
     * and observers also patch it in place between reloads.
     */
    private var details: PlazaDetail? = null
    /**
     * The adapter holds this same list instance. Every observer mutates it in place and then calls
     * notifyDataSetChanged; the list is never reassigned.
     */
    private val mCommentList = ArrayList<DynamicComment>()
    private val mCommentAdapter: PlazaCommentAdapter by lazy {
        PlazaCommentAdapter(mCommentList, anonymous)
    }
    /**
     * Copied from details.commentDynamic and defaults to "0". For viewers other than the author,
     * onReplyDynamic reads it as follows: "1" allows followers or friends, "2" followers only, "3"
     * friends only, "4" nobody else. Any other value allows everyone.
     */
    private var isCanComment = "0"
    /**
     * Copied from details.forwardDynamic and defaults to "0". The details observer uses the same
     * codes as isCanComment to decide whether the comment list is requested at all.
     */
    private var isCanWatchComment = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDynamicDetailBinding.inflate(inflater, container, false)
        // The include has no separate inflation. Binding it to the fragment root finds its views
        // inside the already inflated layout.
        mSmartBinding = IncludeSmartRecyclerViewBinding.bind(mBinding.root)
        // Uses the fragment's own layoutInflater with no container, so the view has no parent
        // until addHeaderView attaches it.
        mHeaderBinding = PlazaDetailHeaderBinding.inflate(layoutInflater)
        emptyBinding = LayoutCommentEmptyBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Also passed as the retry action to setLoadSir, so an error page retries through the same
     * path: show loading, then request details.
     */
    override fun loadDataOnce() {
        loadService.showLoading()
        loadDynamicDetails()
    }

    /**
     * Does nothing when groundId is empty. The response arrives through dynamicDetailsLiveData,
     * not as a return value.
     */
    private fun loadDynamicDetails() {
        if (StringHelper.isNotEmpty(groundId)) {
            // Selects the anonymous user id only when anonymous is "1". Calling toString on a null
            // LiveData value produces the text "null" rather than an empty string.
            val uid = if (anonymous == "1") {
                getAppViewModel().userIdAnonymous.value.toString()
            } else {
                getAppViewModel().userId.value.toString()
            }
            mViewModel.dynamicDetails(groundId, uid, anonymous)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same ProxyClick type serves both the fragment layout and the header layout, whose
        // click handlers it routes.
        mBinding.click = ProxyClick()
        // Starts resolving ipAddress early so that it is normally filled before any comment dialog
        // opens.
        initGetAddress()
        mHeaderBinding.click = ProxyClick()
        // Clears any previous header before adding it, so calling initView again cannot stack two
        // header copies in the list.
        mCommentAdapter.removeAllHeaderView()
        mCommentAdapter.addHeaderView(mHeaderBinding.root)
        mSmartBinding.recyclerView.init(LinearLayoutManager(mActivity), mCommentAdapter)
        // Shows the current user's avatar, anonymous or normal according to anonymous, next to the
        // reply entry in the header. It is skipped when no user info is loaded.
        val photo = getHeaderUrl()
        if (StringHelper.isNotEmpty(photo)) {
            GlideHelper.loadCircleAvatar(mHeaderBinding.headViewMineAvatar, photo)
        }
        mSmartBinding.smartRefreshLayout.also {
            // A pull-to-refresh reloads only the details. The details observer then sets the
            // comment page back to 1 and reloads comments when visibility allows.
            it.setOnRefreshListener { loadDynamicDetails() }
            it.setOnLoadMoreListener {
                // Advances mViewModel.commentPage only when something is already listed. With an
                // empty list it marks no more data instead of requesting page 2.
                if (mCommentList.size > 0) {
                    mViewModel.commentPage += 1
                    loadCommentList()
                } else {
                    it.setNoMoreData(true)
                    it.finishLoadMore()
                }
            }
            setLoadSir(it) { loadDataOnce() }

        }
        // Builds one bundle for both menu dialogs. Its "type" value is the same string as the
        // event type that eventMessageOk routes to initUpdateFollow. The post's author gets
        // BottomPlazaMineDialog and everyone else gets BottomGroundDialog.
        mBinding.titleView.setOnMenuClickListener {
            if (ClickHelper.isFastClick()) return@setOnMenuClickListener
            if (details != null) {
                val uid = getUid()
                val userId = details!!.dynamicListUserVo.userId
                val bundle = Bundle().apply {
                    putString("groundId", details!!.id)
                    putString("targetUserId", userId)
                    putString("groundType", groundType)
                    putString("followState", details!!.followcondis)
                    putString("collectionState", details!!.collectionState)
                    putString("type", "plaza_detail_bottom_dialog")
                    putString("from", "detail")
                }
                // The emptiness check stops an empty uid from matching an empty author id and
                // opening the author menu.
                if (StringHelper.isNotEmpty(uid) && uid == userId) {
                    val dialog = BottomPlazaMineDialog()
                    dialog.arguments = bundle
                    dialog.showNow(mActivity.supportFragmentManager, "BottomPlazaMineDialog")
                } else {
                    val dialog = BottomGroundDialog()
                    dialog.arguments = bundle
                    dialog.showNow(mActivity.supportFragmentManager, "BottomGroundDialog")
                }
            }
        }

        //头部回复动态正方形视图点击
        mHeaderBinding.headViewCommonGroup.setOnClickListener {
            if (ClickHelper.isFastClick()) return@setOnClickListener
            onReplyDynamic()
        }

        // Top-level callbacks receive DynamicComment and reply callbacks receive
        // DynamicCommentItem. Most of them return early on a fast repeat click.
        mCommentAdapter.setOnItemClickListener(object : PlazaCommentAdapter.OnItemClickListener {
            override fun setOnToUserHomeClick(position: Int, item: DynamicComment) {
                if (ClickHelper.isFastClick()) return
                val bundle = Bundle().apply {
                    putString("anonymousType", anonymous)
                    putString("targetUserId", item.userId)
                }
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }

            override fun setOnCommentUserClick(position: Int, item: DynamicComment) {
                if (ClickHelper.isFastClick()) return
                // A reply to a top-level comment uses that comment's own id as the expansion id.
                val expansionId = item.id
                initComment(item, expansionId)
            }

            override fun setOnMoreCommentClick(position: Int, item: DynamicComment) {
                if (ClickHelper.isFastClick()) return
                // Works out which reply page to request next from how many replies are loaded. The
                // formula assumes pages of three. For example, 2 loaded gives page 1; 3 gives
                // 3/3+1=2; 5 gives 5/3+1+1=3; 6 gives 3.
                val itemList = item.lists
                if (itemList.size <= 3) {
                    mViewModel.commentsDisplaysSonPageNum = 1
                }
                if (itemList.size < 3) {
                    mViewModel.commentsDisplaysSonPageNum = 1
                } else if (itemList.size % 3 == 0) {
                    mViewModel.commentsDisplaysSonPageNum = itemList.size / 3 + 1
                } else {
                    mViewModel.commentsDisplaysSonPageNum = itemList.size / 3 + 1 + 1
                }
                // The comment id is passed as the parent to expand and again as the last argument.
                // initMoreCommentLiveData later finds the parent through mViewModel.lastCommentId.
                mViewModel.commentsDisplaysSon(item.id, anonymous, item.id)
            }

            override fun setOnChildToUserHomeClick(position: Int, item: DynamicCommentItem) {
                if (ClickHelper.isFastClick()) return
                val bundle = Bundle().apply {
                    putString("anonymousType", anonymous)
                    putString("targetUserId", item.userId)
                }
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }

            override fun setOnChildMoreClick(
                position: Int,
                item: DynamicCommentItem,
                expansionId: String,
                commentLastId: String,
            ) {
                if (ClickHelper.isFastClick()) return
                val uid = getUid()
                // userState is "1" when the current user wrote the reply. The dialog receives this
                // flag when it is created.
                val userState = if (uid == item.userId) "1" else "0"
                CommentMoreBottomDialog.newInstance(userState)
                    .also {
                        // showNow commits the dialog synchronously. The click listener is attached
                        // right afterwards, before the user can pick an option.
                        it.showNow(mActivity.supportFragmentManager, "CommentMoreBottomDialog")
                        it.setOnItemClickListener(
                            DynamicDetailFragmentInitViewSetOnChildMoreClickClosure5x1(
                                this@DynamicDetailFragment,
                                item,
                                expansionId,
                                commentLastId,
                                uid
                            )
                        )
                    }
            }

            // Unlike the other callbacks, this one has no fast-click guard.
            override fun setOnChildThumbsUserClick(position: Int, item: DynamicCommentItem) {
                val uid = if (anonymous == "1") {
                    getAppViewModel().userIdAnonymous.value.toString()
                } else {
                    getAppViewModel().userId.value.toString()
                }
                // A commentState of "1" means the current user already likes the reply, so the
                // last argument "0" removes the like. Any other state sends "1" to add it. The
                // observer adjusts the counter from the reply's thumbs value.
                if (StringHelper.isNotEmpty(item.commentState) && item.commentState == "1") {
                    mViewModel.commentLike(item.id, uid, anonymous, "1", "0")
                } else {
                    mViewModel.commentLike(item.id, uid, anonymous, "1", "1")
                }
            }

            override fun setOnChildCommentUserClick(
                position: Int,
                item: DynamicCommentItem,
                expansionId: String,
                commentLastId: String,
            ) {
                // expansionId is the parent top-level comment and commentLastId is the reply being
                // answered. The child overload of initComment forwards both.
                initComment(item, expansionId, commentLastId)
            }

            override fun setOnShowBigImageClick(item: DynamicComment) {
                ImageDetailFragment.newInstance().also { dialog ->
                    Bundle().also {
                        // The viewer always gets a one-element list containing only the comment's
                        // attached file.
                        val list = arrayListOf<String>()
                        list.add(item.commentFile)
                        it.putStringArrayList("imageUrl", list)
                        dialog.arguments = it
                        dialog.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                    }
                }

            }

            override fun setOnShowChildBigImageClick(item: DynamicCommentItem) {
                ImageDetailFragment.newInstance().also { dialog ->
                    Bundle().also {
                        val list = arrayListOf<String>()
                        list.add(item.commentFile)
                        it.putStringArrayList("imageUrl", list)
                        dialog.arguments = it
                        dialog.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
                    }
                }
            }

            override fun setOnMoreClick(position: Int, item: DynamicComment) {
                initMoreCommonClick(item)
            }

            // Same toggle rule as the reply like above, applied to a top-level comment.
            override fun setOnThumbsUserClick(position: Int, item: DynamicComment) {
                val uid = if (anonymous == "1") {
                    getAppViewModel().userIdAnonymous.value.toString()
                } else {
                    getAppViewModel().userId.value.toString()
                }
                if (StringHelper.isNotEmpty(item.commentState) && item.commentState == "1") {
                    mViewModel.commentLike(item.id, uid, anonymous, "1", "0")
                } else {
                    mViewModel.commentLike(item.id, uid, anonymous, "1", "1")
                }
            }

        })

    }

    /**
     * Opens the options sheet for a top-level comment. userState tells the sheet whether the
     * viewer wrote the comment.
     */
    private fun initMoreCommonClick(item: DynamicComment) {
        val uid = getUid()
        val userState = if (uid == item.userId) "1" else "0"
        val dialog = CommentMoreBottomDialog.newInstance(userState)
        dialog.showNow(mActivity.supportFragmentManager, "CommentMoreBottomDialog")
        dialog.setOnItemClickListener(object : CommentMoreBottomDialog.OnItemClickListener {
            override fun setOnItemClick(type: Int) {
                when (type) {
                    0 -> { //回复
                        initComment(item, item.id)
                    }
                    1 -> { //删除
                        // The same author-or-manager check runs again here, so choosing delete
                        // without either role sends no request.
                        if (uid == item.userId || AppConfig.mineUidIsManagerAccount()) {
                            mViewModel.delComment(item.id, uid, anonymous)
                        }
                    }
                    2 -> { //举报
                        val bundle = Bundle().apply {
                            // Report type "4" is used for a comment. initUpdateFollow uses "3"
                            // when reporting the post's author.
                            putString("type", "4")
                            putString("typeId", item.userId)
                        }
                        startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
                    }
                }
            }

        })
    }

    /**
     * 评论对话框
     */
    private fun initComment(item: DynamicComment, expansionId: String) {
        // Opens the reply dialog for a top-level comment. A user whose prohibitComment is "1" gets
        // a warning toast and no dialog.
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitComment) && userInfo.prohibitComment == "1") {
            showWarnToast("评论权限已被限制")
            return
        }
        val bundle = Bundle().apply {
            putString("groundId", details!!.id)
            putString("anonymous", anonymous)
            putString("commonTitle", item.userName)
            // commentLastId and expansionId are both the parent's id. eventMessageOk matches a
            // sent comment's commentLastId first against top-level ids, so the reply is appended
            // under this parent.
            putString("commentLastId", expansionId)
            // commonType "1" marks a reply to a comment. onReplyDynamic sends "0" when replying to
            // the post itself.
            putString("commonType", "1")
            putString("expansionId", expansionId)
            putString("dynamicId", details!!.id)
            putString("ipAddress", ipAddress)
            // If the author data is missing, toString produces the text "null" instead of
            // throwing.
            putString("targetUid", details?.dynamicListUserVo?.userId.toString())
        }
        val dialog = DynamicCommentBottomDialog()
        dialog.arguments = bundle
        dialog.showNow(mActivity.supportFragmentManager, "PlazaCommentBottomDialog")
    }

    /**
     * 评论对话框
     */
    fun initComment(item: DynamicCommentItem, expansionId: String, commentLastId: String) {
        if (ClickHelper.isFastClick()) return
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitComment) && userInfo.prohibitComment == "1") {
            showWarnToast("评论权限已被限制")
            return
        }
        val bundle = Bundle().apply {
            // groundId here is the parent comment's id, not the post id. The post id travels
            // separately under "dynamicId".
            putString("groundId", expansionId)
            putString("anonymous", anonymous)
            putString("commonTitle", item.userName)
            // Uses the answered reply's id, so eventMessageOk can insert the new reply directly
            // after it within the parent's list.
            putString("commentLastId", item.id)
            putString("commonType", "1")
            putString("expansionId", expansionId)
            putString("dynamicId", details!!.id)
            putString("targetUid", details?.dynamicListUserVo?.userId.toString())
            putString("ipAddress", ipAddress)
        }
        val dialog = DynamicCommentBottomDialog()
        dialog.arguments = bundle
        dialog.showNow(mActivity.supportFragmentManager, "PlazaCommentBottomDialog")
    }

    /**
     * Empty until a province is known. A comment dialog opened before the lookup completes is sent
     * an empty ipAddress.
     */
    private var ipAddress = ""
    private fun initGetAddress() {
        if (StringHelper.isNotEmpty(MyApplication.getInstance().currentProvince)) {
            ipAddress = MyApplication.getInstance().currentProvince
        } else {
            // The callback ignores its address parameter and rereads currentProvince, so the
            // result depends on that field being set by the time onGetSuccess runs.
            AppHelper.getIpAdd(object : AppHelper.OnGetMineLocationListener {
                override fun onGetSuccess(address: ModelResponse.IpAddress) {
                    ipAddress = MyApplication.getInstance().currentProvince
                }
            })
        }
    }

    /**
     * 获取用户头像显示在发表评论的头像上
     */
    private fun getHeaderUrl(): String {
        return if (anonymous == "1") {
            val userInfo = getAppViewModel().anonymousUserInfo.value ?: return ""
            userInfo.anonymousUserHead
        } else {
            val userInfo = getAppViewModel().userInfo.value ?: return ""
            userInfo.head
        }
    }

    /**
     * Registers every LiveData observer this screen depends on. Each registration is skipped when
     * the LiveData already has an observer, so calling this again adds no duplicates.
     */
    override fun createObserver() {
        initDynamicDetails()
        initThumbsLiveData()
        initAttentionLiveData()
        initCollectionDynamicLiveData()
        initDeleteLiveData()
        initDynamicPermissionsLiveData()
        initHugLiveData()
        initCommentListLiveData()
        initCommentLikeLiveData()
        initMoreCommentLiveData()
        initDeleteCommentLiveData()
    }

    private fun initDeleteCommentLiveData() {
        if (!mViewModel.delCommentLiveData.hasObservers()) {
            // Like the other action observers, it treats a null result as a network failure and a
            // failed response as a server message to show, then stops.
            mViewModel.delCommentLiveData.observe(this) { result ->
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
                // Removes the deleted id from the top level and also from every reply list. Each
                // reply removed lowers its parent's displayNum by one.
                if (StringHelper.isNotEmpty(mViewModel.delCommentId)) {
                    val find = mCommentList.find { it.id == mViewModel.delCommentId }
                    find?.let { mCommentList.remove(find) }

                    for (commentList in mCommentList) {
                        val itemList = commentList.lists ?: continue
                        val find1 = itemList.find { it.id == mViewModel.delCommentId }
                        find1?.let {
                            itemList.remove(find1)
                            commentList.displayNum = commentList.displayNum - 1
                        }
                    }

                    mCommentAdapter.notifyDataSetChanged()
                    Logger.json(JsonHelper.beanToJson(mCommentList))
                    // Once the last comment is gone, page 1 is reloaded so that the empty footer
                    // and any remaining server data are shown.
                    if (mCommentList.size == 0) {
                        mViewModel.commentPage = 1
                        loadCommentList()
                    }
                }
            }
        }
    }

    private fun initMoreCommentLiveData() {
        if (!mViewModel.commentsDisplaysSonLiveData.hasObservers()) {
            // Merges one page of replies into the parent comment that mViewModel.lastCommentId
            // identifies.
            mViewModel.commentsDisplaysSonLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                val lists = data.lists
                if (lists.size != 0) {
                    val listBean = mCommentList.find { it.id == mViewModel.lastCommentId }
                    if (listBean != null) {
                        val newLists = arrayListOf<DynamicCommentItem>()
                        val itemList = listBean.lists
                        if (itemList != null) {
                            //lists是接口返回的数据，itemList是之前显示的数据
                            //先添加lists到newLists，根据id是否存在，存在就替换newLists的数据，不存在直接添加到尾部
                            for (bean in lists) {
                                val find = newLists.find { it.id == bean.id }
                                find?.let {
                                    val indexOf = newLists.indexOf(it)
                                    newLists.remove(find)
                                    newLists.add(indexOf, bean)
                                } ?: newLists.add(bean)
                            }
                            //再添加newLists到itemList，以最新返回的list为目标根据id控制替换原来的item
                            for (bean in newLists) {
                                val find = itemList.find { it.id == bean.id }
                                find?.let {
                                    val indexOf = itemList.indexOf(it)
                                    itemList.remove(find)
                                    itemList.add(indexOf, bean)
                                } ?: itemList.add(bean)
                            }
                        } else {
                            // A parent with no reply list simply takes the page as its list.
                            listBean.lists = lists
                        }
                    }
                }

                // This runs on every successful response, even an empty page. Any comment whose
                // displayNum has dropped to zero or below has its loaded replies cleared.
                mCommentList.forEach {
                    if (it.displayNum <= 0) {
                        it.lists?.clear()
                    }
                }
                Logger.json(JsonHelper.beanToJson(mCommentList))
                mCommentAdapter.notifyDataSetChanged()

            }
        }
    }

    private fun initCommentLikeLiveData() {
        if (!mViewModel.commentLikeLiveData.hasObservers()) {
            mViewModel.commentLikeLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                // data.id can name either a top-level comment or a reply. thumbs "1" means the
                // like was added.
                val id = data.id //评论id
                val thumbs = data.thumbs

                for (item in mCommentList) {
                    val itemList = item.lists
                    // A top-level match is handled directly. Only non-matching top-level comments
                    // have their replies searched, and every reply is scanned because the loop
                    // does not stop at the first match.
                    if (item.id == id) {

                        if (thumbs == "1") {
                            item.commentNum = item.commentNum + 1
                            item.commentState = "1"
                        } else {
                            item.commentState = "0"
                            // An unlike never takes the counter below zero. At 0 it stays 0.
                            if (item.commentNum > 0) {
                                item.commentNum = item.commentNum - 1
                            } else {
                                item.commentNum = 0
                            }
                        }
                    } else {
                        if (itemList.size > 0) {
                            for (commentItem in itemList) {
                                if (commentItem.id == id) {
                                    if (thumbs == "1") {
                                        commentItem.commentNum = commentItem.commentNum + 1
                                        commentItem.commentState = "1"
                                    } else {
                                        commentItem.commentState = "0"
                                        if (commentItem.commentNum > 0) {
                                            commentItem.commentNum = commentItem.commentNum - 1
                                        } else {
                                            commentItem.commentNum = 0
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                mCommentAdapter.notifyDataSetChanged() //刷新list
            }
        }
    }

    private fun initCommentListLiveData() {
        if (!mViewModel.commentsDisplayLiveData.hasObservers()) {
            // loadService.showSuccess runs first, even when the request failed. The posted event
            // makes eventMessageOk finish any pending refresh or load-more.
            mViewModel.commentsDisplayLiveData.observe(this) { result ->
                loadService.showSuccess()
                EventBusHelper.postOk("plaza_detail_child_loading_end")
                val response = result.getOrNull()
                if (response == null) {
                    // The full-page error view is used only when nothing is listed. Otherwise the
                    // current list stays and a toast is shown.
                    if (mCommentList.size == 0) {
                        loadService.showNetError()
                    } else {
                        showWarnToast(R.string.net_error)
                    }
                    return@observe
                }
                if (response.isFailure) {
                    if (mCommentList.size == 0) {
                        loadService.showError(response.msg)
                    } else {
                        showWarnToast(response.msg)
                    }
                    return@observe
                }
                val data = response.data
                if (data != null) {
                    val lists = data.lists
                    // When a returned comment is already listed, the new object inherits its
                    // loaded replies and the old copy is removed, so addAll below does not
                    // duplicate it. For example, if comment 7 is shown with four expanded replies
                    // and appears again in a later page, it moves to the end with those four
                    // replies kept.
                    lists.forEach { item1 ->
                        val find = mCommentList.find { it.id == item1.id }
                        find?.let { item2 ->
                            item1.lists = item2.lists
                            mCommentList.remove(find)
                        }
                    }
                    // Page 1 replaces the whole list. This runs after the loop above, so the
                    // inherited replies still carry over onto the fresh objects.
                    if (mViewModel.commentPage == 1) {
                        mCommentList.clear()
                    }
                    mCommentList.addAll(lists)
                    // An empty page marks no more data. A short but non-empty page does not.
                    if (lists.size == 0) mSmartBinding.smartRefreshLayout.setNoMoreData(true)
                }
                mCommentAdapter.notifyDataSetChanged()

                // The footer is always removed and then added back only for an empty list, so
                // there is never more than one footer.
                mCommentAdapter.removeAllFooterView()
                if (mCommentList.size == 0) {
                    mCommentAdapter.addFooterView(emptyBinding.root)
                }
            }
        }
    }

    private fun initHugLiveData() {
        if (!mViewModel.hugLiveData.hasObservers()) {
            // Requires details to be loaded. The state is patched, redrawn, broadcast for other
            // screens and then reloaded from the server.
            mViewModel.hugLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                details!!.hugNumState = data.hugsType
                initShowHug()
                EventBusHelper.postOk("plaza_detail_hub_refresh")
                loadDynamicDetails()
            }
        }
    }

    /**
     * A hugNumState of "1" means the current user has already hugged the post, shown with the blue
     * icon and text.
     */
    private fun initShowHug() {
        if (details!!.hugNumState == "1") {
            mBinding.tvHub.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlueNew))
            mBinding.tvHub.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mActivity,
                    R.mipmap.icon_hub_blue
                ), null, null, null
            )
        } else {
            mBinding.tvHub.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mActivity,
                    R.mipmap.icon_hub
                ), null, null, null
            )
            mBinding.tvHub.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlack))
        }
        // Shows the stored hugNum. The hug observer changes only the state, so the number updates
        // after the details reload that follows.
        mBinding.tvHub.text = details!!.hugNum.toString()
    }


    private fun initDynamicPermissionsLiveData() {
        if (!mViewModel.setDynamicPermissionsLiveData2.hasObservers()) {
            mViewModel.setDynamicPermissionsLiveData2.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                // A dontHisMy of "1" confirms the shield. Other screens then receive the target
                // user id so they can hide that user's posts.
                if (data.dontHisMy == "1") {
                    EventBusHelper.postStringOk("plaza_shield_user", data.targetUserId)
                }
            }
        }
    }

    private fun initDeleteLiveData() {
        if (!mViewModel.delNewsLiveData.hasObservers()) {
            mViewModel.delNewsLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // Broadcasts the id kept in mViewModel.deleteId and then closes the hosting
                // activity, since the post is gone.
                EventBusHelper.postStringOk("plaza_delete_mine_dynamic", mViewModel.deleteId)
                mActivity.finish()
            }
        }
    }

    private fun initCollectionDynamicLiveData() {
        if (!mViewModel.collectionDynamicLiveData.hasObservers()) {
            mViewModel.collectionDynamicLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // A response without data still shows the success toast, reloads the details and
                // broadcasts the change.
                val data = response.data
                if (data != null) {
                    details!!.collectionState = data.typeState
                    initRefreshView()
                }
                showSuccessToast("成功")
                // Resets the view model's collection page counter before the change is broadcast.
                mViewModel.collectionPageNum = 1
                loadDynamicDetails()
                EventBusHelper.postOk("plaza_detail_collection_refresh")
            }
        }
    }

    /**
     * 回复动态
     */
    fun onReplyDynamic() {
        val userInfo = getAppViewModel().userInfo.value
        if (userInfo != null && StringHelper.isNotEmpty(userInfo.prohibitComment) && userInfo.prohibitComment == "1") {
            showWarnToast("评论权限已被限制")
            return
        }
        val uid = getUid()
        val isSelf = uid == details!!.dynamicListUserVo.userId
        if (isSelf) {
            val bundle = Bundle().apply {
                putString("groundId", details!!.id)
                putString("anonymous", anonymous)
                putString("dynamicId", details!!.id)
                putString("commonType", "0")
                putString("expansionId", "")
                putString("commonTitle", "")
                putString("targetUid", details?.dynamicListUserVo?.userId.toString())
                putString("ipAddress", ipAddress)
            }
            val dialog = DynamicCommentBottomDialog()
            dialog.arguments = bundle
            dialog.showNow(mActivity.supportFragmentManager, "PlazaCommentBottomDialog")
        } else {
            when (isCanComment) {
                "1" -> {
                    if (details!!.followState != "1" && details!!.friendState != "2") {
                        showWarnToast("该用户将评论设置为仅粉丝和好友可评论")
                        return
                    }
                }
                "2" -> {
                    if (details!!.followState != "1") {
                        showWarnToast("该用户将评论设置为仅粉丝可评论")
                        return
                    }
                }
                "3" -> {
                    if (details!!.friendState != "2") {
                        showWarnToast("该用户将评论设置为仅好友可评论")
                        return
                    }
                }
                "4" -> {
                    showWarnToast("该用户将评论设置为仅自己可评论")
                    return
                }
            }

            val bundle = Bundle().apply {
                putString("groundId", details!!.id)
                putString("anonymous", anonymous)
                putString("dynamicId", details!!.id)
                putString("commonType", "0")
                putString("expansionId", "")
                putString("commonTitle", "")
                putString("targetUid", details?.dynamicListUserVo?.userId.toString())
                putString("ipAddress", ipAddress)
            }
            val dialog = DynamicCommentBottomDialog()
            dialog.arguments = bundle
            dialog.showNow(mActivity.supportFragmentManager, "PlazaCommentBottomDialog")
        }

    }


    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "plaza_comment_send_success" -> { //评论发送成功
                // The sent comment arrives as a Serializable under "data" and is cast to
                // DynamicComment. uploadPath defaults to an empty string.
                val data = message.bundleMsg.getSerializable("data")
                val uploadPath = message.bundleMsg.getString("uploadPath", "")
                Logger.d(data)
                if (data != null) {
                    val data2 = data as DynamicComment
                    // When an upload path was supplied and the comment has a file, the file is
                    // replaced by uploadPath so the image shows without a reload.
                    if (StringHelper.isNotEmpty(uploadPath) && StringHelper.isNotEmpty(data2.commentFile)) {
                        data2.commentFile = uploadPath
                    }
                    if (StringHelper.isNotEmpty(data2.commentLastId)) {
                        val targetItemId = data2.commentLastId
                        Logger.json(JsonHelper.beanToJson(mCommentList))
                        val listBean =
                            mCommentList.find { it.id == targetItemId } //如果能找到这里，说明是回复的一级评论 commentLastId是自己
                        if (listBean != null) {
                            val item = mViewModel.cover2CommentItem(data2)
                            if (StringHelper.isNotEmpty(uploadPath) && StringHelper.isNotEmpty(item.commentFile)) {
                                item.commentFile = uploadPath
                            }
                            val itemList = listBean.lists
                            itemList.add(item)

                            listBean.displayNum = listBean.displayNum + 1

                            Logger.d("找到父级评论")
                            Logger.json(JsonHelper.beanToJson(mCommentList))
                        } else {
                            // Otherwise the reply answers another reply. Every top-level comment
                            // is searched, and the new item goes right after the matched reply.
                            // For example, answering the reply at index 1 inserts at index 2.
                            for (commentList in mCommentList) {
                                val commentsItemList = commentList.lists
                                if (commentsItemList.size > 0) {
                                    val itemListBean =
                                        commentsItemList.find { it2 -> it2.id == targetItemId }
                                    itemListBean?.let {
                                        val item = mViewModel.cover2CommentItem(data2)
                                        if (StringHelper.isNotEmpty(uploadPath) && StringHelper.isNotEmpty(item.commentFile)) {
                                            item.commentFile = uploadPath
                                        }
                                        val indexOf = commentsItemList.indexOf(itemListBean)
                                        commentList.displayNum = commentList.displayNum + 1
                                        commentsItemList.add(indexOf + 1, item)
                                        Logger.json("找到父级评论")
                                        Logger.json(JsonHelper.beanToJson(mCommentList))
                                    }
                                }
                            }
                        }
                    } else { // commentLastId为空，就不找了，直接手动添加
                        // A comment with no commentLastId is a new top-level comment and goes to
                        // the top of the list.
                        mCommentList.add(0, data2)
                    }

                } else {
                    Logger.d("xxxxxxxxxxxxxxxxxxxxxxxx")
                }
                Logger.json(JsonHelper.beanToJson(mCommentList))
                // Adds the empty footer without removing it first, unlike the comment-list
                // observer.
                if (mCommentList.size == 0) {
                    mCommentAdapter.addFooterView(emptyBinding.root)
                } else {
                    mCommentAdapter.removeAllFooterView()
                }
                mCommentAdapter.notifyDataSetChanged()
            }
            "plaza_send_success" -> { //创建动态成功
                loadDynamicDetails()
            }
            "plaza_detail_child_loading_end" -> {
                // Ends both refresh and load-more animations when the comment request completes.
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
            }
            "plaza_detail_bottom_dialog" -> {
                initUpdateFollow(message.bundleMsg)
            }
        }
    }

    /**
     * Only "1" selects the anonymous id. Both "0" and "2" use the normal user id.
     */
    private fun getUid(): String {
        return if (StringHelper.isNotEmpty(anonymous) && anonymous == "1") {
            getAppViewModel().userIdAnonymous.value.toString()
        } else {
            getAppViewModel().userId.value.toString()
        }
    }

    /**
     * Handles the choice made in either bottom menu. The event is ignored unless groundType
     * matches this screen and groundId matches the loaded post's id, so events meant for other
     * screens are dropped.
     */
    private fun initUpdateFollow(bundle: Bundle) {
        val groundType = bundle.getString("groundType")
        val groundId = bundle.getString("groundId", "")
        if (!StringHelper.isEqualsNotNull(groundType, this.groundType)) return
        if (!StringHelper.isEqualsNotNull(details?.id, groundId)) return
        val type = bundle.getString("type", "")
        when (type) {
            "collection" -> {
                // Collection toggles the current state: "1" sends "0" to remove it, anything else
                // sends "1". The post content, file and address go with the request. A missing
                // state, content or uid aborts without a request.
                val collectionState = details!!.collectionState ?: return
                if (!StringHelper.isNotEmpty(collectionState)) return
                val uid = getUid()
                if (details?.dynamicListContentVo == null || !StringHelper.isNotEmpty(uid)) return
                val dynamicListContentVo = details!!.dynamicListContentVo ?: return
                if (collectionState == "1") {
                    mViewModel.collectionDynamic(
                        groundId, "0", dynamicListContentVo.content.toString(),
                        dynamicListContentVo.file.toString(),
                        details!!.dynamicListContentVo.address.toString(),
                        anonymous, uid
                    )
                } else {
                    mViewModel.collectionDynamic(
                        groundId, "1", dynamicListContentVo.content.toString(),
                        dynamicListContentVo.file.toString(),
                        details!!.dynamicListContentVo.address.toString(),
                        anonymous, uid
                    )
                }
            }
            "delete" -> {
                // A delete request is sent only when the post belongs to the current user. The
                // observer then closes the screen.
                val mineReleaseId = bundle.getString("groundId", "")
                val userId = bundle.getString("targetUserId", "")
                val uid = getUid()
                if (StringHelper.isEqualsNotNull(userId, uid)) {
                    mViewModel.delNews(mineReleaseId, userId, anonymous)
                }
            }
            "report" -> {
                val userId = bundle.getString("targetUserId", "")
                val reportBundle = Bundle().apply {
                    putString("type", "3")
                    putString("typeId", userId)
                }
                // Report type "3" is used for the post's author. Comments use "4" in
                // initMoreCommonClick.
                startContainerActivity(ReportFragment::class.java.canonicalName, reportBundle)
            }
            "shield" -> {
                val userId = bundle.getString("targetUserId", "")
                // Shielding yourself is skipped. Otherwise the last argument "1" asks the server
                // to shield the target user.
                val uid = getUid()
                if (StringHelper.isEqualsNotNull(userId, uid)) {
                    return
                }
                mViewModel.setDynamicPermissions(uid, userId, anonymous, "1")
            }
            "attention" -> {
                // Uses the follow state carried in the event bundle, not details, and toggles it.
                // An empty state aborts.
                val followState = bundle.getString("followState", "")
                val userId = bundle.getString("targetUserId", "")
                val uid = getUid()
                if (StringHelper.isEqualsNotNull(userId, uid)) return
                if (!StringHelper.isNotEmpty(followState)) return
                if (followState == "1") {
                    mViewModel.followDynamic(
                        userId, "0", anonymous
                    )
                } else {
                    mViewModel.followDynamic(
                        userId, "1", anonymous
                    )
                }
            }
            "edit" -> { //编辑动态详情 ---》PlazaInfo
                // Copies the fields that the editor reads into a PlazaInfo and passes it to
                // CreateDynamicFragment as JSON. eventMessageOk reloads details on
                // "plaza_send_success".
                val bean = PlazaInfo()
                bean.id = details!!.id
                bean.dynamicListUserVo = details!!.dynamicListUserVo
                bean.dynamicListContentVo = details!!.dynamicListContentVo
                bean.address = details!!.dynamicListContentVo.address
                bean.lookAtDynamic = details!!.lookAtDynamic
                bean.commentDynamic = details!!.commentDynamic
                bean.forwardDynamic = details!!.forwardDynamic
                CreateDynamicFragment.newInstance(anonymous, JsonHelper.beanToJson(bean))
                    .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
            }
        }
    }

    private fun initDynamicDetails() {
        if (!mViewModel.dynamicDetailsLiveData.hasObservers()) {
            // This runs for the initial load and every later reload, so it always stops the
            // refresh spinners and switches the page state to success before checking the result.
            mViewModel.dynamicDetailsLiveData.observe(this) { result ->
                mSmartBinding.smartRefreshLayout.finishRefresh()
                mSmartBinding.smartRefreshLayout.finishLoadMore()
                loadService.showSuccess()
                val response = result.getOrNull()
                if (response == null) {
                    // The full-page error view appears only if no post has been shown yet. After
                    // that, errors become toasts and the last loaded post stays on screen.
                    if (details == null) {
                        loadService.showNetError()
                    } else {
                        showWarnToast(R.string.net_error)
                    }
                    return@observe
                }
                if (response.isFailure) {
                    if (details == null) {
                        loadService.showError(response.msg)
                    } else {
                        showWarnToast(response.msg)
                    }
                    return@observe
                }
                if (response != null && response.isSuccess) {
                    if (response.data == null) {
                        return@observe
                    }
                    // The banner load runs on every successful reload, including the ones that
                    // follow likes, hugs or follows.
                    initShowAd()
                    details = response.data
                    mBinding.tvComment.text = response.data.commentNum.toString() //评论数量
                    mBinding.tvThumbs.text = response.data.thumbsNum.toString()
                    if (anonymous == "1") {
                        mBinding.tvHub.text = response.data.hugNum.toString()
                        mBinding.tvHub.setVisible()
                    } else {
                        mBinding.tvHub.text = ""
                        mBinding.tvHub.setGone()
                    }

                    // Both permission fields fall back to "0" when the server sends nothing, which
                    // allows everyone.
                    isCanComment = if (StringHelper.isNotEmpty(response.data.commentDynamic)) {
                        response.data.commentDynamic
                    } else {
                        "0"
                    }
                    isCanWatchComment = if (StringHelper.isNotEmpty(response.data.forwardDynamic)) {
                        response.data.forwardDynamic
                    } else {
                        "0"
                    }

                    initRefreshView()

                    // Reset before requesting comments, so any reload of the details restarts the
                    // comment list at page 1.
                    mViewModel.commentPage = 1 //设置评论页数为1
                    val userVo = response.data.dynamicListUserVo
                    // The author always sees the comment list. Other viewers need: "0" anyone, "1"
                    // following or friends, "2" following, "3" friends. For "4" or an unknown code
                    // no request is made and the previous list stays.
                    if (userVo != null && getUid() == userVo.userId) {
                        loadCommentList()
                    } else {
                        when (isCanWatchComment) {
                            "0" -> {
                                loadCommentList()
                            }
                            "1" -> {
                                if (details!!.followState == "1") {
                                    loadCommentList()
                                } else {
                                    if (details!!.friendState == "2") {
                                        loadCommentList()
                                    }
                                }
                            }
                            "2" -> {
                                if (details!!.followState == "1") {
                                    loadCommentList()
                                }
                            }
                            "3" -> {
                                if (details!!.friendState == "2") {
                                    loadCommentList()
                                }
                            }
                            "4" -> { // 关注和好友均不满足条件，评论列表均不显示
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Loads a banner into the header's ad container only when the app-wide ad switch is on.
     */
    private fun initShowAd() {

        if (com.gartenor.febore.helper.AppHelper.isShowAd())
            BannerAdHelper.loadBannerAd2(mActivity, mHeaderBinding.detailAdContainer)


    }

    /**
     * The page number is not passed here. Callers set mViewModel.commentPage beforehand, and the
     * list observer reads it to decide between replacing and appending.
     */
    private fun loadCommentList() {
        mViewModel.commentsDisplay(groundId, anonymous)
    }

    private fun initAttentionLiveData() {
        if (!mViewModel.followDynamicLiveData.hasObservers()) {
            mViewModel.followDynamicLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data
                // The details reload is requested before the local patch below, so the button
                // updates at once and again when fresh data arrives.
                loadDynamicDetails()
                if (data != null) {
                    // The local follow state is patched only when the response concerns this
                    // post's author.
                    if (details!!.dynamicListUserVo.userId == data.targetUserId) {
                        details!!.showFollowState = "1"
                        details!!.followState = data.followState
                        initAttention()
                    }
                }
                EventBusHelper.postOk("plaza_detail_collection_refresh")
            }
        }
    }

    private fun initThumbsLiveData() {
        if (!mViewModel.dynamicThumbsLiveData.hasObservers()) {
            mViewModel.dynamicThumbsLiveData.observe(this) { result ->
                val response = result.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data
                if (data != null) {
                    val id = data.id
                    // Only a response for this post changes details. The count moves by one in
                    // either direction. initThumbs recolors the icon, and the number updates on
                    // the reload below.
                    if (details!!.id == id) {
                        var thumbsNum = details!!.thumbsNum
                        if (data.thumbs == "1") {
                            details!!.thumbsNumState = "1"
                            thumbsNum += 1
                            details!!.thumbsNum = thumbsNum
                        } else {
                            details!!.thumbsNumState = "0"
                            thumbsNum -= 1
                            details!!.thumbsNum = thumbsNum
                        }
                        initThumbs()
                    }
                }
                EventBusHelper.postOk("plaza_detail_thumbs_refresh")
                loadDynamicDetails()
            }
        }
    }

    private fun initThumbs() {
        // A thumbsNumState of "1" shows the liked style. This method does not change the counter
        // text.
        if (StringHelper.isNotEmpty(details!!.thumbsNumState) && details!!.thumbsNumState == "1") {
            mBinding.tvThumbs.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlueNew))
            mBinding.tvThumbs.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mActivity, R.mipmap.icon_like_blue), null, null, null
            )
        } else {
            mBinding.tvThumbs.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mActivity, R.mipmap.icon_like_black), null, null, null
            )
            mBinding.tvThumbs.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlack))
        }
    }

    /**
     * Redraws the whole header from details. It requires details to be set, and it sets every
     * counter as well as the follow, like and hug styles.
     */
    private fun initRefreshView() {
        val userVo = details!!.dynamicListUserVo

        GlideHelper.loadCircleAvatar(mBinding.headImageView, userVo.userHead)
        // A chatVip of "1" or "2" selects a ring image. Any other value clears the ring.
        if (userVo.chatVip == "1") {
            mBinding.headImageViewCircle.setImageResource(R.mipmap.icon_vip_circle_1)
        } else if (userVo.chatVip == "2") {
            mBinding.headImageViewCircle.setImageResource(R.mipmap.icon_vip_circle_2)
        } else {
            mBinding.headImageViewCircle.setImageDrawable(null)
        }

        mBinding.headNickname.apply {
            if (StringHelper.isNotEmpty(userVo.chatVip) && userVo.chatVip == "1") {
                setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorVipBlue))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    com.gartenor.febore.helper.AppHelper.getDrawable(R.mipmap.icon_vip_blue),
                    null
                )
            } else if (StringHelper.isNotEmpty(userVo.chatVip) && userVo.chatVip == "2") {
                setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorVipGold))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    com.gartenor.febore.helper.AppHelper.getDrawable(R.mipmap.icon_vip_gold),
                    null
                )
            } else {
                setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlack))
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // The viewer's remark for this user takes precedence over the user's own name.
            text = if (StringHelper.isNotEmpty(userVo.remarks)) {
                userVo.remarks
            } else {
                userVo.userName
            }
        }

        val content = details!!.dynamicListContentVo
        if (StringHelper.isNotEmpty(content.content)) {
            mHeaderBinding.plazaDetailContent.text = content.content
            mHeaderBinding.plazaDetailContent.setVisible()
        } else {
            mHeaderBinding.plazaDetailContent.setGone()
        }

        val address = details!!.dynamicListContentVo.address
        if (StringHelper.isNotEmpty(address)) {
            // Each space in the address becomes a dot separator. For example, "A B" is shown as "A
            // · B".
            mHeaderBinding.plazaDetailAddress.text = address!!.replace(" ", " · ")
            mHeaderBinding.plazaDetailAddress.setVisible()
        } else {
            mHeaderBinding.plazaDetailAddress.text = ""
            mHeaderBinding.plazaDetailAddress.setGone()
        }


        mBinding.tvComment.text = details!!.commentNum.toString() //评论数量
        mBinding.tvThumbs.text = details!!.thumbsNum.toString()

        if (anonymous == "1") {
            mBinding.tvHub.text = details!!.hugNum.toString()
            mBinding.tvHub.setVisible()
        } else {
            mBinding.tvHub.text = ""
            mBinding.tvHub.setGone()
        }

        initAttention()
        initThumbs()

        initShowHug()

        // Only anonymous "2" uses the alternative image grid. Every other value uses
        // initShowImage.
        if (anonymous != "2") {
            initShowImage(content.file)
        } else {
            initShowJokeImage(content.file)
        }
    }

    /**
     * Lays out the post's comma-separated file list for anonymous "2". A null or empty string
     * leaves the grid as it was.
     */
    private fun initShowJokeImage(file: String?) {
        if (StringHelper.isNotEmpty(file)) {
            val urls = file!!.split(",")
            mHeaderBinding.plazaDetailImageRecyclerView.setVisible()
            val urlList = urls.toMutableList()
            // Removes only the first empty entry. The column choice below still counts urls, so
            // "a.jpg," counts as 2 and uses two columns.
            urlList.remove("")
            val imageAdapter = DefinitionImageAdapter(urlList)
            val params = mHeaderBinding.plazaDetailImageRecyclerView.layoutParams
            val width = AppHelper.getWidthPixels()

            // One file is shown in one column at two-thirds of the screen width, for example 720
            // px on a 1080 px screen. Up to four files use two columns and more use three, both at
            // full width.
            if (urls.size <= 1) {
                params.width = width * 2 / 3
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 1),
                    imageAdapter
                )
            } else if (urls.size <= 4) {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 2),
                    imageAdapter
                )
            } else {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 3),
                    imageAdapter
                )

            }
            imageAdapter.setOnItemClickListener(object : DefinitionImageAdapter.OnItemClickListener {
                override fun setOnItemClick(position: Int, path: String) {
                    if (StringHelper.isNotEmpty(path)) {
                        // A path ending in .mp4, in any letter case, opens the video player. Any
                        // other path opens the image viewer at the tapped position with the whole
                        // urls list.
                        if (path.uppercase().endsWith(".MP4")) {
                            VideoPlayerFragment.newInstance().also { dialog ->
                                Bundle().apply {
                                    putString("videoUrl", path)
                                }.let { dialog.arguments = it }
                                dialog.showNow(
                                    mActivity.supportFragmentManager,
                                    "VideoPlayerFragment"
                                )
                            }
                        } else {
                            ImageDetailFragment.newInstance().also { dialog ->
                                Bundle().also {
                                    val list = arrayListOf<String>()
                                    list.addAll(urls)
                                    it.putStringArrayList("imageUrl", list)
                                    it.putInt("currentIndex", position)
                                    dialog.arguments = it
                                    dialog.showNow(
                                        mActivity.supportFragmentManager,
                                        "ImageDetailFragment"
                                    )
                                }
                            }
                        }
                    }

                }

            })
        }

    }

    /**
     * Default image grid. Up to two files use two columns and three files use three, all at full
     * width. Four files use two columns at three-quarters width, for example 810 px of 1080, which
     * forms a 2x2 block. More than four use three columns.
     */
    private fun initShowImage(file: String?) {
        if (StringHelper.isNotEmpty(file)) {
            val urls = file!!.split(",")
            mHeaderBinding.plazaDetailImageRecyclerView.setVisible()
            val urlList = urls.toMutableList()
            urlList.remove("")
            val imageAdapter = DefinitionImageAdapter(urlList)
            val params = mHeaderBinding.plazaDetailImageRecyclerView.layoutParams
            val width = AppHelper.getWidthPixels()

            if (urls.size <= 1) {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 2),
                    imageAdapter
                )
            } else if (urls.size <= 2) {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 2),
                    imageAdapter
                )
            } else if (urls.size <= 3) {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 3),
                    imageAdapter
                )
            } else if (urls.size <= 4) {
                params.width = width * 3 / 4
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 2),
                    imageAdapter
                )
            } else {
                params.width = width
                mHeaderBinding.plazaDetailImageRecyclerView.layoutParams = params
                mHeaderBinding.plazaDetailImageRecyclerView.init(
                    GridLayoutManager(context, 3),
                    imageAdapter
                )

            }
            imageAdapter.setOnItemClickListener(object : DefinitionImageAdapter.OnItemClickListener {
                override fun setOnItemClick(position: Int, path: String) {
                    if (StringHelper.isNotEmpty(path)) {
                        if (path.uppercase().endsWith(".MP4")) {
                            VideoPlayerFragment.newInstance().also { dialog ->
                                Bundle().apply {
                                    putString("videoUrl", path)
                                }.let { dialog.arguments = it }
                                dialog.showNow(
                                    mActivity.supportFragmentManager,
                                    "VideoPlayerFragment"
                                )
                            }
                        } else {
                            // The viewer receives every url with currentIndex set to the tapped
                            // position, so it can be swiped through.
                            ImageDetailFragment.newInstance().also { dialog ->
                                Bundle().also {
                                    val list = arrayListOf<String>()
                                    list.addAll(urls)
                                    it.putStringArrayList("imageUrl", list)
                                    it.putInt("currentIndex", position)
                                    dialog.arguments = it
                                    dialog.showNow(
                                        mActivity.supportFragmentManager,
                                        "ImageDetailFragment"
                                    )
                                }
                            }
                        }
                    }

                }

            })
        }
    }

    private fun initAttention() {
        val userVo = details!!.dynamicListUserVo

        val uid = getUid()
        // The follow button is hidden on the viewer's own post. Otherwise followState "1" shows
        // the followed style and anything else shows the follow style.
        if (uid == userVo.userId) {
            mBinding.headAddLike.setGone() //自己不能关注自己
        } else {
            if (details!!.followState == "1") {
                mBinding.headAddLike.setVisible()
                mBinding.headAddLike.text = "已关注"
                mBinding.headAddLike.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorGray))
                mBinding.headAddLike.setBgColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.theme_color))
            } else {
                mBinding.headAddLike.setVisible()
                mBinding.headAddLike.text = "关注"
                mBinding.headAddLike.setTextColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorWhite))
                mBinding.headAddLike.setBgColor(com.gartenor.febore.helper.AppHelper.getColors(R.color.textColorBlueNew))
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held. mBinding must not be
        // used after this point.
        _binding = null
    }

    /**
     * Set as the click variable of both the fragment layout and the header layout. Its methods act
     * on the current details.
     */
    inner class ProxyClick {
        fun onReplyClick() {
            onReplyDynamic()
        }

        fun onReplyScrollClick() {
            // Scrolls down by the header height minus 50 dp, bringing the first comments close to
            // the top of the list.
            val viewHeight = mHeaderBinding.root.height
            mSmartBinding.recyclerView.smoothScrollBy(0, viewHeight - AppHelper.dp2px(50))
        }

        //点赞
        fun onLikeClick() {
            // With no details or an empty state the request adds a like. Otherwise it flips the
            // current state: "1" sends "0" and anything else sends "1". The second argument is
            // always "0".
            if (details == null || !StringHelper.isNotEmpty(details!!.thumbsNumState)) {
                mViewModel.dynamicThumbs(groundId, "0", anonymous, "1")
            } else {
                if (details!!.thumbsNumState == "1") {
                    mViewModel.dynamicThumbs(groundId, "0", anonymous, "0")
                } else {
                    mViewModel.dynamicThumbs(groundId, "0", anonymous, "1")
                }
            }
        }

        fun onHubClick() {
            // Same flip rule as likes, applied to hugs: hugNumState "1" sends "0", and an unknown
            // or empty state sends "1".
            if (details == null || !StringHelper.isNotEmpty(details!!.hugNumState)) {
                mViewModel.hug(groundId, "1")
            } else {
                if (details!!.hugNumState == "1") {
                    mViewModel.hug(groundId, "0")
                } else {
                    mViewModel.hug(groundId, "1")
                }
            }
        }

        fun onAttentionClick() {
            if (details == null) return
            val userInfoVo = details!!.dynamicListUserVo ?: return
            // Does nothing when the user is not logged in. Only anonymous "0" selects the normal
            // id here, so "2" uses the anonymous id, unlike getUid.
            if (!CacheHelper.isLogin()) return
            val uid =
                (if (anonymous == "0") {
                    getAppViewModel().userId
                } else {
                    getAppViewModel().userIdAnonymous
                }).value.toString()
            if (userInfoVo.userId != uid) {
                if (StringHelper.isNotEmpty(details!!.followState)) {
                    if (details!!.followState == "1") {
                        mViewModel.followDynamic(userInfoVo.userId, "0", anonymous)
                    } else {
                        mViewModel.followDynamic(userInfoVo.userId, "1", anonymous)
                    }
                } else {
                    mViewModel.followDynamic(userInfoVo.userId, "1", anonymous)
                }
            } else {
                showWarnToast("不能关注自己")
            }

        }

        fun onToUserHomeClick() {
            if (details != null) {
                val userId = details!!.dynamicListUserVo.userId
                // For the normal account, a user in the friend list opens the friend detail screen
                // and anyone else opens the dynamic home screen. Anonymous modes always open the
                // dynamic home screen.
                if (anonymous == "0") {
                    //如果是好友，跳转普通的用户页面，否则跳转到动态主页
                    val friendList = getAppViewModel().friendList.value
                    if (friendList != null && friendList.contains(userId)) {
                        if (StringHelper.isNotEmpty(userId)) {
                            val bundle = Bundle().apply {
                                putString("friendUid", userId)
                                putString("comeForm", "UserDynamicHome")
                                putString("channelId", "")
                            }
                            startContainerActivity(
                                FriendDetailFragment::class.java.canonicalName,
                                bundle
                            )
                        }
                    } else {
                        val bundle = Bundle().apply {
                            putString("anonymousType", anonymous)
                            putString("targetUserId", userId)
                        }
                        startContainerActivity(
                            DynamicHomeFragment::class.java.canonicalName,
                            bundle
                        )
                    }
                } else {
                    val bundle = Bundle().apply {
                        putString("anonymousType", anonymous)
                        putString("targetUserId", userId)
                    }
                    startContainerActivity(
                        DynamicHomeFragment::class.java.canonicalName,
                        bundle
                    )
                }
            }


        }

    }
}
