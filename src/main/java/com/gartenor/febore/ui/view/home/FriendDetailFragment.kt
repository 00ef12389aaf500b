/*
 * Shows a profile page for the user whose id comes in the "friendUid" argument, in one of three
 * modes: the signed-in user's own profile from appViewModel.userInfo, a friend's profile from
 * mViewModel.currentFriendInfo, or a non-friend's profile from a TUIInfoHelper callback. loadData
 * picks the mode and also requests the person state. Results come back through the
 * personStateLiveData and followDynamicLiveData observers and through EventMessage types in
 * eventMessageOk, where "get_friend_info_success" triggers initRefreshFriendView. loadData reads
 * isFriends, which only initView sets, so before initView runs every other user is treated as a
 * non-friend. ProxyClick handlers open related screens, passing friendUid along.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.TUIChatUserInfo
import com.gartenor.febore.databinding.FragmentFriendDetailBinding
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIInfoHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friend.FriendHomeViewModel
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import com.gartenor.febore.ui.view.search.AddFriendFragment
import com.gartenor.febore.ui.view.search.AddFriendRemarkDialog
import com.gartenor.febore.ui.view.search.FriendSettingFragment
import com.gartenor.febore.ui.view.search.MineFriendGroupFragment
import com.orhanobut.logger.Logger

class FriendDetailFragment : BaseFragment(){
    /**friendUid */
    private val friendUid: String by lazy {
        // If the arguments or the key are missing, calling toString on the null value yields the
        // text "null", so friendUid is never Kotlin null.
        arguments?.getString("friendUid").toString()
    }

    /**
     * Scoped to this fragment through the injector's factory, and created on first access.
     */
    private val mViewModel: FriendHomeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.getFriendHomeFactory()).get(FriendHomeViewModel::class.java)
    }

    /**
     * Holds the last person state from a response that was not a failure; only the person-state
     * observer writes it.
     */
    private var currentPersonState: ModelResponse.PersonState? = null

    private var _binding: FragmentFriendDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears _binding, which is why
     * async callbacks check _binding first.
     */
    private val mBinding get() = _binding!!
    /**
     * Snapshot taken in initView from appViewModel.friendList; no event in this class updates it
     * later.
     */
    private var isFriends = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFriendDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun loadDataOnce() {
        loadData()
    }

    /**
     * Runs on first load and on every pull-to-refresh. For a friend, the details are drawn later
     * by initRefreshFriendView when the get_friend_info_success event arrives; for a non-friend,
     * the callback draws them directly. The own-profile case redraws from cached app state and
     * requests nothing.
     */
    fun loadData(){
        if (appViewModel.userId.value != friendUid) {
            //获取用户信息
            if (isFriends){
                mViewModel.getFriendUserInfo(friendUid)
            }else {
                mViewModel.getUserInfo(friendUid, object : TUIInfoHelper.GetUserListener {
                    override fun onSuccess(info: TUIChatUserInfo) {
                        // The callback can arrive after the view is destroyed; touching mBinding
                        // then would throw.
                        if (_binding == null) return
                        initShow(info)
                    }
                })
            }
            // The person-state reply drives the follow button and stops the refresh indicator, in
            // initPersonStateLiveData.
            mViewModel.personState(appViewModel.userId.value.toString(), friendUid, "0")
        }else {
            //显示我的信息
            initShowMineInfo()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Comparing with true makes a null friend list count as "not a friend".
        isFriends = appViewModel.friendList.value?.contains(friendUid) == true

        if (appViewModel.userId.value == friendUid) {
            //显示我的信息
            initShowMineInfo()
        }else {
            if (isFriends){
                mBinding.friendHomeAddFriend.setGone()
            }else {
                mBinding.friendHomeAddFriend.setVisible()
            }

            // Pull-to-refresh is wired only for other users; the own profile has no reload path.
            mBinding.smartRefreshLayout.setOnRefreshListener{
                loadData()
            }
        }

        if (friendUid != appViewModel.userId.value){
            mBinding.friendHomeTitleView.setMenuIcon(R.mipmap.icon_chat_menu)
        }else{
            mBinding.friendHomeTitleView.setEmptyMenuIcon()
        }

        // The listener is set in every case, but it acts only when viewing another user, matching
        // the empty menu icon on the own profile.
        mBinding.friendHomeTitleView.setOnMenuClickListener {
            if (friendUid != appViewModel.userId.value){
                val bundle = Bundle().apply {
                    putString("friendUid", friendUid)
                }
                startContainerActivity(FriendSettingFragment::class.java.canonicalName, bundle)
            }
        }
    }

    override fun createObserver() {
        initFollowLiveData()
        initPersonStateLiveData()
    }

    private fun initPersonStateLiveData(){
        // The observer uses the fragment, not the view, as lifecycle owner, so it survives view
        // recreation. The hasObservers check stops a duplicate from being added when
        // createObserver runs again, and the lambda reads mBinding at delivery time.
        if (!mViewModel.personStateLiveData.hasObservers()){
            mViewModel.personStateLiveData.observe(this) { it ->
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                // A null from getOrNull and a failure flag are handled the same way: the follow
                // button is hidden instead of offering an action whose state is unknown.
                val result = it.getOrNull()
                if (result == null){
                    //获取异常
                    mBinding.friendHomeFollow.setGone()
                    return@observe
                }
                if (result.isFailure){
                    //获取失败
                    mBinding.friendHomeFollow.setGone()
                    return@observe
                }
                currentPersonState = result.data

                // A successful reply with null data leaves the follow button exactly as it was.
                if (currentPersonState != null){
                    val followState = currentPersonState!!.followState
                    // Only the value "1" counts as already followed; an empty or any other value
                    // shows the follow button.
                    if (StringHelper.isNotEmpty(followState) && followState == "1"){
                        //已关注
                        mBinding.friendHomeFollow.setGone()
                    }else{
                        //显示关注
                        mBinding.friendHomeFollow.setVisible()
                    }
                }
            }
        }
    }

    private fun initFollowLiveData(){
        if (!mViewModel.followDynamicLiveData.hasObservers()){
            // Same owner and duplicate guard as the person-state observer. Errors here surface as
            // toasts instead of hiding UI.
            mViewModel.followDynamicLiveData.observe(this) { it ->
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                val result = it.getOrNull()
                if (result == null){
                    //获取异常
                    showWarnToast(R.string.net_error)
                    return@observe
                }
                if (result.isFailure){
                    //获取失败
                    showWarnToast(result.msg)
                    return@observe
                }
                val dynamicFollowInfo = result.data
                // The button is hidden only when the reply names this page's user and reports
                // state "1", so a reply for another target is ignored.
                if (dynamicFollowInfo != null && dynamicFollowInfo.targetUserId == friendUid && dynamicFollowInfo.followState == "1"){
                    showSuccessToast("关注成功")
                    mBinding.friendHomeFollow.setGone()
                }
            }
        }
    }

    /**
     * Event types are matched by exact string. Group selection updates only the label, and friend
     * deletion closes the host activity. A new remark is forwarded to TUIContactsHelper without
     * redrawing here. "get_not_friend_info_success" is accepted and does nothing.
     */
    override fun eventMessageOk(message: EventMessage) {
        if (message.type == "select_friend_group"){
            val name = message.stringMsg
            mBinding.friendHomeItemLayoutGroupName.setItemRightText(name)
        }else if (message.type == "delete_friend_success"){
            mActivity.finish()
        }else if (message.type == "get_not_friend_info_success"){
        }else if (message.type == "add_friend_remark"){
            val newFriendRemark = message.stringMsg
            TUIContactsHelper.addFriendRemark(friendUid, newFriendRemark)
        }else if (message.type == "get_friend_info_success"){
            LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(mViewModel.currentFriendInfo))
            mBinding.smartRefreshLayout.finishRefresh()
            mBinding.smartRefreshLayout.finishLoadMore()
            initRefreshFriendView()
        }
    }

    /**
     * Returns without touching the view when no friend info is loaded. It also forces the
     * friend-only rows visible and hides the add-friend button, undoing what initShow hides.
     */
    private fun initRefreshFriendView(){
        if (mViewModel.currentFriendInfo != null){
            Logger.json(JsonHelper.beanToJson(mViewModel.currentFriendInfo))
            val userProfile = mViewModel.currentFriendInfo!!.friendInfo.userProfile
            val friendRemark = mViewModel.currentFriendInfo!!.friendInfo.friendRemark
            val nickName = userProfile.nickName

            // With no remark, the nickname becomes the main title, the secondary nickname line is
            // hidden and the remark row shows a prompt. With a remark, the remark is the title and
            // the nickname moves to the second line.
            if (StringHelper.isEmpty(friendRemark)){
                mBinding.friendHomeRemarkNickname.text = nickName
                mBinding.friendHomeNickname.visibility = View.GONE
                mBinding.friendHomeItemLayoutRemark.setItemRightText("添加备注")
            }else{
                mBinding.friendHomeNickname.visibility = View.VISIBLE
                mBinding.friendHomeRemarkNickname.text = friendRemark
                mBinding.friendHomeNickname.text = "昵称：$nickName"
                mBinding.friendHomeItemLayoutRemark.setItemRightText(friendRemark)
            }

            // An empty faceUrl falls back to a bundled avatar: gender 1 picks the boy image, and
            // every other value, including unknown, picks the girl image.
            if (StringHelper.isEmpty(userProfile.faceUrl)){
                if (userProfile.gender == 1){
                    mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_boy_avatar)
                }else {
                    mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_girl_avatar)
                }
            }else {
                GlideHelper.loadCircleAvatar(
                    mBinding.friendHomeAvatar,
                    userProfile.faceUrl
                )
            }

            // Only the first group is shown; an empty list shows the default group label.
            if (mViewModel.currentFriendInfo!!.friendInfo.friendGroups.size > 0){
                mBinding.friendHomeItemLayoutGroupName.setItemRightText(mViewModel.currentFriendInfo!!.friendInfo.friendGroups[0] as String)
            }else {
                mBinding.friendHomeItemLayoutGroupName.setItemRightText("我的好友")
            }

            if (StringHelper.isEmpty(userProfile.selfSignature)){
                mBinding.friendHomeSign.text = "TA很懒，还没写签名哦..."
            }else {
                mBinding.friendHomeSign.text = userProfile.selfSignature
            }

            val sex = if (userProfile.gender == 1){
                "男"
            }else {
                "女"
            }

            // Birthday is a number in date digits: values under 1000000 are read as six-digit
            // yyyyMM and get day "01" appended, for example 199005 becomes "19900501 00:00:00";
            // larger values, for example 19900515, are read as yyyyMMdd. Zero or negative means
            // unknown.
            val age = if (userProfile.birthday <= 0L){
                "年龄：未知"
            }else {
                val time = if (userProfile.birthday < 1000000){
                    TimeHelper.formatTimeToLong("${userProfile.birthday}01 00:00:00", "yyyyMMdd HH:mm:ss")
                }else {
                    TimeHelper.formatTimeToLong("${userProfile.birthday} 00:00:00", "yyyyMMdd HH:mm:ss")
                }
                val ageTime = System.currentTimeMillis() - time
                // 24*60*60*1000 is 86,400,000 and fits in an Int. Multiplying by 365L makes the
                // product a Long of 31,536,000,000, which an Int could not hold.
                val ageDay = 24 * 60 * 60 * 1000 * 365L
                // Integer division truncates over 365-day years; for example, 10,000 days elapsed
                // gives 27.
                val age = ageTime / ageDay

                LoggerHelper.getLogger("TUIChat").d("birthday:${userProfile.birthday} , time:${time} , ageTime:${ageTime}")

                "$age 岁"
            }

            // customInfo values are raw bytes and are decoded as UTF-8; a missing key gives an
            // empty address.
            val addressCache = userProfile.customInfo["address"]
            val address = if (addressCache != null){
                addressCache.toString(Charsets.UTF_8)
            }else {
                ""
            }
            // The separator is added only when an address exists. Without one, the final text ends
            // with "age " and a trailing space, because the template always includes the space.
            val addressTemp = if (StringHelper.isNotEmpty(address)){
                "| $address"
            }else {
                ""
            }

            mBinding.friendHomeSexAgeAddress.text = "$sex | $age $addressTemp"

            // The uid custom field is decoded the same way; the ID line is shown only when it
            // decodes to non-empty text.
            if (userProfile.customInfo["uid"] != null && StringHelper.isNotEmpty((userProfile.customInfo["uid"] as ByteArray).toString(Charsets.UTF_8))){
                mBinding.friendHomeId.text = "ID:${(userProfile.customInfo["uid"] as ByteArray).toString(Charsets.UTF_8)}"
                mBinding.friendHomeId.setVisible()
            }else {
                mBinding.friendHomeId.setGone()
            }

            mBinding.friendHomeItemLayoutGroupName.setVisible()
            mBinding.friendHomeItemLayoutRemark.setVisible()
            mBinding.friendHomeItemLayoutDynamic.setItemText("TA的动态")

            mBinding.friendHomeAddFriend.setGone()
        }
    }

    /**
     * Draws a non-friend profile from TUIChatUserInfo. The remark and group rows are hidden
     * because they only apply to friends. The avatar, signature and age rules mirror
     * initRefreshFriendView, but the fields are read directly instead of from customInfo.
     */
    private fun initShow(info: TUIChatUserInfo){
        val nickName = info.nickname
        mBinding.friendHomeRemarkNickname.text = nickName
        mBinding.friendHomeNickname.visibility = View.GONE
        mBinding.friendHomeItemLayoutRemark.setGone()

        if (StringHelper.isEmpty(info.faceUrl)){
            if (info.gender == 1){
                mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_boy_avatar)
            }else {
                mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
        }else {
            GlideHelper.loadCircleAvatar(
                mBinding.friendHomeAvatar,
                info.faceUrl
            )
        }

        mBinding.friendHomeItemLayoutGroupName.setGone()

        if (StringHelper.isEmpty(info.signature)){
            mBinding.friendHomeSign.text = "TA很懒，还没写签名哦..."
        }else {
            mBinding.friendHomeSign.text = info.signature
        }

        val sex = if (info.gender == 1){
            "男"
        }else {
            "女"
        }

        val age = if (info.birthday <= 0L){
            "年龄：未知"
        }else {
            // Same six-digit and eight-digit birthday rule as in the friend view.
            val time = if (info.birthday < 1000000){
                TimeHelper.formatTimeToLong("${info.birthday}01 00:00:00", "yyyyMMdd HH:mm:ss")
            }else {
                TimeHelper.formatTimeToLong("${info.birthday} 00:00:00", "yyyyMMdd HH:mm:ss")
            }
            val ageTime = System.currentTimeMillis() - time
            val ageDay = 24 * 60 * 60 * 1000 * 365L
            val age = ageTime / ageDay

            LoggerHelper.getLogger("TUIChat").d("birthday:${info.birthday} , time:${time} , ageTime:${ageTime}")

            "$age 岁"
        }
        val addressTemp = if (StringHelper.isNotEmpty(info.address)){
            info.address
        }else {
            ""
        }
        val address = if (StringHelper.isNotEmpty(addressTemp)){
            "| $addressTemp"
        }else {
            ""
        }

        mBinding.friendHomeSexAgeAddress.text = "$sex | $age $address"

        mBinding.friendHomeItemLayoutDynamic.setItemText("TA的动态")

        if (StringHelper.isNotEmpty(info.uid)){
            mBinding.friendHomeId.text = "ID:${info.uid}"
            mBinding.friendHomeId.setVisible()
        }else {
            mBinding.friendHomeId.setGone()
        }
    }

    /**
     * Refresh indicators are stopped before the null check, so they still stop when userInfo is
     * absent; in that case the rest of the view is left unchanged.
     */
    private fun initShowMineInfo(){
        mBinding.smartRefreshLayout.finishRefresh()
        mBinding.smartRefreshLayout.finishLoadMore()

        val userInfo = appViewModel.userInfo.value ?: return

        val nickName = userInfo.userName

        mBinding.friendHomeRemarkNickname.text = nickName
        mBinding.friendHomeNickname.visibility = View.GONE
        mBinding.friendHomeItemLayoutRemark.setGone()

        if (StringHelper.isEmpty(userInfo.head)){
            // The own profile stores sex as text; only an exact match with the male label picks
            // the boy avatar and label.
            if (userInfo.sex == "男"){
                mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_boy_avatar)
            }else {
                mBinding.friendHomeAvatar.setImageResource(R.mipmap.icon_girl_avatar)
            }
        }else {
            GlideHelper.loadCircleAvatar(
                mBinding.friendHomeAvatar,
                userInfo.head
            )
        }

        mBinding.friendHomeItemLayoutGroupName.setGone()

        if (StringHelper.isEmpty(userInfo.sign)){
            mBinding.friendHomeSign.text = "TA很懒，还没写签名哦..."
        }else {
            mBinding.friendHomeSign.text = userInfo.sign
        }

        val sex = if (userInfo.sex == "男"){
            "男"
        }else {
            "女"
        }

        // Age here is already a value from the user record, so no birthday arithmetic is done.
        val age = if (StringHelper.isEmpty(userInfo.age)){
            "年龄：未知"
        }else {
            "${userInfo.age} 岁"
        }
        val addressTemp = if (StringHelper.isNotEmpty(userInfo.address)){
             userInfo.address
        } else {
            ""
        }

        val address = if (StringHelper.isNotEmpty(addressTemp)){
           "| $addressTemp"
        }else {
            ""
        }

        mBinding.friendHomeSexAgeAddress.text = "$sex | $age $address"

        if (StringHelper.isNotEmpty(userInfo.codeId)){
            mBinding.friendHomeId.text = "ID:${userInfo.codeId}"
            mBinding.friendHomeId.setVisible()
        }else {
            mBinding.friendHomeId.setGone()
        }

        mBinding.friendHomeItemLayoutGroupName.setGone()
        mBinding.friendHomeItemLayoutRemark.setGone()
        mBinding.friendHomeItemLayoutDynamic.setItemText("我的动态")

        // Add-friend and follow make no sense on one's own page, so both are hidden regardless of
        // earlier state.
        mBinding.friendHomeAddFriend.setGone()
        mBinding.friendHomeFollow.setGone()
    }

    /**
     * Assigned to the binding's click variable in initView; every handler uses the outer
     * fragment's friendUid.
     */
    inner class ProxyClick {
        /**
         * 切换好友分组
         */
        fun onSwitchFriendGroupClick(){
            val bundle = Bundle().apply {
                putString("friendUid", friendUid)
            }
            // The group picker receives the same friendUid; a selection comes back as the
            // select_friend_group event handled in eventMessageOk.
            startContainerActivity(MineFriendGroupFragment::class.java.canonicalName, bundle)
        }

        /**
         * 查看动态
         */
        fun onDynamicClick(){
            if (StringHelper.isNotEmpty(friendUid)){
                val bundle = Bundle().apply {
                    // "0" is passed as anonymousType together with the target user id for the
                    // dynamics screen.
                    putString("anonymousType", "0")
                    putString("targetUserId", friendUid)
                }
                startContainerActivity(DynamicHomeFragment::class.java.canonicalName, bundle)
            }
        }

        /**
         * 添加好友备注
         */
        fun onAddFriendRemarkClick(){
            AddFriendRemarkDialog.newInstance().show(mActivity.supportFragmentManager, "AddFriendRemarkDialog")
        }

        fun onFollowClick(){
            // The outcome arrives on followDynamicLiveData, where a matching state "1" hides this
            // button.
            mViewModel.followDynamic(friendUid, "1")
        }

        fun onAddFriendClick(){
            //添加好友
            if (isFriends){
                showSuccessToast("已经是好友啦")
            }else {
                val bundle = Bundle().apply {
                    // An empty remark is passed, leaving the remark to be entered on the
                    // add-friend screen.
                    putString("remark", "")
                    putString("friendUid", friendUid)
                }

                startContainerActivity(AddFriendFragment::class.java.canonicalName, bundle)
            }
        }

        fun onFriendChatClick(){
            mViewModel.getConversation(friendUid, FriendDetailFragmentProxyClickOnFriendChatClickClosure(this@FriendDetailFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super releases the view hierarchy; any later mBinding access
        // throws, so delayed callbacks must check _binding.
        _binding = null
    }
}
