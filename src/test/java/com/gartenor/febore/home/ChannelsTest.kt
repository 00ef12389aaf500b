package com.gartenor.febore.home

import android.os.Bundle
import backend.Channels
import com.gartenor.febore.TestSupport
import com.gartenor.febore.adapter.channel.SelectChannelUserAdapter
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.home.HomeTestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.home.HomeTestSupport.waitFor
import com.gartenor.febore.ui.view.home.ChannelNoticeDetailFragment
import com.gartenor.febore.ui.view.home.SilentFragment
import com.gartenor.febore.ui.view.message.ChannelManagerFragment
import com.google.gson.Gson
import com.selsavel.tools.utils.event.EventBusHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.channel.CreateChannelViewModel
import org.junit.runner.RunWith
import android.view.View
import com.gartenor.febore.adapter.channel.ChannelUserAdapter
import com.gartenor.febore.ui.view.home.ChannelUserFragment
import com.tencent.qcloud.tuikit.tuigroup.classicui.page.StartGroupMemberSelectActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** F10: the channel owner mutes a member from the silent screen; the member shows in its muted list. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    @Test
    fun ownerMutesAMemberFromTheSilentScreen() {
        val (me, other) = twoUsers("13120000031", "13120000032")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        val (groupId, detailJson) = runBlocking {
            val created = request.createSuperGroup(ModelParams.SuperGroup("晨跑频道", "每天六点", "http://127.0.0.1/a.png",
                "0", "1", "1", "0", "", "", "", ""))
            assertTrue(created.msg, created.isSuccess())
            val gid = created.data.groupId
            Channels.join(state, Channels.channel(state, gid), other.userId) // the member subscribes on their phone
            val detail = request.superGroupDetail(ModelParams.SuperGroupDetail(gid))
            assertTrue(detail.msg, detail.isSuccess())
            gid to Gson().toJson(detail.data)
        }

        val activity = open(SilentFragment::class.java, Bundle().apply { putString("channelInfo", detailJson) })
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.recyclerView)
        val adapter = list.adapter as SelectChannelUserAdapter
        // The member picker (SelectChannelUserFragment) and time picker hand the choice on as this event.
        EventBusHelper.postBundleOk("silent_add_user", Bundle().apply {
            putLong("time", 600)
            putString("userIds", other.userId)
        })
        waitFor { adapter.data.any { it.userId == other.userId } }
        assertEquals(me.userId, Channels.channel(state, groupId).ownerId)
    }

    /** F4/F5: a free tier is created at once; a paid tier stays uncreated without payment. */
    @Test
    fun freeTierIsCreatedAndPaidTierNeedsPayment() {
        val vmOwner = twoUsers("13120000041", "13120000042").first.userId
        val vm = InjectorProvider.createChannelFactory.create(CreateChannelViewModel::class.java)
        var result: Result<com.gartenor.febore.data.bean.ApiResponse<com.gartenor.febore.data.bean.ModelResponse.SuperGroupInfo>>? = null
        vm.addChannelLiveData.observeForever { result = it }
        vm.channelName.set("夜跑频道")
        vm.channelSign.set("每晚九点")
        vm.channelAvatar.set("http://127.0.0.1/b.png")

        vm.channelNumTypeId.set("2") // 10万人频道: a creation fee
        vm.createFreeChannel()
        waitFor { result != null }
        assertEquals("该频道类型需要先支付", result!!.getOrThrow().msg)

        result = null
        vm.channelNumTypeId.set("1") // 2000人频道: free
        vm.createFreeChannel()
        waitFor { result != null }
        val created = result!!.getOrThrow()
        assertTrue(created.msg, created.isSuccess())
        assertEquals("夜跑频道", Channels.channel(TestSupport.server.state, created.data.groupId).groupName)
        assertEquals(vmOwner, imserver.ImServer.get().group(created.data.groupId).owner) // its IM group, for the chat
    }

    /** F11: a member opens the owner's notice; the screen shows it and reports it read. */
    @Test
    fun memberReadsTheOwnersNotice() {
        val (owner, member) = twoUsers("13120000051", "13120000052")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        val groupId = runBlocking {
            val gid = request.createSuperGroup(ModelParams.SuperGroup("早读频道", "每天七点", "http://127.0.0.1/c.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
            Channels.join(state, Channels.channel(state, gid), member.userId)
            assertTrue(request.pushSuperGroupNotice(ModelParams.AddNoticeParams(gid, "周六停读一次", "", "0", "")).isSuccess())
            gid
        }
        TestSupport.signIn("13120000052") // the member is now the app's user
        val notice = runBlocking { request.superGroupNoticeList(ModelParams.NoticeList(groupId, "3", 1)).data.lists.single() }
        assertEquals(owner.userId, notice.userId)

        val activity = open(ChannelNoticeDetailFragment::class.java, Bundle().apply {
            putString("notice", Gson().toJson(notice))
        })
        assertEquals("周六停读一次", activity.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.noticeDetailContent).text.toString())
        waitFor { runBlocking { request.superGroupNoticeList(ModelParams.NoticeList(groupId, "3", 1)).data.lists.single().unRead == "1" } }
    }

    /** F8: the owner turns on the review of joins and dissolves the channel from the manager screen. */
    @Test
    fun ownerSetsJoinReviewAndDissolvesTheChannel() {
        twoUsers("13120000091", "13120000092")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        val (groupId, detailJson) = runBlocking {
            val gid = request.createSuperGroup(ModelParams.SuperGroup("游泳频道", "每周三", "http://127.0.0.1/d.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
            gid to Gson().toJson(request.superGroupDetail(ModelParams.SuperGroupDetail(gid)).data)
        }
        val activity = open(ChannelManagerFragment::class.java, Bundle().apply { putString("channelInfo", detailJson) })
        val switch = activity.findViewById<android.view.View>(com.gartenor.febore.R.id.channelManagerWay)
            .findViewById<android.widget.Switch>(com.selsavel.tools.R.id.itemLayout_switch)
        switch.performClick()
        waitFor { Channels.channel(state, groupId).groupSubscriptionMode == "2" }

        (switch.rootView.findViewById<android.view.View>(com.gartenor.febore.R.id.channelManagerWay).parent as android.view.ViewGroup)
            .getChildAt(2).performClick() // 解散频道
        val hint = activity.supportFragmentManager.findFragmentByTag("CommonHintDialogFragment")!!
        hint.requireView().findViewById<android.view.View>(com.gartenor.febore.R.id.hint_submit).performClick()
        waitFor { activity.isFinishing }
        assertEquals(null, Channels.channel(state, groupId))
    }

    /** F9: the channel's member screen lists owner and members; the owner invites a friend through the friend picker. */
    @Test
    fun memberScreenListsMembersAndInvitesAFriend() {
        val (me, friend) = twoUsers("13120000101", "13120000102")
        val im = imserver.ImServer.get()
        im.addFriend(friend.userId, me.userId, "", "", "", "")
        im.acceptFriend(me.userId, friend.userId, true)
        val groupId = runBlocking {
            RemoteRequest.getInstance().createSuperGroup(ModelParams.SuperGroup("骑行频道", "周末骑行", "http://127.0.0.1/e.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
        }
        val activity = open(ChannelUserFragment::class.java, Bundle().apply {
            putString("groupId", groupId)
            putString("userRole", "1")
        })
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.recyclerView)
        val adapter = list.adapter as ChannelUserAdapter
        waitFor { adapter.data.any { it.type == 1 && it.info?.userID == me.userId } && adapter.data.any { it.type == 9 } }

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.type == 9 })!!.itemView
            .findViewById<View>(com.gartenor.febore.R.id.channel_user_list_group).performClick() // 邀请
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val picker = Robolectric.buildActivity(StartGroupMemberSelectActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val friends = (picker.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
        val choices = friends.getChildAt(0) as android.widget.ListView
        waitFor { choices.adapter.count == 1 }
        choices.setItemChecked(0, true)
        friends.getChildAt(1).performClick() // 确定
        waitFor { adapter.data.any { it.info?.userID == friend.userId } }
        assertTrue(im.group(groupId).members.containsKey(friend.userId))
    }
}
