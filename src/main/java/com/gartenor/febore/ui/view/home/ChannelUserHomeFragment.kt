/*
 * Shows one member of an IM group channel and the actions the viewer may take on them. It loads
 * two things: the member's group record (role, mute end, avatar, names) and their IM profile
 * (signature, gender, age, address, uid). The first load, pull-to-refresh and retry each fetch
 * both, and a successful mute re-reads the group record. Roles arrive as bundle strings. The role
 * mapping in initGetUserInfo shows "1" is owner, "2" administrator and "3" member. initView
 * decides which actions are visible from the passed roles, while the click handlers check
 * currentUserRole as refreshed from the group record.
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
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.TUIChatUserInfo
import com.gartenor.febore.databinding.FragmentChannelUserHomeBinding
import com.gartenor.febore.helper.LoadServiceHelper
import com.gartenor.febore.helper.LoadServiceHelper.showLoading
import com.gartenor.febore.helper.TimeHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIInfoHelper
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friend.FriendHomeViewModel
import com.gartenor.febore.ui.view.message.SelectSilentTimeFragment
import com.gartenor.febore.ui.view.search.AddFriendFragment
import com.gartenor.febore.ui.view.search.FriendSettingFragment
import com.tencent.imsdk.group.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 *
 * 更多通道玩法个人信息
 */
class ChannelUserHomeFragment : BaseFragment() {
    private var _binding: FragmentChannelUserHomeBinding? = null
    /**
     * A missing argument becomes the text "null" through toString on a null String, not a Kotlin
     * null. channelId and friendUserId name the group and the member for every request here.
     */
    private val channelId: String by lazy { arguments?.getString("channel").toString() }
    private val mineRole: String by lazy { arguments?.getString("mineRole").toString() }
    private val userRole: String by lazy { arguments?.getString("userRole").toString() }
    private val friendUserId: String by lazy { arguments?.getString("friendUserId").toString() }
    /**
     * Built from the group record on success; until then the add-friend action does nothing.
     */
    private var currentUserInfo: ModelResponse.ChannelUserDetail? = null
    /**
     * Starts as the role passed in and is replaced by the role read from the IM group and by a
     * manager change made here, so the remove action and the manager switch check the latest role.
     */
    internal var currentUserRole = ""
    private var isFriend: Boolean = false
    /**
     * Latest group record; initSetting ignores switch clicks while it is null.
     */
    private var currentTUIUserInfo: V2TIMGroupMemberFullInfo? = null
    private val mViewModel: FriendHomeViewModel by lazy {
        ViewModelProvider(this, InjectorProvider.friendHomeFactory).get(FriendHomeViewModel::class.java)
    }
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window, which
     * is why every view-touching callback checks _binding first.
     */
    internal val mBinding: FragmentChannelUserHomeBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChannelUserHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Retry from the load-error page also runs this, so the loading page is shown again before
     * refetching.
     */
    override fun loadDataOnce() {
        loadService.showLoading()
        loadData()
    }

    /**
     * 获取腾讯云中用户信息
     */
    private fun loadData() {
        // The pull-to-refresh indicator only stops when this group-record call returns, on success
        // or error; the profile request below does not stop it.
        initGetUserInfo()
        TUIInfoHelper.getUserInfo(friendUserId, object : TUIInfoHelper.GetUserListener {
            override fun onSuccess(info: TUIChatUserInfo) {
                // The profile request can finish after the view is destroyed, so it returns
                // instead of touching a cleared binding.
                if (_binding == null) return
                initShow(info)
            }
        })
    }

