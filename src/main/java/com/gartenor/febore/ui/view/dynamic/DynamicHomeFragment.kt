/*
 * Shows a user's dynamic home page. The target user id and anonymity type come from the arguments,
 * and the page sets up a one-tab pager holding DynamicUserFragment. For the signed-in user's own
 * page, the header is filled from the user info held in appViewModel. For anyone else's page, the
 * person state is requested through PlazaUserHomeViewModel instead. The personState observer
 * caches currentUserInfo, followState and friendState, which the click handlers, the bottom menu
 * dialog and the event-bus handler later read to choose between following, chatting, adding a
 * friend or greeting. Greeting is a chain: the lookAt result decides whether a rewarded video ad
 * must play first, then sayHello is sent, and its result opens a conversation.
 */
package com.gartenor.febore.ui.view.dynamic

import android.graphics.Color
import com.selsavel.tools.utils.view.TabLayoutHelper.addTabs
import com.selsavel.tools.utils.view.TabLayoutHelper.removeLongToast
import com.selsavel.tools.utils.view.TabLayoutHelper.setUpWithViewPager2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.ObjectHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.TabLayoutHelper
import com.selsavel.tools.utils.view.init
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.selsavel.tools.weight.dialog.LoadingDialog
import com.gartenor.febore.R
import com.gartenor.febore.ad.show.VideoAdHelper
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.databinding.FragmentDynamicHomeBinding
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.plaza.PlazaUserHomeViewModel
import com.gartenor.febore.ui.view.container.ImageDetailFragment
import com.gartenor.febore.ui.view.search.AddFriendRemarkDialog
import com.gartenor.febore.ui.view.profile.ReportFragment
import com.gartenor.febore.ui.view.profile.UserHomeFragment
import com.gartenor.febore.ui.view.search.AddFriendFragment

/**
 * 用户动态主页
 */
class DynamicHomeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; mBinding uses !!, so reading it
     * outside that window throws a NullPointerException.
     */
    private var _binding: FragmentDynamicHomeBinding? = null
    private val mBinding get() = _binding!!

    //底部按钮组显示状态
    private var isShowBottomGroup = false

    /**
     * Obtained lazily in initView and showVideoAd; the ad callbacks dismiss it and reset it to
     * null, so the next showVideoAd call fetches a new instance through getInstance.
     */
    private var mLoadingDialog: LoadingDialog? = null

    //类型 1:匿名动态 0：个人动态
    private var type: String = ""

    //当前主页uid
    private var targetUserId: String = ""

    //标签标题
    private val mListTab = ArrayList<String>()

    /**
     * Pages for the ViewPager2 adapter; initView clears the list before refilling it, so running
     * initView again does not stack duplicate pages.
     */
    private val list = ArrayList<Fragment>()

    //个人动态信息
    private var currentUserInfo: ModelResponse.PersonState? = null

    //关注状态
    private var followState: String = ""

    //好友状态
    private var friendState: String = ""

    /**
     * Created on first access with the factory from InjectorProvider and scoped to this fragment,
     * so every request and every observer here share one instance.
     */
    private val mViewModel: PlazaUserHomeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorProvider.getPlazaUserHomeFactory()
        ).get(PlazaUserHomeViewModel::class.java)
    }

    /**
     * Tag compared with the groundType carried in bottom-dialog event bundles; initUpdateFollow
     * drops events tagged with any other value.
     */
    private val groundType = "userHome"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle, type and targetUserId stay empty strings, so later
        // comparisons with "0" or "1" match neither.
        arguments?.let {
            type = it.getString("anonymousType", "0")
            targetUserId = it.getString("targetUserId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarDarkMode()
        _binding = FragmentDynamicHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Fetches only someone else's page, because the own page's header comes from appViewModel in
     * initMineUserShow. This is also called again after a follow change and on the refresh event
     * to reload the header.
     */
    override fun loadDataOnce() {
        if (!isMineUserHome()) {
            mViewModel.personState(targetUserId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.getInstance()
        }
        mBinding.click = ProxyClick()

        // The tab titles are rebuilt from scratch each time, mirroring the page list below.
        mListTab.clear()
        mListTab.add("动态")
        mBinding.tabLayout.addTabs(mListTab, Color.BLACK, 16F, Color.BLACK, 18F)

        list.clear()
        list.add(DynamicUserFragment.newInstance(targetUserId, "0"))
        mBinding.viewPager.init(ViewPagerFragmentAdapter(mActivity, list), 2, false)
        mBinding.tabLayout.removeLongToast()
        mBinding.tabLayout.setUpWithViewPager2(mBinding.viewPager,
            true, 18f, 16f, Color.BLACK, Color.BLACK
        )
        // A type of "0" selects the first page; any other value, including an empty string,
        // requests index 1.
        if (type == "0") mBinding.viewPager.setCurrentItem(0) else mBinding.viewPager.setCurrentItem(
            1
        )

        //判断是否是个人主页
        if (isMineUserHome()) {
            mBinding.editUserBtn.setVisible()
            mBinding.settingBtn.setGone()
            mBinding.bottomGroup.setGone()
            initMineUserShow()
        } else {
            mBinding.editUserBtn.setGone()
            mBinding.settingBtn.setVisible()
        }

        mBinding.editUserBtn.setOnClickListener {
            if (type == "1") {
                // A type of "1" opens the anonymous profile editor; every other type opens the
                // normal user profile screen.
                startContainerActivity(EditHoleFragment::class.java.canonicalName)
            } else {
                startContainerActivity(UserHomeFragment::class.java.canonicalName)
            }

        }

        mBinding.settingBtn.setOnClickListener {
            initShowBottomDialog()
        }

        mBinding.backBtn.setOnClickListener {
            mActivity.finish()
        }

        // Picks the avatar URL to enlarge. The own page prefers appViewModel.userInfo.head and
        // falls back to the fetched personUserVo.userHead. Other pages use only the fetched value,
        // so a tap before personState arrives leaves head empty and opens nothing.
        mBinding.userAvatar.setOnClickListener {
            var head = ""
            if (isMineUserHome()) {
                val userInfo = appViewModel.userInfo.value
                if (userInfo?.head != null) {
                    head = userInfo.head.toString();
                } else if (currentUserInfo != null) {
                    head = currentUserInfo!!.personUserVo.userHead ?: ""
                }
            } else if (currentUserInfo != null) {
                head = currentUserInfo!!.personUserVo.userHead ?: ""
            }
            if (StringHelper.isNotEmpty(head)) {
                ImageDetailFragment.newInstance().apply {
                    val bundle = Bundle()
                    val imageUrls = ArrayList<String>()
                    imageUrls.add(head)
                    bundle.putStringArrayList("imageUrl", imageUrls)
                    arguments = bundle
                }.showNow(mActivity.supportFragmentManager, "ImageDetailFragment")
            }
        }
        // The fans list opens only from the own page; the anonymity type is passed under the key
        // "anonymous" together with targetUserId.
        mBinding.tvFans.setOnClickListener {
            if (isMineUserHome()) {
                val bundle = Bundle()
                bundle.putString("anonymous", type)
                bundle.putString("targetUserId", targetUserId)
                startContainerActivity(
                    DynamicFansHomeFragment::class.java.canonicalName,
                    bundle
                )
            }

        }
    }

    /**
     * When the person state has not arrived, the safe-call chain yields null and toString() turns
     * it into the text "null" passed as the remark.
     */
    private fun initShowBottomDialog() {
        val dynamicMenuBottomDialog =
            DynamicMenuBottomDialog.newInstance(
                followState,
                type,
                currentUserInfo?.personUserVo?.remarks.toString()
            )
        // showNow adds the dialog synchronously, and the listener is attached to the same instance
        // right afterwards.
        dynamicMenuBottomDialog.showNow(
            mActivity.supportFragmentManager,
            "DynamicMenuBottomDialog"
        )
        /**
         * 设置监听
         */
        dynamicMenuBottomDialog.setOnItemClickListener(object :
            DynamicMenuBottomDialog.OnItemClickListener {
            override fun setOnItemClick(type: Int) {
                when (type) {
                    0 -> {
                        // Toggles the follow state: a cached followState of "1" sends "0", and
                        // anything else, including empty, sends "1". The answer arrives in
                        // followDynamicLiveData.
                        if (followState == "1") {
                            mViewModel.followDynamic(targetUserId, "0", this@DynamicHomeFragment.type)
                        } else {
                            mViewModel.followDynamic(targetUserId, "1", this@DynamicHomeFragment.type)
                        }
                    }

                    1 -> {
                        // Sends the same setDynamicPermissions request, with "1", as the "shield"
                        // event in initUpdateFollow.
                        mViewModel.setDynamicPermissions(targetUserId, this@DynamicHomeFragment.type, "1")
                    }

                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("type", "3")
                        bundle.putString("typeId", targetUserId)
                    }
                    3 -> {
                        AddFriendRemarkDialog.newInstance()
                            .show(mActivity.supportFragmentManager, "AddFriendRemarkDialog")
                    }
                }
            }
        })
    }

    /**
     * Converts the LiveData value with toString(), so an unset user id becomes the text "null".
     */
    private fun getUid(): String {
        return appViewModel.userId.value.toString()
    }




    /**
     * 处理底部菜单弹窗发来的操作事件
     */
    private fun initUpdateFollow(bundle: Bundle) {

        //广场类型，只处理本页面发出的事件
        val groundType = bundle.getString("groundType")
        // Events whose groundType fails StringHelper.isEqualsNotNull against this page's tag
        // return here. The local val shadows the field, so the field is read through
        // this@DynamicHomeFragment.
        if (!StringHelper.isEqualsNotNull(groundType, this@DynamicHomeFragment.groundType)) {
            return
        }

        //操作类型
        when (bundle.getString("type", "")) {
            "shield" -> {
                if (this@DynamicHomeFragment.groundType == groundType) {
                    // The target comes from the event bundle, not from the page's targetUserId,
                    // and an empty value sends nothing.
                    val targetUserId = bundle.getString("targetUserId", "")
                    if (StringHelper.isNotEmpty(targetUserId)) {
                        mViewModel.setDynamicPermissions(targetUserId, this@DynamicHomeFragment.type, "1")
                    }
                }
            }
            //关注
            "attention" -> {
                if (this@DynamicHomeFragment.groundType == groundType) {
                    val targetUserId = bundle.getString("targetUserId", "")
                    // Same toggle as menu item 0, but based on the bundle's followState and
                    // target. An empty followState skips the request entirely.
                    val followState = bundle.getString("followState", "")
                    if (StringHelper.isNotEmpty(followState)) {
                        if (followState == "1") {
                            mViewModel.followDynamic(targetUserId, "0", this@DynamicHomeFragment.type)
                        } else {
                            mViewModel.followDynamic(targetUserId, "1", this@DynamicHomeFragment.type)
                        }
                    }
                }
            }
            //删除
            "delete" -> {
                if (this@DynamicHomeFragment.groundType == groundType) {
                    //动态id
                    val groundId = bundle.getString("groundId", "")
                    //uid or anonymousId
                    val targetUserId = bundle.getString("targetUserId", "")
                    //个人主页id
                    val userId = appViewModel.userId.value.toString()
                    //匿名主页id
                    val anonymousId = appViewModel.userIdAnonymous.value.toString()
                    // A delete is sent only for the user's own posts. For example, a targetUserId
                    // of "42" with userId "42" calls delNews, while "43" is ignored. An unset id
                    // compares as the text "null".
                    if (targetUserId == userId || targetUserId == anonymousId) {
                        mViewModel.delNews(groundId, targetUserId, this@DynamicHomeFragment.type)
                    }
                }
            }
            "report" -> {
                if (this@DynamicHomeFragment.groundType == groundType) {
                    val targetUserId = bundle.getString("targetUserId", "")
                    // Opens ReportFragment with report type "3" and the bundle's target as typeId.
                    val bundleMsg = Bundle()
                    bundleMsg.putString("type", "3")
                    bundleMsg.putString("typeId", targetUserId)
                    startContainerActivity(
                        ReportFragment::class.java.canonicalName,
                        bundleMsg
                    )
                }
            }
        }
    }

    /**
     * 当前个人主页的用户
     */
    private fun initMineUserShow() {
        // Reads the cached app user info without a request; if that info is null, the header keeps
        // its layout defaults.
        val userInfo = appViewModel.userInfo.value
        //显示个人动态信息数据
        if (userInfo != null) {
            mBinding.userNickName.text = userInfo.userName
            // The sign is set only when non-empty, so the layout text stays visible otherwise.
            if (StringHelper.isNotEmpty(userInfo.sign)) {
                mBinding.userSign.text = userInfo.sign
            }
            //(男性别)
            when (userInfo.sex) {
                "男" -> {
                    mBinding.userSex.setImageResource(R.mipmap.icon_plaza_user_sex1)
                }
                //（女性别）
                "女" -> {
                    mBinding.userSex.setImageResource(R.mipmap.icon_plaza_user_sex2)
                }
                //（保密性别）
                "保密" -> {
                    mBinding.userSex.setImageResource(R.mipmap.icon_no_sex)
                }
                else -> {
                    // Unrecognised sex values clear the icon here, whereas the fetched-profile
                    // path below shows the no-sex icon instead.
                    mBinding.userSex.setImageDrawable(null)
                }
            }
            loadAvatar(userInfo.head)
        }
    }

    /**
     * Empty input leaves the current image untouched. Either of two fixed URLs maps to a bundled
     * drawable without a network load, and any other URL goes through GlideHelper.
     */
    private fun loadAvatar(head: String?) {
        if (StringHelper.isNotEmpty(head)) {
            if (head == "https://cdn.example/avatar/icon_girl_avatar.png") {
                mBinding.userAvatar.setImageResource(R.mipmap.icon_dynamic_girl)
            } else if (head == "https://cdn.example/avatar/icon_boy_avatar.png") {
                mBinding.userAvatar.setImageResource(R.mipmap.icon_dynamic_boy)
            } else {
                GlideHelper.loadImage(mBinding.userAvatar, head)
            }
        }
    }

    override fun createObserver() {
        // The hasObservers guard keeps a repeated createObserver call from attaching a second
        // observer, which would apply each response twice.
        if (!mViewModel.personStateLiveData.hasObservers()) {
            mViewModel.personStateLiveData.observe(this) { result ->
                val data = result.getOrNull()
                // A null from getOrNull means the request failed or produced nothing, which is
                // shown as a network error. A failure response shows the server message, and a
                // success without data is ignored.
                if (data == null) {
                    showWarnToast(R.string.net_error)
                } else if (data.isFailure) {
                    showWarnToast(data.msg)
                } else {
                    val data = data.data ?: return@observe
                    currentUserInfo = data
                    //更新数据
                    val personUserVo = currentUserInfo!!.personUserVo
                    if (ObjectHelper.isNotEmptyObject(personUserVo)) {
                        val userName = personUserVo.userName
                        //性别判断
                        val sex = personUserVo.sex.toString()
                        //备注
                        val remarks = personUserVo.remarks
                        // A non-empty remark set by the viewer replaces the user's own name.
                        if (StringHelper.isNotEmpty(remarks)) {
                            mBinding.userNickName.text = remarks
                        } else {
                            mBinding.userNickName.text = userName
                        }
                        if (StringHelper.isNotEmpty(personUserVo.sign)) {
                            mBinding.userSign.text = personUserVo.sign
                        }

                        // sex goes through toString(), so a null value becomes "null" and falls
                        // into the else branch showing the no-sex icon.
                        when (sex) {
                            "男" -> {
                                mBinding.userSex.setImageResource(R.mipmap.icon_plaza_user_sex1)
                            }
                            "女" -> {
                                mBinding.userSex.setImageResource(R.mipmap.icon_plaza_user_sex2)
                            }
                            else -> {
                                mBinding.userSex.setImageResource(R.mipmap.icon_no_sex)
                            }
                        }
                        loadAvatar(personUserVo.userHead)
                        //好友
                        friendState = currentUserInfo!!.friendState
                        //关注
                        followState = currentUserInfo!!.followState
                        if (isMineUserHome()) {
                            mBinding.tvFans.text =
                                "粉丝" + currentUserInfo!!.numfans + "  |  关注" + currentUserInfo!!.numbConcerns
                            mBinding.bottomGroup.setGone()
                        } else {
                            mBinding.tvFans.text = "粉丝" + currentUserInfo!!.numfans
                            // A friendState of "2" shows only the message button. Any other value
                            // shows the greeting button together with add-friend.
                            if (StringHelper.isNotEmpty(friendState) && friendState == "2") {
                                mBinding.toChatText.text = "发消息"
                                mBinding.toChat.setVisible()
                                mBinding.addFriend.setGone()
                                mBinding.bottomGroup.setVisible()
                                isShowBottomGroup = true
                            } else {
                                mBinding.toChatText.text = "打招呼"
                                val addFriendText = "加好友"
                                mBinding.addFriend.text = addFriendText
                                mBinding.toChat.setVisible()
                                mBinding.addFriend.setVisible()
                                mBinding.bottomGroup.setVisible()
                                isShowBottomGroup = true
                            }
                            // A followState of "1" renders the followed style and makes tvFollow
                            // unclickable. Any other value restores the clickable blue follow
                            // button.
                            if (StringHelper.isNotEmpty(followState) && followState == "1") {
                                mBinding.tvFollow.text = "已关注"
                                mBinding.tvFollow.setBgColor((AppHelper.getColors(R.color.line_color_gray)))
                                mBinding.tvFollow.setTextColor((AppHelper.getColors(R.color.textColorBlack)))
                                mBinding.tvFollow.setClickable(false)
                            } else {
                                mBinding.tvFollow.setClickable(true)
                                mBinding.tvFollow.text = "关注"
                                mBinding.tvFollow.setBgColor((AppHelper.getColors(R.color.textColorBlueNew)))
                                mBinding.tvFollow.setTextColor((AppHelper.getColors(R.color.textColorWhite)))
                            }
                            mBinding.bottomGroup.setVisible()
                        }
                    }
                }
            }
        }
        // The remaining observers are registered after the person-state observer, each behind its
        // own hasObservers guard.
        initLookAtLiveData()
        initFollowDynamicLiveData()
        initSayHelloLiveData()
    }

    /**
     * 打招呼
     */
    private fun initSayHelloLiveData() {
        if (!mViewModel.sayHelloInfoLiveData.hasObservers()) {
            mViewModel.sayHelloInfoLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                } else if (data.isFailure) {
                    showWarnToast(data.msg)
                } else {
                    val data = data.data ?: return@observe
                    val sayHelloDao = data.sayHelloListRes
                    // A conversation is requested only when the response names a non-empty target
                    // user; the listener keeps a reference to this fragment.
                    if (sayHelloDao != null && StringHelper.isNotEmpty(sayHelloDao.targetUserId)) {
                        //获取与对方的会话
                        val listener = SayHelloConversationListener(this@DynamicHomeFragment)
                        TUIConversationHelper.getConversationForUser(sayHelloDao.targetUserId, listener)
                    }
                }
            }
        }
    }

    /**
     * 关注动态
     */
    private fun initFollowDynamicLiveData() {
        if (!mViewModel.followDynamicLiveData.hasObservers()) {
            mViewModel.followDynamicLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    showWarnToast(R.string.net_error)
                } else if (data.isFailure) {
                    showWarnToast(data.msg)
                } else {
                    val data = data.data ?: return@observe
                    // Stores the server's new state, reloads the header through loadDataOnce, then
                    // broadcasts the state for child pages. The broadcast key has the CHILD infix,
                    // unlike the refresh key handled in eventMessageOk, so it does not re-trigger
                    // this page.
                    followState = data.followState
                    loadDataOnce()
                    // 更新关注状态
                    EventBusHelper.postStringOk(
                        "REFRESH_USER_HOME_CHILD_DYNAMIC_FOLLOW_STATE",
                        followState
                    )
                }
            }
        }
    }


    /**
     * 具体打招呼操作
     */
    private fun initToSayHello() {
        // Uses the signed-in id from getUid, the page target and the anonymity type; the response
        // is handled by initSayHelloLiveData.
        mViewModel.sayHello(getUid(), targetUserId, type)
    }

    /**
     * The lookAt result decides whether an ad must be watched before greeting. A failure, missing
     * data or empty advertisements greets at once. Codes "1" and "5" map to ad type 0, "2" to 1,
     * and "3" and "4" to 2. For example, "4" plays ad type 2 and greets only once the ad is
     * completed.
     */
    private fun initLookAtLiveData() {
        if (!mViewModel.lookAtLiveData.hasObservers()) {
            mViewModel.lookAtLiveData.observe(this) { result ->
                val data = result.getOrNull()
                if (data == null) {
                    initToSayHello()
                } else if (data.isFailure) {
                    initToSayHello()
                } else {
                    val advertisements = data.data?.advertisements
                    if (data.data != null && StringHelper.isNotEmpty(advertisements)) {
                        when (advertisements) {
                            "1" -> {
                                showVideoAd(0)
                            }
                            "2" -> {
                                showVideoAd(1)
                            }
                            "3" -> {
                                showVideoAd(2)
                            }
                            "4" -> {
                                showVideoAd(2)
                            }
                            "5" -> {
                                showVideoAd(0)
                            }
                            //其他情况直接打招呼
                            else -> {
                                initToSayHello()
                            }
                        }
                    } else {
                        initToSayHello()
                    }
                }
            }
        }
    }

    /**
     * The parameter type is the ad kind and shadows the anonymity field; it is passed to
     * VideoAdHelper unchanged. The loading dialog is shown only when it is not already loading.
     */
    private fun showVideoAd(type: Int) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.getInstance()
        }
        if (!mLoadingDialog!!.isLoading) {
            mLoadingDialog?.showDialog(mActivity, "加载中")
        }
        VideoAdHelper.showVideoAd(
            mActivity,
            type,
            object : VideoAdHelper.OnVideoAdListener {
                override fun setOnAdClose(isSuccess: Boolean, price: Double, adType: Int) {
                    // Both callbacks dismiss the loading dialog and drop the reference, so later
                    // ads obtain a fresh dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog?.dismissDialog()
                        mLoadingDialog = null
                    }
                    // Only a fully watched ad leads to the greeting; an incomplete ad shows the
                    // reward-failed toast and sends nothing.
                    if (isSuccess) {
                        initToSayHello()
                    } else {
                        showWarnToast("广告未看完，奖励获取失败")
                    }
                }

                // An ad error never greets, so the user must tap again to retry.
                override fun setOnAdError() {
                    if (mLoadingDialog != null) {
                        mLoadingDialog?.dismissDialog()
                        mLoadingDialog = null
                    }
                    showWarnToast("广告未看完，奖励获取失败")
                }
            }
        )
    }

    /**
     * Bottom-dialog actions go to initUpdateFollow, where they are filtered by groundType. The
     * refresh event reloads the person state.
     */
    override fun eventMessageOk(message: EventMessage) {
        when (message.type) {
            "user_home_dynamic_bottom_dialog" -> initUpdateFollow(message.bundleMsg)
            //刷新个人主页用户信息
            "REFRESH_USER_HOME_DYNAMIC_FOLLOW_STATE" -> loadDataOnce()
        }
    }

    /**
     * Compares the nullable LiveData ids with targetUserId, so null ids never match a non-empty
     * target.
     */
    private fun isMineUserHome(): Boolean {
        //用户id;
        val userId = appViewModel.userId.value
        val anonymousId = appViewModel.userIdAnonymous.value
        return userId == targetUserId || anonymousId == targetUserId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained.
        _binding = null
    }

    /**
     * Set as the binding's click variable in initView. Its handlers read the friend and follow
     * states cached by the personState observer, so taps before that response arrive take the
     * non-friend and not-followed paths.
     */
    inner class ProxyClick {
        fun onAddFriendClick() {
            // Friends open the existing conversation with the fetched user id. A missing profile
            // gives the text "null" as that id. Everyone else goes to AddFriendFragment with
            // search type "5" and an empty remark.
            if (StringHelper.isNotEmpty(friendState) && friendState == "2") {
                //进入会话
                TUIConversationHelper.getConversationForUser(
                    currentUserInfo?.personUserVo?.userId.toString(),
                    OnAddFriendConversationListener(this@DynamicHomeFragment)
                )
            } else {
                val bundle = Bundle()
                bundle.putString("remark", "")
                bundle.putString("friendUid", targetUserId)
                bundle.putString("searchFriendType", "5")
                startContainerActivity(
                    AddFriendFragment::class.java.canonicalName,
                    bundle
                )
            }
        }

        fun onGreetingsClick() {
            // An empty target does nothing. A friend on a non-anonymous page opens the chat, and a
            // friend on an anonymous page does nothing. A non-friend starts the lookAt check that
            // leads to the ad or greeting chain.
            if (StringHelper.isEmpty(targetUserId)) return
            if (!StringHelper.isEmpty(friendState) && friendState == "2") {
                //非匿名时
                if (type != "1") {
                    //到聊天界面
                    TUIConversationHelper.getConversationForUser(
                        targetUserId,
                        OnGreetingsConversationListener(this@DynamicHomeFragment)
                    )
                }
            } else {
                mViewModel.lookAt(getUid(), targetUserId, type)
            }
        }

        fun onAttentionClick() {
            // Acts only when not yet followed. An anonymous page passes "1" as the type, and every
            // other type, including an empty one, passes "0".
            if (StringHelper.isNotEmpty(followState) && followState == "1") {
            } else {
                //匿名
                if (type == "1") {
                    mViewModel.followDynamic(targetUserId, "1", type)
                } else {
                    mViewModel.followDynamic(targetUserId, "1", "0")
                }
            }
        }
    }
}
