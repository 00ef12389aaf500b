/*
 * Shows one user's home-page feed of posts in a RecyclerView and handles actions on those posts.
 * onCreate reads the page owner's id and the anonymous flag from the arguments, and loadDataOnce
 * requests that user's person state. The person-state observer then requests the post list, and
 * the list observer fills listDynamic, which the PlazaAdapter shares by reference. Item taps open
 * detail, image, video or bottom-dialog screens, or call view-model actions whose LiveData
 * observers change the matching entry in listDynamic in place and refresh the adapter.
 * Bottom-dialog choices come back through eventMessageOk, which passes them to initUpdateFollow to
 * collect, delete, report, shield, follow or edit a post.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.init
import com.gartenor.febore.R
import com.gartenor.febore.adapter.dynamic.PlazaAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicUserBinding
import com.gartenor.febore.databinding.LayoutEmptyBinding
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.PlazaUserHomeViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.container.VideoPlayerFragment
import com.gartenor.febore.ui.view.profile.ReportFragment

class DynamicUserFragment : BaseFragment() {

    private var _binding: FragmentDynamicUserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException, because onDestroyView sets _binding to null.
     */
    private val mBinding get() = _binding!!

    private lateinit var mDynamicAdapter: PlazaAdapter
    /**
     * Created lazily on first access and scoped to this fragment, so the same view model and its
     * LiveData outlive a recreated view. The hasObservers guards in the observer setup rely on
     * this.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getPlazaUserHomeFactory()
        )[PlazaUserHomeViewModel::class.java]
    }
    /**
     * Only the exact value "1" selects the anonymous identity in getUid and loadDataOnce. Any
     * other value, including the empty default, selects the normal user id. onCreate sets it from
     * ARG_PARAM_TYPE2.
     */
    private var anonymousType = ""
    private var targetUserId = "" //当前主页的用户id
    /**
     * Set only by a successful person-state response. An add_friend_remark event reaches the
     * server only after this is non-null.
     */
    private var currentUserInfo: ModelResponse.PersonState? = null
    /**
     * Shared by reference with PlazaAdapter. Observers therefore change or refill this list and
     * then call notifyDataSetChanged, instead of giving the adapter a new list.
     */
    private val listDynamic = arrayListOf<ModelResponse.PlazaInfo>()
    /**
     * Footer shown when listDynamic is empty. It is inflated once per view and added again after
     * each removeAllFooterView.
     */
    private lateinit var emptyBinding: LayoutEmptyBinding
    /**
     * Tag put into the bundles sent to the detail screen and the bottom dialogs. initUpdateFollow
     * drops any returned bundle whose groundType is different, so dialog results tagged for
     * another screen are ignored.
     */
    private val groundType = "userHome" //当前的动态类型
    /**
     * Holds the most recent follow state from a successful followDynamicLiveData response; the
     * same value is copied onto the matching posts.
     */
    private var followState = "" //关注的状态
    private var friendState = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDynamicUserBinding.inflate(inflater, container, false)
        // Inflated with no parent so that it can later be attached to the adapter as a footer
        // view.
        emptyBinding = LayoutEmptyBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The two branches differ only in the third argument: "1" when anonymousType is "1", otherwise
     * "0". The person-state result triggers the post-list load, so this call starts all of the
     * page's data loading. It runs again after a friend remark is saved.
     */
    override fun loadDataOnce() {
        if (anonymousType == "1") {
            mViewModel.personState(
                getUid(anonymousType),
                targetUserId,
                "1"
            )
        } else {
            mViewModel.personState(
                getUid(anonymousType),
                targetUserId,
                "0"
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is built on listDynamic itself, so later changes to that list show up after
        // a notify call.
        mDynamicAdapter = PlazaAdapter(listDynamic, anonymousType, true)
        mBinding.recyclerView.init(
            layoutManger = LinearLayoutManager(mActivity),
            bindAdapter = mDynamicAdapter
        )
        initAdapterClick()
    }


    /**
     * Registers all item callbacks. It must run after initView has created mDynamicAdapter.
     */
    private fun initAdapterClick() {
        mDynamicAdapter.setOnItemClickListener(object : PlazaAdapter.OnItemClickListener {
            override fun setOnItemClick(position: Int, item: ModelResponse.PlazaInfo) {
                // The detail screen gets the post id together with groundType and the anonymous
                // flag, so it can load the same post under the same identity.
                val bundle = Bundle().apply {
                    putString("groundId", item.id)
                    putString("groundType", groundType)
                    putString("anonymous", anonymousType)
                }
                startContainerActivity(DynamicDetailFragment::class.java.canonicalName, bundle)
            }

            override fun setOnItemLikeClick(position: Int, item: ModelResponse.PlazaInfo) {
                // Stores the tapped item so that the thumbs observer can find the entry to update.
                // A second tap before the response arrives replaces it.
                mViewModel.dynamicThumbs = item
                // Toggle. thumbsState "1" sends thumbs "0" to withdraw the like. Any other state,
                // including an empty one, sends "1". type is always "0" from this screen.
                if (StringHelper.isNotEmpty(item.thumbsState) && item.thumbsState == "1") {
                    mViewModel.dynamicThumbs(
                        id = item.id,
                        type = "0",
                        anonymous = anonymousType,
                        thumbs = "0"
                    )
                } else {
                    mViewModel.dynamicThumbs(
                        id = item.id,
                        type = "0",
                        anonymous = anonymousType,
                        thumbs = "1"
                    )
                }
            }

            override fun setOnItemMoreClick(position: Int, item: ModelResponse.PlazaInfo) {
                // The dialog choice compares the signed-in normal user id with the post author's
                // id. Equal ids show BottomPlazaMineDialog, otherwise BottomGroundDialog is shown.
                val uid = appViewModel.userId.value.toString() //当前登录用户的id
                // This local shadows the fragment field of the same name. The field holds the page
                // owner's id, while this local holds the post author's id.
                val targetUserId = item.dynamicListUserVo?.userId.toString() //动态发布者的id
                val bundle = Bundle().apply {
                    putString("groundId", item.id)
                    putString("targetUserId", targetUserId)
                    putString("groundType", groundType)
                    putString("followState", item.followState)
                    putString("collectionState", item.collectionState)
                    // eventMessageOk matches on this type value when the dialog reports back.
                    // initUpdateFollow then reads the action from the "type" key of the returned
                    // bundle.
                    putString("type", "user_home_dynamic_bottom_dialog")
                    putString("from", "list")
                }
                // Compares against the normal user id only. The anonymous id plays no part in this
                // choice.
                if (uid == targetUserId) {
                    BottomPlazaMineDialog().apply { arguments = bundle }
                        .showNow(mActivity.supportFragmentManager, "BottomPlazaMineDialog")
                } else {
                    BottomGroundDialog().apply { arguments = bundle }
                        .showNow(mActivity.supportFragmentManager, "BottomGroundDialog")
                }
            }

            override fun setOnItemHugClick(position: Int, item: ModelResponse.PlazaInfo) {
                // hugNumState "0" sends "1" to hug. Any other value, including an empty one, sends
                // "0" to withdraw. The list changes only when hugLiveData answers.
                if (item.hugNumState == "0") {
                    mViewModel.hug(item.id, "1")
                } else {
                    mViewModel.hug(item.id, "0")
                }
            }

            override fun setOnToUserHomeClick(position: Int, item: ModelResponse.PlazaInfo) {
                // Opens the post author's userHead address full-screen, as a one-element image
                // list starting at index 0.
                ImageDetailFragment.newInstance()
                    .also { fragment ->
                        fragment.arguments =  Bundle().apply {
                            putStringArrayList(
                                "imageUrl",
                                arrayListOf("${item.dynamicListUserVo?.userHead}")
                            )
                            putInt("currentIndex", 0)
                        }
                    }.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

            override fun setOnPlayVideoClick(position: Int, item: ModelResponse.PlazaInfo) {
                VideoPlayerFragment.newInstance()
                    .also { fragment ->
                        fragment.arguments = Bundle().apply {
                            // The content's file field is passed as the video address.
                            putString("videoUrl", item.dynamicListContentVo?.file.toString())
                        }
                    }.showNow(mActivity.supportFragmentManager, "VideoPlayerFragment")
            }

            override fun setOnShowBigImage(index: Int, item: ModelResponse.PlazaInfo) {
                // file holds comma-separated image addresses. For example, "a.jpg,b.jpg" becomes
                // [a.jpg, b.jpg], and index chooses which image opens first.
                val image =
                    item.dynamicListContentVo?.file.toString()
                        .split(",")
                ImageDetailFragment.newInstance()
                    .also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putStringArrayList("imageUrl", ArrayList<String>().also { it.addAll(image) })
                            putInt("currentIndex", index)
                        }
                    }.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }

            override fun setOnChatClick(position: Int, item: ModelResponse.PlazaInfo) {
            }

            override fun setOnSayHelloClick(position: Int, item: ModelResponse.PlazaInfo) {
            }

        })
    }

    private fun isMineUserHome(): Boolean {
        return appViewModel.userId.value == targetUserId || appViewModel.userIdAnonymous.value == targetUserId
    }

    private fun getUid(anonymous: String): String {
        // Returns the anonymous id only when anonymous is exactly "1". In every other case it
        // returns the normal user id, read from appViewModel.
        return if (StringHelper.isNotEmpty(anonymous) && anonymous == "1") {
            appViewModel.userIdAnonymous.value.toString()
        } else {
            appViewModel.userId.value.toString()
        }
    }

    /**
     * Registers every view-model observer against the fragment lifecycle. Each helper first checks
     * hasObservers, so calling this again does not attach a second observer to the same LiveData.
     */
    override fun createObserver() {
        initUserInfoLiveData()
        initMyDynamicListLiveData()
        initDynamicThumbsLiveData()
        initDynamicPermissionsLiveData()
        initDeleteLiveData()
        initHugLiveData()
        initFriendSetRemarksLiveData()
        initFollowDynamicLiveData()
    }

    private fun initFollowDynamicLiveData() {
        if (!mViewModel.followDynamicLiveData.hasObservers()) {
            mViewModel.followDynamicLiveData.observe(this) { call ->
                val response = call.getOrNull()
                // Every observer follows the same order. A null result shows the generic
                // network-error toast, a failure shows the server message, and only then is the
                // success data handled.
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                followState = data.followState
                val targetUserId = data.targetUserId
                val userId = data.userId
                // 看下此数据是否属于当前页面，属于当前页面才处理
                if (userId == appViewModel.userId.value || userId == appViewModel.userIdAnonymous.value) {
                    // Every post whose author equals the response's targetUserId is updated,
                    // because one follow applies to all of that author's posts in the list.
                    // showFollowState is also set to "1" on each of them.
                    listDynamic.forEach {
                        if (it.dynamicListUserVo != null && StringHelper.isEqualsNotNull(
                                it.dynamicListUserVo?.userId,
                                targetUserId
                            )
                        ) {
                            it.followState = followState
                            it.showFollowState = "1"
                        }
                    }
                    // Publishes the new follow state on the event bus under
                    // REFRESH_USER_HOME_DYNAMIC_FOLLOW_STATE, for subscribers outside this list.
                    EventBusHelper.postStringOk(
                        eventType = "REFRESH_USER_HOME_DYNAMIC_FOLLOW_STATE",
                        content = followState,
                    )
                    mDynamicAdapter.notifyDataSetChanged()
                    // Footer reset: any footer is removed first, and the empty view is added back
                    // only when the list has no items. This keeps at most one footer attached.
                    mDynamicAdapter.removeAllFooterView()
                    if (listDynamic.size == 0) {
                        mDynamicAdapter.addFooterView(emptyBinding.root)
                    }
                }
            }
        }
    }

    private fun initFriendSetRemarksLiveData() {
        if (!mViewModel.friendSetRemarksLiveData.hasObservers()) {
            mViewModel.friendSetRemarksLiveData.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // Once the remark is saved, person state is fetched again, and that in turn
                // reloads the post list.
                loadDataOnce()
            }
        }
    }

    private fun initHugLiveData() {
        if (!mViewModel.hugLiveData.hasObservers()) {
            mViewModel.hugLiveData.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                // Matched by the post id in the response. If the post is no longer in the list,
                // the result changes nothing.
                val hug = listDynamic.find { it.id == data.id }
                hug?.let {
                    // With hugsType "1" and hugNum 4, the count becomes 5 and hugNumState becomes
                    // "1". Any other type turns 4 into 3 and sets the state to "0".
                    if (data.hugsType == "1") {
                        it.hugNum = it.hugNum + 1
                        it.hugNumState = "1"
                    } else {
                        it.hugNum = it.hugNum - 1
                        it.hugNumState = "0"
                    }
                    mDynamicAdapter.notifyDataSetChanged()
                    mDynamicAdapter.removeAllFooterView()
                    if (listDynamic.size == 0) {
                        mDynamicAdapter.addFooterView(emptyBinding.root)
                    }
                    return@observe
                }
            }
        }
    }

    private fun initDeleteLiveData() {
        if (!mViewModel.delNewsLiveData.hasObservers()) {
            mViewModel.delNewsLiveData.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // The post to remove is found through mViewModel.deleteId rather than the response
                // data. The id is cleared only after a matching item has been removed through the
                // adapter.
                if (StringHelper.isNotEmpty(mViewModel.deleteId)) {
                    val findDeleteData = listDynamic.find { it.id == mViewModel.deleteId }
                    if (findDeleteData != null) {
                        mDynamicAdapter.remove(findDeleteData)
                        mViewModel.deleteId = ""
                    }
                }
                // The adapter refresh and footer reset run even when no item matched.
                mDynamicAdapter.notifyDataSetChanged()
                mDynamicAdapter.removeAllFooterView()
                if (listDynamic.size == 0) {
                    mDynamicAdapter.addFooterView(emptyBinding.root)
                }
            }
        }
    }

    private fun initDynamicPermissionsLiveData() {
        if (!mViewModel.setDynamicPermissionsLiveData2.hasObservers()) {
            mViewModel.setDynamicPermissionsLiveData2.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // The success toast appears only when the response carries data.
                response.data ?: return@observe
                showSuccessToast("设置成功")
            }
        }
    }

    private fun initDynamicThumbsLiveData() {
        if (!mViewModel.dynamicThumbsLiveData.hasObservers()) {
            mViewModel.dynamicThumbsLiveData.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // The observer looks up the item stored at tap time, and the new state is derived
                // from that list entry's current thumbsState, not from the response.
                if (mViewModel.dynamicThumbs != null) {
                    val like = listDynamic.find { it.id == mViewModel.dynamicThumbs?.id }
                    if (like != null) {
                        var thumbsNum = StringHelper.toInteger(like.thumbsNum)
                        // When the stored phone starts with "12", the count only goes up by one
                        // (for example "7" becomes "8") and thumbsState stays as it was.
                        if (StringHelper.isNotEmpty(appViewModel.phone.value) && appViewModel.phone.value!!.startsWith(
                                "12"
                            )
                        ) {
                            thumbsNum += 1
                            like.thumbsNum = thumbsNum.toString()
                        } else {
                            // Withdrawing a like sets the state to "0" and lowers the count by
                            // one, with 0 as the floor: "3" becomes "2", and "0" stays "0". Adding
                            // a like sets "1" and raises the count by one. The "0" branch is taken
                            // only when thumbsNum + 1 is negative.
                            if (StringHelper.isNotEmpty(like.thumbsState) && like.thumbsState == "1") {
                                like.thumbsState = "0"
                                if (thumbsNum > 0) {
                                    thumbsNum -= 1
                                    like.thumbsNum = thumbsNum.toString()
                                } else {
                                    like.thumbsNum = thumbsNum.toString()
                                }
                            } else {
                                like.thumbsState = "1"
                                if (thumbsNum + 1 >= 0) {
                                    like.thumbsNum = (thumbsNum + 1).toString()
                                } else {
                                    like.thumbsNum = "0"
                                }
                            }
                        }
                        mDynamicAdapter.notifyDataSetChanged()
                        mDynamicAdapter.removeAllFooterView()
                        if (listDynamic.size == 0) {
                            mDynamicAdapter.addFooterView(emptyBinding.root)
                        }
                    }
                }
            }
        }
    }

    private fun initMyDynamicListLiveData() {
        if (!mViewModel.myDynamicListLiveData.hasObservers()) {
            mViewModel.myDynamicListLiveData.observe(this) { call ->
                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                // A successful response with null data leaves the list unchanged, but the adapter
                // refresh and footer reset still run.
                val data = response.data
                if (data != null) {
                    val lists = data.lists
                    // Page 1 replaces the list contents and any other page appends to it. For
                    // example, a page-2 response of 10 items grows a 10-item list to 20. The view
                    // model owns the page number.
                    if (mViewModel.myDynamicListPage == 1) {
                        listDynamic.clear()
                    }
                    listDynamic.addAll(lists)
                }
                mDynamicAdapter.notifyDataSetChanged()
                mDynamicAdapter.removeAllFooterView()
                if (listDynamic.size == 0) {
                    mDynamicAdapter.addFooterView(emptyBinding.root)
                }
            }
        }
    }

    private fun initUserInfoLiveData() {
        if (!mViewModel.personStateLiveData.hasObservers()) {
            mViewModel.personStateLiveData.observe(this) { call ->
                loadMyDynamicList()

                val response = call.getOrNull()
                if (response == null) {
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (response.isFailure) {
                    showWarnToast(response.msg)
                    return@observe
                }
                val data = response.data ?: return@observe
                currentUserInfo = data
            }
        }
    }

    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "user_home_dynamic_bottom_dialog" -> {
                // The bundle is the one built in setOnItemMoreClick, as returned by the dialog.
                // Its "type" key carries the chosen action.
                initUpdateFollow(message.bundleMsg)
            }

            "plaza_send_success" -> { //发动态成功
                // Resetting to page 1 makes the list observer clear the list before adding,
                // instead of appending.
                mViewModel.myDynamicListPage = 1
                loadMyDynamicList()
            }

            "add_friend_remark" -> { //添加备注
                val stringMsg = message.stringMsg
                // The remark is kept in the view model even while currentUserInfo is null. It is
                // sent for the page owner, targetUserId, only after person state has loaded.
                mViewModel.friendRemark.set(stringMsg)
                if (currentUserInfo != null) {
                    mViewModel.setFriendSetRemarks(targetUserId, stringMsg)
                }
            }

            "REFRESH_USER_HOME_CHILD_DYNAMIC_FOLLOW_STATE" -> { //子页面刷新状态
                // Applies the given state to every post in the list without checking the author,
                // then refreshes. The footer is not reset here.
                listDynamic.forEach {
                    it.followState = message.stringMsg
                }
                mDynamicAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initUpdateFollow(bundle: Bundle) {
        val bundleType = bundle.getString("groundType")
        // Only bundles tagged with this screen's groundType continue. For these, the groundType ==
        // bundleType checks inside the branches are already true.
        if (!StringHelper.isEqualsNotNull(bundleType, groundType)) {
            return
        }
        val type = bundle.getString("type", "")
        when (type) {
            "collection" -> { //收藏动态
                val groundId = bundle.getString("groundId", "")
                val collectionState = bundle.getString("collectionState", "")
                // The action needs a non-empty collectionState, a post that is still in the list
                // and has content, and a non-empty uid. State "1" sends typeState "0" and any
                // other state sends "1". The string templates turn null fields into the text
                // "null".
                if (StringHelper.isNotEmpty(collectionState)) {
                    val findData = listDynamic.find { it.id == groundId }
                    val uid = getUid(anonymousType)
                    if (findData?.dynamicListContentVo != null && StringHelper.isNotEmpty(uid)) {
                        val content = findData.dynamicListContentVo!!
                        if (collectionState == "1") {
                            mViewModel.collectionDynamic(
                                id = groundId,
                                typeState = "0",
                                content = "${content.content}",
                                file = "${content.file}",
                                address = "${findData.address}",
                                anonymous = anonymousType,
                                userId = uid
                            )
                        } else {
                            mViewModel.collectionDynamic(
                                id = groundId,
                                typeState = "1",
                                content = "${content.content}",
                                file = "${content.file}",
                                address = "${findData.address}",
                                anonymous = anonymousType,
                                userId = uid
                            )
                        }
                    }
                }
            }

            "delete" -> { //删除动态
                if (groundType == bundleType) {
                    val groundId = bundle.getString("groundId", "")
                    val targetUserId = bundle.getString("targetUserId", "")
                    // The delete request is sent only when the post author matches the signed-in
                    // normal or anonymous id. The list is changed later, in initDeleteLiveData.
                    val myId = appViewModel.userId.value.toString()
                    val myAnonymousId = appViewModel.userIdAnonymous.value.toString()
                    if (targetUserId == myId || targetUserId == myAnonymousId) {
                        mViewModel.delNews(groundId, targetUserId, anonymousType)
                    }
                }
            }

            "report" -> { //举报
                if (groundType == bundleType) {
                    val targetUserId = bundle.getString("targetUserId", "")
                    // The report screen receives the author's id as typeId, with type fixed to
                    // "3".
                    val bundleReport = Bundle().apply {
                        putString("type", "3")
                        putString("typeId", targetUserId)
                    }
                    startContainerActivity(ReportFragment::class.java.canonicalName, bundleReport)
                }
            }

            "shield" -> { //屏蔽
                if (groundType == bundleType) {
                    val targetUserId = bundle.getString("targetUserId", "")
                    // The request is sent only for a non-empty author id, always with "1" as the
                    // last argument. initDynamicPermissionsLiveData shows the success toast.
                    if (StringHelper.isNotEmpty(targetUserId)) {
                        mViewModel.setDynamicPermissions(
                            targetUserId,
                            anonymousType,
                            "1"
                        )
                    }
                }
            }

            "attention" -> { //关注
                if (groundType == bundleType) {
                    val targetUserId = bundle.getString("targetUserId", "")
                    // followState is the item's state captured when the dialog opened.
                    // initFollowDynamicLiveData applies the server's answer to the list.
                    val followState = bundle.getString("followState", "")
                    if (StringHelper.isNotEmpty(followState)) {
                        if (followState == "1") { //已关注，发起取消关注
                            mViewModel.followDynamic(targetUserId, "0", anonymousType)
                        } else { //没有关注，发起关注
                            mViewModel.followDynamic(targetUserId, "1", anonymousType)
                        }
                    }
                }
            }

            "edit" -> {
                val groundId = bundle.getString("groundId", "")
                // The found post is converted to JSON and handed to CreateDynamicFragment together
                // with the anonymous flag. If the id is no longer in the list, nothing opens.
                val findData = listDynamic.find { it.id == groundId }
                findData?.let { info ->
                    val json = JsonHelper.beanToJson(info)
                    CreateDynamicFragment.newInstance(anonymousType, json)
                        .showNow(mActivity.supportFragmentManager, "CreatePlazaFragment")
                }
            }
        }
    }

    private fun loadMyDynamicList() {
        // Requests the owner's posts under the identity chosen by anonymousType. Which page is
        // fetched depends on the page number held in the view model.
        val uid = getUid(anonymousType)
        mViewModel.myDynamicList(anonymousType, uid, targetUserId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed. The fragment and its view model, with
        // their observers, can outlive the view.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without these arguments, targetUserId stays "" and anonymousType stays "". If the bundle
        // exists but lacks the keys, they become "0" and "" respectively.
        arguments?.let {
            targetUserId = it.getString("ARG_PARAM_TYPE1", "0")
            anonymousType = it.getString("ARG_PARAM_TYPE2", "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(uid: String, type: String) =
            DynamicUserFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM_TYPE1", uid)
                    putString("ARG_PARAM_TYPE2", type)
                }
            }
    }
}