    /**
     * 腾讯云中用户信息
     */
    private fun initShow(info: TUIChatUserInfo) {
        // 个人签名
        if (StringHelper.isEmpty(info.signature)) {
            mBinding.friendHomeSign.text = "TA很懒，还没写签名哦..."
        } else {
            mBinding.friendHomeSign.text = info.signature
        }

        // 性别、年龄、地址
        val sex = if (info.gender == 1) "男" else "女"
        // Gender 1 gives 男, and any other value gives 女.
        val age: String
        if (info.birthday <= 0) {
            age = "年龄：未知"
        } else {
            val time: Long
            // A value below 1000000 is read as six digits yyyyMM with day 01 appended; longer
            // values are read as yyyyMMdd. Either way it is parsed at midnight.
            if (info.birthday < 1000000) {
                time = TimeHelper.formatTimeToLong(info.birthday.toString() + "01 00:00:00", "yyyyMMdd HH:mm:ss")
            } else {
                time = TimeHelper.formatTimeToLong(info.birthday.toString() + " 00:00:00", "yyyyMMdd HH:mm:ss")
            }
            // Age is whole 365-day years elapsed, truncated: 31536000000 ms is 365 × 86400000, so
            // an elapsed 2.9 times that gives 2.
            val d = System.currentTimeMillis() - time
            // 按 365 天一年折算
            val ageTime = d / 31536000000L
            LoggerHelper.getLogger("TUIChat").d("birthday:" + info.birthday.toString() + " , time:" + time + " , ageTime:" + d)
            // The known-age text carries its own leading separator, so the line reads like "男 | 30
            // 岁| address", while an unknown age reads "女年龄：未知" with no separator.
            age = " | $ageTime 岁"
        }
        var address = ""
        if (StringHelper.isNotEmpty(info.address)) {
            address = info.address
        }
        // The bar is added only when there is an address, so an empty address leaves no trailing
        // separator.
        if (StringHelper.isNotEmpty(address)) {
            address = "| $address"
        }
        mBinding.friendHomeSexAgeAddress.text = "$sex$age$address"

        // 自己号
        if (StringHelper.isNotEmpty(info.uid)) {
            // The uid row is hidden entirely rather than shown empty when the profile has no uid.
            mBinding.friendHomeId.text = "ID:" + info.uid
            mBinding.friendHomeId.setVisible()
        } else {
            mBinding.friendHomeId.text = ""
            mBinding.friendHomeId.setGone()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Set before the group record arrives, so actions tapped earlier still have a role to
        // check.
        currentUserRole = userRole
        //腾讯云个人信息、角色信息
        initGetUserInfo()
        //踢出群
        if (mineRole == "1" && (userRole == "2" || userRole == "3")) {
            // An owner may remove administrators and members, and an administrator only members.
            // Visibility uses the passed userRole, while onRemoveClick re-checks against
            // currentUserRole at tap time.
            mBinding.itemLayoutRemove.setVisible()
        } else if (mineRole == "2" && userRole == "3") {
            mBinding.itemLayoutRemove.setVisible()
        } else {
            mBinding.itemLayoutRemove.setGone()
        }
        //设为管理员
        if (mineRole == "1" && userRole == "3") {
            // Only an owner viewing a plain member, as passed in, sees the admin switch. Its
            // checked state comes from the group record.
            mBinding.itemLayoutAddManager.setVisible()
        } else {
            mBinding.itemLayoutAddManager.setGone()
        }
        //设置用户禁言
        if (mineRole == "1" || mineRole == "2") {
            if (userRole == "3") {
                // Muting is offered only when an owner or administrator views a plain member.
                mBinding.itemLayoutSilent.setVisible()
            } else {
                mBinding.itemLayoutSilent.setGone()
            }
        } else {
            mBinding.itemLayoutSilent.setGone()
        }
        //添加好友
        mBinding.friendHomeAddFriend.setVisible()
        //点击更多，跳转修改
        mBinding.friendHomeTitleView.setOnMenuClickListener {
            // The menu does nothing on one's own profile.
            if (friendUserId != appViewModel.userId.value) {
                val bundle = Bundle()
                bundle.putString("friendUid", friendUserId)
                bundle.putString("blacklist", "")
                bundle.putString("shield", "")
                // The friend flag is passed inverted, "0" when isFriend is true and "1" otherwise;
                // blacklist and shield go as empty strings.
                bundle.putString("isFriend", if (isFriend) "0" else "1")
                startContainerActivity(FriendSettingFragment::class.java.canonicalName, bundle)
            }
        }
        //下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener { loadData() }
        //点击重新加载
        setLoadSir(mBinding.smartRefreshLayout) { loadDataOnce() }

        initSetting()
    }

    /**
     * 获取腾讯云IM平台个人信息
     */
    private fun initGetUserInfo() {
        // Also run after a successful mute in initMute, so the mute label shows the new end time.
        mViewModel.getGroupUserInfo(channelId, friendUserId, object : TUIGroupHelper.GetGroupUserInfoListener {
            override fun onSuccess(info: V2TIMGroupMemberFullInfo) {
                if (_binding == null) return
                LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(info))
                // Ends pull-to-refresh and replaces the loading page. onError does the same, so a
                // failed request still leaves the screen out of the loading state.
                mBinding.smartRefreshLayout.finishRefresh()
                loadService.showSuccess()

                currentTUIUserInfo = info
                // Only the group id and user id are filled; the other detail fields keep whatever
                // the constructor gives them.
                currentUserInfo = ModelResponse.ChannelUserDetail(groupId = channelId, userId = info.userID, groupByList = null, groupListList = arrayListOf())
                var faceUrl = info.faceUrl
                val friendRemark = info.nickName
                val nickname = info.nameCard
                val silent = info.muteUntil
                // A role matching none of the three branches leaves both the switch and
                // currentUserRole unchanged.
                when {
                    currentTUIUserInfo!!.role == GroupMemberInfo.MEMBER_ROLE_OWNER -> {
                        mBinding.itemLayoutAddManager.setSwitchChecked(true)
                        currentUserRole = "1"
                    }

                    currentTUIUserInfo!!.role == GroupMemberInfo.MEMBER_ROLE_ADMINISTRATOR -> {
                        mBinding.itemLayoutAddManager.setSwitchChecked(true)
                        currentUserRole = "2"
                    }

                    currentTUIUserInfo!!.role == GroupMemberInfo.MEMBER_ROLE_MEMBER -> {
                        mBinding.itemLayoutAddManager.setSwitchChecked(false)
                        currentUserRole = "3"
                    }
                }

                // muteUntil is in seconds and showMuteTime expects milliseconds, so 120 becomes
                // 120000.
                showMuteTime(silent * 1000)

                if (StringHelper.isNotEmpty(faceUrl)) {
                    // With no avatar URL, the image view keeps whatever it already shows.
                    GlideHelper.loadCircleAvatar(mBinding.friendHomeAvatar, AppConfig.getThumbnailAvatar(faceUrl))
                }
                mBinding.friendHomeNickname.text = "昵称:$friendRemark"
                // With a group name card, the card is the main name and the account nickname shows
                // below as 昵称:...; without one, the nickname is the main name and that row is
                // hidden.
                if (StringHelper.isNotEmpty(nickname)) {
                    mBinding.friendHomeNickname.setVisible()
                    mBinding.friendHomeRemarkNickname.text = nickname
                } else {
                    mBinding.friendHomeNickname.setGone()
                    mBinding.friendHomeRemarkNickname.text = friendRemark
                }
            }

            override fun onError(code: Int, desc: String) {
                if (_binding == null) return
                mBinding.smartRefreshLayout.finishRefresh()
                loadService.showSuccess()
            }
        })
    }

