/*
 * Checks the home screen, the group list and push handling against the in-process IM server. Each
 * test seeds users, friendships, groups or messages directly in ImServer, then opens a screen. It
 * waits for the adapters or rendered lines to show that data, then checks which activity a tap or
 * push starts, read from Robolectric's activity shadow. peek is used inside waits so the intent
 * stays queued for the read that follows. The @After hook gives each later test a fresh event bus.
 */
package com.gartenor.febore.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.adapter.chat.ChannelAdapter
import com.gartenor.febore.TestSupport
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.home.GroupListFragment
import com.gartenor.febore.ui.view.home.FriendListFragment
import com.gartenor.febore.ui.view.home.HomeFragment
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.message.ChatActivity
import com.gartenor.febore.adapter.chat.FriendListAdapter
import com.gartenor.febore.ui.view.message.ConversationFragment
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIChatActivity
import imserver.ImServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The channel (group) list shows the groups the user created and joined, and a tap opens the group chat. */
@RunWith(RobolectricTestRunner::class)
class ChatHomeTest {

    /** The MainActivity this test starts is never destroyed: later tests start a bus of their own. */
    @After
    fun leaveMain() = TestSupport.freshEventBus()

    @Test
    fun groupListShowsOwnAndJoinedChannelsAndOpensTheChat() {
        val (me, other) = twoUsers("13120000011", "13120000012")
        val im = ImServer.get()
        // The user owns one group and is invited into another when it is created. The list should
        // show these in two sections.
        val mine = im.createGroup(me.userId, null, "Public", "跑步团", null)
        val theirs = im.createGroup(other.userId, null, "Public", "读书会", listOf(me.userId))

        val activity = open(GroupListFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as ChannelAdapter
        // The wait needs two sections and one group in each. The asserts below then fix their
        // order: own groups first, joined groups second.
        waitFor { adapter.data.size == 2 && adapter.data.sumOf { it.info.size } == 2 }
        assertEquals(listOf(mine.id), adapter.data[0].info.map { it.groupID })
        assertEquals(listOf(theirs.id), adapter.data[1].info.map { it.groupID })

        // A fixed measure and layout gives the outer list view holders to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each section row holds its own nested item_recyclerView; position 1 is the joined
        // section.
        val joined = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.item_recyclerView)
        joined.getChildAt(0).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = shadowOf(activity).nextStartedActivity
        // The group tap starts TUIChatActivity directly, not the app's ChatActivity.
        assertEquals(TUIChatActivity::class.java.name, chat.component!!.className)
    }

    /** Home shows the other user's message with its unread count (a tap opens the chat) and, on its friends tab, the friend. */
    @Test
    fun homeShowsUnreadConversationAndFriends() {
        val (me, other) = twoUsers("13120000021", "13120000022")
        val im = ImServer.get()
        im.addFriend(other.userId, me.userId, "", "", "", "")
        im.acceptFriend(me.userId, other.userId, true)
        // The friend is filed under the group name the app uses by default, so the friends tab
        // lists them.
        im.friendGroupMap(me.userId)["我的好友"] = linkedSetOf(other.userId) // the default group the app files friends in
        im.send(other.userId, ImServer.Msg().apply {
            receiver = me.userId
            elemType = 1
            text = "周末一起跑步吗"
        })

        val activity = open(HomeFragment::class.java)
        val fragments = activity.supportFragmentManager.fragments
        val conversations = fragments.filterIsInstance<ConversationFragment>().single()
        // The rendered lines are read instead of views; the line has to carry both the unread
        // count "(1)" and the message text.
        waitFor { conversations.shownLines.any { it.contains("(1)") && it.contains("周末一起跑步吗") } }
        // The conversation list is the first child of the fragment's root view, a ListView.
        val list = (conversations.view as android.view.ViewGroup).getChildAt(0) as android.widget.ListView
        list.performItemClick(null, 0, 0)
        // The chat's start is read without waiting, so the item click has to start it at once.
        val chat = shadowOf(activity).nextStartedActivity
        assertNotNull(chat)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat targets the sender: the id of the ChatInfo extra is the other user's id.
        assertEquals(other.userId, (chat.getSerializableExtra("chatInfo") as com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo).id)

        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() // 好友
        val friends = fragments.filterIsInstance<FriendListFragment>().single()
        val friendList = friends.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The friend has to appear in some section of the friends tab's adapter.
        waitFor { (friendList.adapter as FriendListAdapter).data.any { section -> section.info.any { it.userID == other.userId } } }

    }

    /** A user who has no friend groups yet: the friends tab leaves its loading page. */
    @Test
    fun friendsTabWithoutFriendGroupsFinishesLoading() {
        twoUsers("13120000131", "13120000132")
        val activity = open(FriendListFragment::class.java)
        val list = activity.findViewById<View>(R.id.smartRefreshLayout)
        // smartRefreshLayout becoming visible marks that the loading page was left, even with no
        // friend groups.
        waitFor("the friends loaded") { list.visibility == View.VISIBLE }
    }

    /** A tapped offline push starts MainActivity with the payload naming the sender; it opens the chat with the sender. */
    @Test
    fun tappedPushOpensTheSendersChat() {
        val other = twoUsers("13120000911", "13120000912").second
        // The "ext" extra carries the push payload as JSON; sender is the other user's id, and
        // chatType and action are passed as given.
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("ext", "{\"entity\":{\"sender\":\"${other.userId}\",\"chatType\":1,\"action\":1}}")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        var chat: Intent? = null
        // Started activities are read until one targets ChatActivity, since others may come first;
        // chat keeps the match once found.
        waitFor { chat = chat ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name }; chat != null }
        assertEquals(other.userId, (chat!!.getSerializableExtra("chatInfo") as ChatInfo).id)
    }
}
