/*
 * Runs the channel screens under Robolectric against an in-process backend state and IM server.
 * Each test registers users, then creates a channel through RemoteRequest or changes membership
 * through the Channels helpers. It then opens one screen with open(), drives its views by id, text
 * or child position, and checks the result in the screen's adapters and in the stores behind it.
 * Most tests check both TestSupport.server.state and ImServer.get(), so a change has to land in
 * the backend and in IM, not only on screen. Network setup runs inside runBlocking before a screen
 * opens, so the screen's first load already sees the channel and its members.
 */
package com.gartenor.febore.home

import android.os.Bundle
import backend.Channels
import com.gartenor.febore.TestSupport
import com.gartenor.febore.adapter.channel.SelectChannelUserAdapter
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.home.ChannelNoticeDetailFragment
import com.gartenor.febore.ui.view.home.ChannelAddNoticeFragment
import com.gartenor.febore.ui.view.home.EditChannelInfoFragment
import com.gartenor.febore.ui.view.home.SilentFragment
import com.gartenor.febore.ui.view.message.ChannelManagerFragment
import com.google.gson.Gson
import com.selsavel.tools.utils.event.EventBusHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.gartenor.febore.ui.view.home.CreateChannelFragment
import com.gartenor.febore.ui.view.home.PayChannelFragment
import com.gartenor.febore.ui.view.search.TakeChannelFragment
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import android.view.View
import com.gartenor.febore.adapter.channel.ChannelUserAdapter
import com.gartenor.febore.ui.view.home.ChannelUserFragment
import com.gartenor.febore.ui.view.home.ChannelUserHomeFragment
import com.tencent.qcloud.tuikit.tuigroup.classicui.page.StartGroupMemberSelectActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** The channel owner mutes a member from the silent screen; the member shows in its muted list. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {

    @Test
    fun ownerMutesAMemberFromTheSilentScreen() {
        // twoUsers leaves the first account as the app's user, so the createSuperGroup below makes
        // it the owner; the last assertion checks that.
        val (me, other) = twoUsers("13120000031", "13120000032")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        // runBlocking returns two things: the channel id, used for the state lookups, and the
        // detail as JSON, which is the form the silent screen takes in its "channelInfo" argument.
        val (groupId, detailJson) = runBlocking {
            // The same trailing arguments are used for every channel in this file, so the tests
            // differ only in name, intro and avatar URL.
            val created = request.createSuperGroup(ModelParams.SuperGroup("晨跑频道", "每天六点", "http://127.0.0.1/a.png",
                "0", "1", "1", "0", "", "", "", ""))
            // Passing msg as the assertion message shows the server's own reason if creation
            // fails.
            assertTrue(created.msg, created.isSuccess())
            val gid = created.data.groupId
            // The member joins before the detail is fetched, so the screen opens on a channel that
            // already has the member.
            Channels.join(state, Channels.channel(state, gid), other.userId) // the member subscribes on their phone
            val detail = request.superGroupDetail(ModelParams.SuperGroupDetail(gid))
            assertTrue(detail.msg, detail.isSuccess())
            // Gson re-serialises the parsed detail so it can be passed as a Bundle string.
            gid to Gson().toJson(detail.data)
        }

        val activity = open(SilentFragment::class.java, Bundle().apply { putString("channelInfo", detailJson) })
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.recyclerView)
        // The cast fails the test at once if the silent screen's list uses a different adapter.
        val adapter = list.adapter as SelectChannelUserAdapter
        // The member picker (SelectChannelUserFragment) and time picker hand the choice on as this event.
        EventBusHelper.postBundleOk("silent_add_user", Bundle().apply {
            // The screen reads the Long "time" and the String "userIds" from the event; the member
            // id goes in as a single id.
            putLong("time", 600)
            putString("userIds", other.userId)
        })
        // Success means the member appears in the muted list's adapter data. A server-side change
        // alone would not meet this condition.
        waitFor { adapter.data.any { it.userId == other.userId } }
        // The channel still belongs to the signed-in user who performed the mute.
        assertEquals(me.userId, Channels.channel(state, groupId).ownerId)
    }

    /** Creating a channel: a paid tier goes to payment and creates nothing; the free tier creates it at once, its card showing intro and avatar. */
    @Test
    fun paidTierGoesToPaymentAndFreeTierIsCreated() {
        // Only the first account is used; it is the signed-in creator whose created channels are
        // counted below.
        val me = twoUsers("13120000041", "13120000042").first
        val state = TestSupport.server.state
        val activity = open(CreateChannelFragment::class.java)
        // single() fails if the activity hosts no CreateChannelFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CreateChannelFragment>().single()
        // The name field is found as the third child of the container that holds
        // createChannel_input. Reordering that container's children breaks this lookup.
        val name = activity.findViewById<View>(com.gartenor.febore.R.id.createChannelGroup_submit).rootView
            .findViewById<View>(com.gartenor.febore.R.id.createChannel_input).parent as android.view.ViewGroup
        (name.getChildAt(2) as android.widget.EditText).setText("夜跑频道")
        activity.findViewById<android.widget.EditText>(com.gartenor.febore.R.id.createChannel_input).setText("每晚九点")
        // A three-byte temp file is enough, because only the upload path matters here; the image
        // content is never checked.
        val avatar = java.io.File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // initUpload is called directly with the file's path, which skips the image picker.
        fragment.initUpload(avatar.path) // the picture picker hands the chosen image's path
        // The agreement is ticked before any submit.
        activity.findViewById<View>(com.gartenor.febore.R.id.createChannel_agreement).performClick()

        // pickTier opens the tier sheet and waits for its five tiers. It lays the list out, taps
        // the tier at position and taps the sheet's confirm button.
        fun pickTier(position: Int) {
            activity.findViewById<View>(com.gartenor.febore.R.id.createChannel_person_itemLayout).performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("ChannelNumTypeFragment")?.view != null }
            val tiers = activity.supportFragmentManager.findFragmentByTag("ChannelNumTypeFragment")!!.requireView()
            val rv = tiers.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.channelNumTypeRv)
            waitFor { (rv.adapter?.itemCount ?: 0) == 5 }
            // Measuring and laying out at a fixed size gives the list view holders for
            // findViewHolderForAdapterPosition. The !! fails if the row at position has none.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            (rv.parent as android.view.ViewGroup).getChildAt(2).performClick() // 确定
            // Idling the main looper lets the sheet's dismissal and the chosen tier reach the
            // create screen before the next step.
            ShadowLooper.idleMainLooper()
        }
        pickTier(1) // 10万人频道: a creation fee
        val submit = activity.findViewById<View>(com.gartenor.febore.R.id.createChannelGroup_submit)
        // Submit is clicked again on every pass until some activity start is recorded, since a
        // submit before the avatar upload ends is not taken. peek leaves the intent queued so the
        // next line can read it.
        waitFor { submit.performClick(); shadowOf(activity).peekNextStartedActivity() != null } // again until the avatar is up
        val pay = shadowOf(activity).nextStartedActivity
        // The payment screen runs in a container activity, which names the fragment in the
        // CONTAINER_FRAGMENT extra.
        assertEquals(PayChannelFragment::class.java.canonicalName, pay.getStringExtra(com.gartenor.febore.common.AppConfig.CONTAINER_FRAGMENT))
        // A count of zero shows that the paid tier led to payment without creating a channel.
        assertEquals(0, Channels.createdBy(state, me.userId).size())

        pickTier(0) // 2000人频道: free
        submit.performClick()
        // The create screen finishing marks the free create as done.
        waitFor { activity.isFinishing }
        val created = Channels.createdBy(state, me.userId)
        // Exactly one channel exists: the earlier paid attempt left nothing behind.
        assertEquals(1, created.size())
        assertTrue(created.toString().contains("夜跑频道"))
        // createdBy gives a JSON array; the groupId of its first element opens that channel's
        // card.
        val card = open(TakeChannelFragment::class.java, Bundle().apply { putString("channelId", created[0].asJsonObject["groupId"].asString) })
        val sign = card.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.takeChannelSign)
        // The intro must show and the avatar text view must be INVISIBLE, which this test takes as
        // the uploaded avatar reaching the card.
        waitFor { sign.text.toString() == "每晚九点" && card.findViewById<View>(com.gartenor.febore.R.id.takeChannelAvatarText).visibility == View.INVISIBLE }
    }

    /** The owner publishes a notice on the add-notice screen; a member opens it, the screen shows it and reports it read. */
    @Test
    fun ownerPublishesANoticeAndAMemberReadsIt() {
        val (owner, member) = twoUsers("13120000051", "13120000052")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        // The channel is created as the first account, so the owner is the one who publishes the
        // notice below.
        val groupId = runBlocking {
            request.createSuperGroup(ModelParams.SuperGroup("早读频道", "每天七点", "http://127.0.0.1/c.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
        }
        // The member joins through the backend state directly, as if they had subscribed on their
        // own phone.
        Channels.join(state, Channels.channel(state, groupId), member.userId)
        val add = open(ChannelAddNoticeFragment::class.java, Bundle().apply { putString("channelId", groupId) })
        val text = add.findViewById<android.widget.EditText>(com.gartenor.febore.R.id.addNotice_et)
        text.setText("周六停读一次")
        // The publish button is found by its text "发布" among all views of the screen.
        TestSupport.views(text.rootView).first { it is android.widget.TextView && it.text.toString() == "发布" }.performClick()
        // The add screen finishing marks the notice as published.
        waitFor { add.isFinishing }

        // From here the notice list request and the detail screen act as the member.
        TestSupport.signIn("13120000052") // the member is now the app's user
        // single() also asserts that exactly one notice exists.
        val notice = runBlocking { request.superGroupNoticeList(ModelParams.NoticeList(groupId, "3", 1)).data.lists.single() }
        // The notice's author is the owner, even though the member fetched it.
        assertEquals(owner.userId, notice.userId)

        val activity = open(ChannelNoticeDetailFragment::class.java, Bundle().apply {
            putString("notice", Gson().toJson(notice))
        })
        // The content is asserted without waiting, so the detail screen has to fill it in from its
        // argument during setup.
        assertEquals("周六停读一次", activity.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.noticeDetailContent).text.toString())
        // The list is fetched again on each check until the member's copy of the notice has unRead
        // equal to "1".
        waitFor { runBlocking { request.superGroupNoticeList(ModelParams.NoticeList(groupId, "3", 1)).data.lists.single().unRead == "1" } }
    }

    /** The owner turns on the review of joins and dissolves the channel from the manager screen; its card's subscribe finds it gone. */
    @Test
    fun ownerSetsJoinReviewAndDissolvesTheChannel() {
        // Only the sign-in of the first account matters here; that account creates the channel and
        // owns it.
        twoUsers("13120000091", "13120000092")
        val request = RemoteRequest.getInstance()
        val state = TestSupport.server.state
        val (groupId, detailJson) = runBlocking {
            val gid = request.createSuperGroup(ModelParams.SuperGroup("游泳频道", "每周三", "http://127.0.0.1/d.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
            gid to Gson().toJson(request.superGroupDetail(ModelParams.SuperGroupDetail(gid)).data)
        }
        val activity = open(ChannelManagerFragment::class.java, Bundle().apply { putString("channelInfo", detailJson) })
        // The switch sits inside the channelManagerWay item and is reached through the item
        // library's own itemLayout_switch id.
        val switch = activity.findViewById<android.view.View>(com.gartenor.febore.R.id.channelManagerWay)
            .findViewById<android.widget.Switch>(com.selsavel.tools.R.id.itemLayout_switch)
        switch.performClick()
        // The switch is checked on the backend: the channel's groupSubscriptionMode becomes "2".
        waitFor { Channels.channel(state, groupId).groupSubscriptionMode == "2" }

        (switch.rootView.findViewById<android.view.View>(com.gartenor.febore.R.id.channelManagerWay).parent as android.view.ViewGroup)
            .getChildAt(2).performClick() // 解散频道
        // The dissolve button above is the third child of channelManagerWay's parent. Its tap
        // opens a confirmation dialog under this tag, and hint_submit confirms it.
        val hint = activity.supportFragmentManager.findFragmentByTag("CommonHintDialogFragment")!!
        hint.requireView().findViewById<android.view.View>(com.gartenor.febore.R.id.hint_submit).performClick()
        waitFor { activity.isFinishing }
        // Once dissolved, the channel is gone from the backend state, so channel() returns null.
        assertEquals(null, Channels.channel(state, groupId))
        val subscribe = open(TakeChannelFragment::class.java, Bundle().apply { putString("channelId", groupId) })
            .findViewById<android.widget.TextView>(com.gartenor.febore.R.id.channelFreeBtn)
        waitFor { subscribe.text.toString() == "立即订阅" } // the owner is no member of an IM group any more
        subscribe.performClick()
        // The subscribe tap then fails, and the screen shows the backend's "not found or
        // dissolved" message as a toast.
        waitFor { TestSupport.lastToast() == "该频道不存在或已解散" }
    }

    /** The channel's member screen lists owner and members; the owner invites a friend through the friend picker and removes them through the member picker. */
    @Test
    fun memberScreenListsMembersAndInvitesAFriend() {
        val (me, friend) = twoUsers("13120000101", "13120000102")
        val im = imserver.ImServer.get()
        // Friendship is set up on the IM server in two steps, request then accept, so the friend
        // is offered in the invite picker.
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
        // The wait covers two rows: the owner's row (type 1 with the owner's userID) and the
        // invite row (type 9).
        waitFor { adapter.data.any { it.type == 1 && it.info?.userID == me.userId } && adapter.data.any { it.type == 9 } }

        // A height of 8000 lays out all rows of this short list, so both the invite row and the
        // remove row get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The invite action is the channel_user_list_group view inside the type 9 row.
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.type == 9 })!!.itemView
            .findViewById<View>(com.gartenor.febore.R.id.channel_user_list_group).performClick() // 邀请
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is built into a real picker activity so its list and button can be
        // driven.
        val picker = Robolectric.buildActivity(StartGroupMemberSelectActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The picker's content root holds the friend ListView as its first child and the confirm
        // button as its second.
        val friends = (picker.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
        val choices = friends.getChildAt(0) as android.widget.ListView
        // Exactly one candidate is offered: the only friend.
        waitFor { choices.adapter.count == 1 }
        choices.setItemChecked(0, true)
        friends.getChildAt(1).performClick() // 确定
        // The friend has to appear both in the member screen's list and among the IM group's
        // members.
        waitFor { adapter.data.any { it.info?.userID == friend.userId } }
        assertTrue(im.group(groupId).members.containsKey(friend.userId))

        // Laying out again gives view holders to the rows that changed after the invite.
        list.layout(0, 0, 1080, 8000)
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.type == 10 })!!.itemView
            .findViewById<View>(com.gartenor.febore.R.id.channel_user_list_group).performClick() // 移除成员
        // The remove picker opens as a fragment in the same activity, under this tag.
        val picker2 = activity.supportFragmentManager.findFragmentByTag("SelectChannelUserFragment")!!.requireView()
        val members = picker2.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.recyclerView)
        // The picker offers one entry, although the group holds both owner and friend.
        waitFor { members.adapter!!.itemCount == 1 }
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        members.layout(0, 0, 1080, 1920)
        // The item_btn of the first row removes that member.
        members.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.gartenor.febore.R.id.item_btn).performClick()
        // The friend has to leave both the screen's list and the IM group.
        waitFor { adapter.data.none { it.info?.userID == friend.userId } }
        assertTrue(!im.group(groupId).members.containsKey(friend.userId))
    }

    /** The member screen of a channel that IM has no group for says that its members could not be loaded. */
    @Test
    fun memberScreenSaysSoWhenTheMembersCannotBeLoaded() {
        // The user is signed in to IM as well, so the error comes from the missing group and not
        // from a missing login.
        TestSupport.loginIm(TestSupport.signIn("13120003131"))
        open(ChannelUserFragment::class.java, Bundle().apply {
            putString("groupId", "no-such-channel")
            putString("userRole", "1")
        })
        // The labelled wait names what was awaited if it times out; the screen reports the failed
        // load as a toast.
        waitFor("the load error") { TestSupport.lastToast() == "网络异常，请稍后重试" }
    }

    /** On a member's channel page the owner mutes them for an hour, makes them a manager and takes it back, then removes them (from IM and the backend). */
    @Test
    fun ownerMakesAMemberManagerThenRemovesThem() {
        val (_, member) = twoUsers("13120000111", "13120000112")
        val state = TestSupport.server.state
        // memberPage returns the channel id and the owner's open view of the member's page.
        val (groupId, activity) = memberPage(member, "登山频道", "每月一次", "http://127.0.0.1/f.png")
        val name = activity.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.friendHome_nickname)
        val im = imserver.ImServer.get()
        // row finds an ItemLayout by the label it shows, so rows are reached by their words.
        fun row(word: String) = TestSupport.views(name.rootView).filterIsInstance<com.selsavel.tools.weight.itemview.ItemLayout>()
            .first { it.findViewById<android.widget.TextView>(com.selsavel.tools.R.id.itemLayout_text).text.toString() == word }
        // Tapping 禁言 opens the mute-time picker.
        row("禁言").performClick()
        val times = activity.supportFragmentManager.findFragmentByTag("SelectSilentTimeFragment")!!.requireView() as android.view.ViewGroup
        val rv = times.findViewById<androidx.recyclerview.widget.RecyclerView>(com.gartenor.febore.R.id.recyclerView)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 1小时
        val submit = TestSupport.views(times).filterIsInstance<android.widget.TextView>().first { it.text.toString() == "确定" }
        // Clicking before a listener is bound would do nothing, so the test waits for one first.
        waitFor { submit.hasOnClickListeners() } // the dialog's bindings run on the next frame
        submit.performClick()
        // A muteUntil above zero on the IM member shows that the mute reached IM.
        waitFor { im.group(groupId).members[member.userId]!!.muteUntil > 0 }
        val silent = row("禁言")
        // The rows are searched again, and the right-hand text has to end with 后解除.
        waitFor { silent.findViewById<android.widget.TextView>(com.selsavel.tools.R.id.itemLayout_rightText).text.endsWith("后解除") } // read again
        val switch = activity.findViewById<View>(com.gartenor.febore.R.id.itemLayout_add_manager)
            .findViewById<View>(com.selsavel.tools.R.id.itemLayout_switch)
        // Counting shown toasts lets each toggle wait for its own new toast, not one left from
        // before.
        val toasts = { shadowOf(activity.application).shownToasts.size }
        var shown = toasts()
        switch.performClick() // 设为管理员
        // Turning the switch on has to give the member ROLE_ADMIN in IM and show one more toast.
        waitFor { im.group(groupId).members[member.userId]?.role == imserver.ImServer.ROLE_ADMIN && toasts() > shown }
        shown = toasts()
        switch.performClick() // and off again
        // Turning the switch off has to bring the role back to ROLE_MEMBER, with another new
        // toast.
        waitFor { im.group(groupId).members[member.userId]?.role == imserver.ImServer.ROLE_MEMBER && toasts() > shown }

        row("移出频道").performClick()
        // Removing the member closes their page.
        waitFor { activity.isFinishing }
        assertTrue(!im.group(groupId).members.containsKey(member.userId))
        // The member is gone from IM and from the backend's channel membership.
        assertTrue(!Channels.channel(state, groupId).isMember(member.userId))
    }

    /** On a member's channel page, 添加好友 opens the add-friend screen for that member. */
    @Test
    fun addFriendOnAMembersPageOpensTheAddFriendScreen() {
        val (_, member) = twoUsers("13120000151", "13120000152")
        val activity = memberPage(member, "骑行频道", "每周六", "http://127.0.0.1/h.png").second
        val name = activity.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.friendHome_nickname)
        val app = shadowOf(activity.application)
        // Earlier started activities are drained, so the next read returns the one from this tap.
        while (app.nextStartedActivity != null) Unit
        (TestSupport.views(name.rootView).filterIsInstance<android.widget.TextView>()
            .first { it.text.toString() == "添加好友" }.parent as View).performClick()
        // The tap starts the add-friend screen, named in the "fragment" extra, with the member id
        // as friendUid inside the "bundle" extra.
        val started = app.nextStartedActivity!!
        assertEquals(com.gartenor.febore.ui.view.search.AddFriendFragment::class.java.canonicalName, started.getStringExtra("fragment"))
        assertEquals(member.userId, started.getBundleExtra("bundle")!!.getString("friendUid"))
    }

    /** A member may not edit the channel's info; the owner renames it and edits its intro, on the server and in IM. */
    @Test
    fun onlyTheOwnerEditsTheChannelInfo() {
        val (_, member) = twoUsers("13120000121", "13120000122")
        val state = TestSupport.server.state
        val groupId = runBlocking {
            RemoteRequest.getInstance().createSuperGroup(ModelParams.SuperGroup("书法频道", "每周日", "http://127.0.0.1/g.png",
                "0", "1", "1", "0", "", "", "", "")).data.groupId
        }
        Channels.join(state, Channels.channel(state, groupId), member.userId)
        // info holds what the edit screen reads: the channel's id, name, avatar URL and intro.
        val info = Bundle().apply {
            putString("groupId", groupId)
            putString("groupName", "书法频道")
            putString("groupHead", "http://127.0.0.1/g.png")
            putString("groupSign", "每周日")
        }
        // edit opens a new edit screen and waits for the name to be bound. It replaces name and
        // intro, taps 保存 and returns the activity so the caller can wait on it.
        fun edit(): android.app.Activity {
            val activity = open(EditChannelInfoFragment::class.java, info)
            val sign = activity.findViewById<android.widget.EditText>(com.gartenor.febore.R.id.createChannel_input)
            val form = sign.parent as android.view.ViewGroup
            // The name field is found by its text, so this lookup works only while the name is
            // still the original "书法频道".
            val name = { TestSupport.views(form).filterIsInstance<android.widget.EditText>().firstOrNull { it.text.toString() == "书法频道" } }
            waitFor { name() != null } // the channel's name, as the binding fills it
            name()!!.setText("硬笔书法频道")
            sign.setText("每周六日")
            TestSupport.views(form).first { it is android.widget.TextView && it.text.toString() == "保存" }.performClick()
            return activity
        }

        // Signing in to both the app and IM as the member makes the save run with the member's
        // rights.
        TestSupport.loginIm(TestSupport.signIn("13120000122")) // the member, in IM too, as the app's sign-in does
        edit()
        // The refusal shows as the 没有权限 toast.
        waitFor { TestSupport.lastToast() == "没有权限" }
        // The backend keeps the old name.
        assertEquals("书法频道", Channels.channel(state, groupId).groupName)
        assertEquals("书法频道", imserver.ImServer.get().group(groupId).name) // its IM rename was refused at the tap

        // Signing in to both again as the owner lets the same edit go through.
        TestSupport.loginIm(TestSupport.signIn("13120000121")) // the owner
        val owner = edit()
        // The save closing the screen marks success on the owner's side.
        waitFor { owner.isFinishing }
        assertEquals("硬笔书法频道", Channels.channel(state, groupId).groupName)
        assertEquals("每周六日", Channels.channel(state, groupId).groupIntroduce)
        // The IM rename may complete after the screen closes, so it is waited on rather than
        // asserted.
        waitFor { imserver.ImServer.get().group(groupId).name == "硬笔书法频道" }
    }

    /** The signed-in owner's new channel with [member] in it, and the owner's view of [member]'s page once their IM group card has arrived. */
    private fun memberPage(member: ModelResponse.UserInfo, channel: String, intro: String, head: String): Pair<String, ContainerActivity> {
        val state = TestSupport.server.state
        // The channel is created as whoever is signed in, so the signed-in user becomes its owner.
        val groupId = runBlocking {
            RemoteRequest.getInstance().createSuperGroup(ModelParams.SuperGroup(channel, intro, head,
                "0", "1", "1", "0", "", "", "", "")).data.groupId
        }
        // The member joins through the backend state, not through IM.
        Channels.join(state, Channels.channel(state, groupId), member.userId) // the member subscribes on their phone
        // friendUserId names whose page opens; the two role strings are passed as given.
        val activity = open(ChannelUserHomeFragment::class.java, Bundle().apply {
            putString("channel", groupId)
            putString("mineRole", "1")
            putString("userRole", "3")
            putString("friendUserId", member.userId)
        })
        val name = activity.findViewById<android.widget.TextView>(com.gartenor.febore.R.id.friendHome_nickname)
        waitFor { name.text.startsWith("昵称:") } // the member's IM group card has arrived
        return groupId to activity
    }
}