    private fun initSetting() {
        mBinding.itemLayoutAddManager.setOnSwitchClick {
            if (currentTUIUserInfo != null) {
                // Members are promoted and administrators demoted; the owner's role cannot change,
                // so the switch is forced back to checked. The role is the one last read or set here.
                if (currentUserRole == "3") {
                    mViewModel.addGroupManager(
                        channelId,
                        friendUserId,
                        ChannelUserHomeFragmentInitSettingClosure1x1(this)
                    )
                } else if (currentUserRole == "2") {
                    mViewModel.removeGroupManager(
                        channelId,
                        friendUserId,
                        ChannelUserHomeFragmentInitSettingClosure1x2(this)
                    )
                } else {
                    mBinding.itemLayoutAddManager.setSwitchChecked(true)
                }
            }
        }
    }

    /**
     * shutUpTime is an epoch time in milliseconds, and t is the whole seconds left until it.
     */
    private fun showMuteTime(shutUpTime: Long) {
        val day = 24 * 3600
        val hour = 3600
        val minute = 60

        val t = (shutUpTime - System.currentTimeMillis()) / 1000
        val mSimpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
        // Formatted with the device's default locale and time zone; the text is used only when
        // three days or more remain.
        val time = mSimpleDateFormat.format(shutUpTime)
        // Zero or an end time already passed means the user is not muted, so the label is cleared.
        if (shutUpTime == 0L || t <= 0) {
            mBinding.itemLayoutSilent.setItemRightText("")
        } else if (t < hour) {
            // Under an hour, minutes round up: t = 125 gives 125 / 60 = 2 with remainder 5, shown
            // as 3 minutes, while t = 120 shows 2.
            if (t % minute > 0) {
                mBinding.itemLayoutSilent.setItemRightText("${t / minute + 1}分钟后解除")
            } else {
                mBinding.itemLayoutSilent.setItemRightText("${t / minute}分钟后解除")
            }
        } else if (t < day * 3) {
            // From one hour up to three days (259200 s), hours are truncated: t / 60 / 60 with t =
            // 7300 gives 2.
            mBinding.itemLayoutSilent.setItemRightText("${t / minute / minute}小时后解除")
        } else {
            mBinding.itemLayoutSilent.setItemRightText("${time}解除禁言")
        }
    }

