/*
 * Drives the chat screen reached from a friend's page, then checks outcomes in the IM server's
 * message history and the backend's gold balance. chatFromFriendPage is the shared entry: it taps
 * the friend page's chat button, checks that ChatActivity was started and builds that activity
 * from the intent. Gift tests open the gift dialog by posting the event its button posts. They
 * pick from the first pager page after laying it out, then pay. goldNums in the backend state is
 * set between steps to switch between a short balance and a funded one.
 */
package com.gartenor.febore.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.gartenor.febore.ui.view.message.ChatActivity
import com.gartenor.febore.ui.view.message.GiftBottomFragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.ui.view.gold.MineGoldHomeFragment
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment
import com.selsavel.tools.utils.event.EventBusHelper
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment
import imserver.ImServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D2/E4: the chat screen, opened from a friend's page, sends and receives text; gifts in the chat keep the gold check. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /** Opens the chat with [friendUid] through the chat button of the friend's page. */
    private fun chatFromFriendPage(friendUid: String): ChatActivity {
        val detail = open(FriendDetailFragment::class.java, Bundle().apply { putString("friendUid", friendUid) })
        detail.findViewById<View>(R.id.friendHome_chat).performClick()
        // peek keeps the intent queued for the read below.
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // setup brings the built activity up so its chat fragment exists.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun textSentFromTheChatArrivesAndTheReplyShows() {
        val (me, other) = twoUsers("13120000061", "13120000062")
        val chat = chatFromFriendPage(other.userId)
        val screen = chat.supportFragmentManager.fragments.filterIsInstance<TUIC2CChatFragment>().single()
        // The input bar is the third child of the chat fragment's root; its first child is the
        // text field and its second the send button.
        val bar = (screen.view as ViewGroup).getChildAt(2) as ViewGroup
        (bar.getChildAt(0) as EditText).setText("今晚一起吃饭")
        bar.getChildAt(1).performClick()
        val im = ImServer.get()
        // The sent text is looked for in the receiver's history of the conversation "c2c_" plus
        // the sender's id.
        waitFor { im.history(other.userId, "c2c_" + me.userId, 10, 0).any { it.text == "今晚一起吃饭" } }

        im.send(other.userId, ImServer.Msg().apply { receiver = me.userId; elemType = 1; text = "好的" })
        // The reply shows as the last rendered line, ending in a colon and the text.
        waitFor { screen.shownLines.lastOrNull()?.endsWith(": 好的") == true }
    }

    /** Gift dialog of the chat: short of gold the server answers 301 and the gold prompt shows; with gold the gift goes out. */
    @Test
    fun giftNeedsGoldAndArrivesAsAChatMessage() {
        val (me, other) = twoUsers("13120000063", "13120000064")
        TestSupport.freshEventBus() // profile pages of earlier tests would refetch this user on the gift's REFRESH_PROFILE_GOLD, into the next test
        val chat = chatFromFriendPage(other.userId)
        EventBusHelper.postOk("SHOW_GIFT_DIALOG") // the chat input's gift button
        val gifts = chat.supportFragmentManager.findFragmentByTag("GiftBottomFragment") as GiftBottomFragment
        val root = gifts.requireView()
        // gift_num shows the balance; "0" means it has loaded for a user with no gold.
        waitFor { root.findViewById<TextView>(R.id.gift_num).text.toString() == "0" }
        // instantiateItem at 0 returns the gift grid of the first page as a RecyclerView.
        val page = root.findViewById<ViewPager>(R.id.viewPager1).adapter!!.instantiateItem(root.findViewById(R.id.viewPager1), 0) as RecyclerView
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 玫瑰, 10 gold
        root.findViewById<View>(R.id.giftPayBtn).performClick()
        // With too little gold, paying opens SayHelloHintFragment, whose second button opens the
        // gold page.
        waitFor { chat.supportFragmentManager.findFragmentByTag("SayHelloHintFragment")?.view != null }
        chat.supportFragmentManager.findFragmentByTag("SayHelloHintFragment")!!.requireView().findViewById<View>(R.id.stvBtn2).performClick()
        assertEquals(MineGoldHomeFragment::class.java.canonicalName, shadowOf(chat).nextStartedActivity.getStringExtra(AppConfig.CONTAINER_FRAGMENT))

        // 15 gold covers the 10-gold gift, so after the deduction 15 − 10 leaves "5".
        TestSupport.server.state.user(me.userId).goldNums = "15"
        root.findViewById<View>(R.id.giftPayBtn).performClick()
        val im = ImServer.get()
        // The gift shows up as a message with elemType 2 and the gift's name in desc.
        waitFor { im.history(other.userId, "c2c_" + me.userId, 10, 0).any { it.elemType == 2 && it.desc == "玫瑰" } }
        assertEquals("5", TestSupport.server.state.user(me.userId).goldNums)
    }

    /** A gift picked on one tab of the gift dialog is not sent from the other: switching tabs drops the pick. */
    @Test
    fun switchingGiftTabsDropsThePickedGift() {
        val (me, other) = twoUsers("13120000067", "13120000068")
        // With 30 gold the 20-gold gift leaves the asserted 10, while also sending the dropped
        // 10-gold pick would leave 0.
        TestSupport.server.state.user(me.userId).goldNums = "30"
        val chat = chatFromFriendPage(other.userId)
        EventBusHelper.postOk("SHOW_GIFT_DIALOG")
        val root = (chat.supportFragmentManager.findFragmentByTag("GiftBottomFragment") as GiftBottomFragment).requireView()
        val pager = root.findViewById<ViewPager>(R.id.viewPager1)
        // pick always takes page 0 of whichever adapter the pager holds at the time, so it picks
        // from the current tab.
        fun pick(position: Int) {
            val page = pager.adapter!!.instantiateItem(pager, 0) as RecyclerView
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            page.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // tab waits for the pager to get a new adapter, which marks the tab switch as done.
        fun tab(id: Int) {
            val shown = pager.adapter
            root.findViewById<View>(id).performClick()
            waitFor { pager.adapter !== shown }
        }
        // The pick waits until the balance of 30 is shown.
        waitFor { root.findViewById<TextView>(R.id.gift_num).text.toString() == "30" }
        pick(0) // 玫瑰, 10 gold
        tab(R.id.gift_tab2)
        // This pay comes right after the switch, before anything is picked on the new tab.
        root.findViewById<View>(R.id.giftPayBtn).performClick() // nothing picked on this tab
        tab(R.id.gift_tab1)
        pick(1) // 棒棒糖, 20 gold
        root.findViewById<View>(R.id.giftPayBtn).performClick()
        val im = ImServer.get()
        waitFor { im.history(other.userId, "c2c_" + me.userId, 10, 0).any { it.elemType == 2 && it.desc == "棒棒糖" } }
        // History holds exactly one gift message, 棒棒糖; the 玫瑰 picked before the switch was never
        // sent.
        assertEquals(listOf("棒棒糖"), im.history(other.userId, "c2c_" + me.userId, 10, 0).filter { it.elemType == 2 }.map { it.desc })
        assertEquals("10", TestSupport.server.state.user(me.userId).goldNums)
    }

    /** Calls need VIP: the chat shows the VIP prompt, whose button opens the VIP page. */
    @Test
    fun callAsksForVipAndOpensTheVipPage() {
        val (_, other) = twoUsers("13120000065", "13120000066")
        val chat = chatFromFriendPage(other.userId)
        EventBusHelper.postIntOk("PAY_VIP", 2) // the chat's video-call button, for a user without VIP
        // The prompt is looked up without waiting, so posting the event has to show it at once.
        val hint = chat.supportFragmentManager.findFragmentByTag("DefaultDialogHintFragment")!!.requireView()
        assertEquals("实时视频通话需要先开通超级会员才能使用，现在要去开通吗?", hint.findViewById<TextView>(R.id.dialog_content).text.toString())
        hint.findViewById<View>(R.id.btnSubmit).performClick()
        // The VIP page is started with VipHomeFragment's qualified name in the "fragment" extra.
        assertEquals(VipHomeFragment::class.qualifiedName, shadowOf(chat).nextStartedActivity.getStringExtra("fragment"))
    }
}