    /**
     * 踢出群
     */
    private fun initKick() {
        // On success the hosting activity is finished, leaving this screen; on failure only a
        // toast appears and the page stays.
        TUIGroupHelper.kickGroupMember(channelId,
            friendUserId,
            object : TUIGroupHelper.OnKickGroupListener {
                override fun onKickSuccess(list: ArrayList<V2TIMGroupMemberOperationResult>) {
                    showSuccessToast("踢出群聊成功")
                    mActivity.finish()
                }

                override fun onKickError(code: Int, msg: String) {
                    showWarnToast("踢出群聊失败")
                }
            })
    }

    /**
     * Click handlers given to the layout through mBinding.click in initView.
     */
    inner class ProxyClick {
        /**
         * 禁言
         */
        fun onAddSilentClick() {
            val bundle = Bundle()
            bundle.putString("userIds", friendUserId)
            val fragment = SelectSilentTimeFragment()
            fragment.arguments = bundle
            // showNow adds the dialog synchronously, and its item listener is attached right
            // after.
            fragment.showNow(mActivity.supportFragmentManager, "SelectSilentTimeFragment")
            fragment.setOnItemClickListener(ChannelUserHomeFragmentProxyClickOnAddSilentClickClosure(this@ChannelUserHomeFragment))
        }

        /**
         * 移除
         */
        fun onRemoveClick() {
            // Uses currentUserRole, so a member whose role changed since the page opened is judged
            // by the latest role; any other combination does nothing.
            if (mineRole == "1" && (currentUserRole == "2" || currentUserRole == "3")) {
                initKick()
            } else if (mineRole == "2" && currentUserRole == "3") {
                initKick()
            }
        }

        /**
         * 加好友
         */
        fun onAddFriendClick() {
            // Does nothing until the member's IM group info has arrived and filled currentUserInfo.
            if (currentUserInfo != null) {
                val bundle = Bundle()
                // friendUid comes from the group record's user id, not from the argument.
                bundle.putString("remark", currentUserInfo?.remarks ?: "")
                bundle.putString("friendUid", currentUserInfo?.userId.toString())
                bundle.putString("searchFriendType", "3")
                startContainerActivity(AddFriendFragment::class.java.canonicalName, bundle)
            }
        }
    }

    /**
     * time goes straight to setMuteGroupUser. On success the group record is re-read so the mute
     * label updates; an error gives no feedback.
     */
    internal fun initMute(time: Int) {
        TUIGroupHelper.setMuteGroupUser(channelId, friendUserId, time, object : V2TIMCallback {
            override fun onSuccess() {
                initGetUserInfo()
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that IM callbacks arriving later see null and return instead of updating a
        // destroyed view.
        _binding = null
    }

    override fun createObserver() {}

    override fun eventMessageOk(message: EventMessage) {}


}
