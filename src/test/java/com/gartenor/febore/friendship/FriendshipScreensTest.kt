/*
 * Runs the friendship tab, fate express greetings, today's greeting and the meet popup in
 * Robolectric against the shared test backend. Like the blind-box tests, each seeds users and
 * greetings through RemoteRequest, opens the real screen, taps bound views and polls with waitFor.
 * greetingsLeft reads the remaining greetings from the backend, so quota effects are checked as
 * before and after counts rather than by the UI. Tests that send over IM log the sender into the
 * IM server first.
 */
package com.gartenor.febore.friendship

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.MeetViewModel
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.adapter.friendship.FateExpressAdapter
import com.gartenor.febore.adapter.friendship.MarkingFriendAdapter
import com.gartenor.febore.adapter.friendship.TodayAccostAdapter
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.friendship.FriendshipSupport.boundView
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.friendship.FriendHomeFragment
import com.gartenor.febore.ui.view.friendship.fate.FateExpressActivity
import com.gartenor.febore.ui.view.friendship.meet.SayHelloFragment
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The friendship tab (recommendations), fate express greetings with their quota and ad gate, and today's greeting. */
@RunWith(RobolectricTestRunner::class)
class FriendshipScreensTest {

    private val request get() = RemoteRequest.getInstance()

    /**
     * Asks lookAt with "0" for me toward target and returns its nums field, which the tests treat
     * as the greetings left.
     */
    private fun greetingsLeft(me: ModelResponse.UserInfo, target: String) =
        runBlocking { request.lookAt(ModelParams.LookAt(me.userId, target, "0")).data.nums }

    /**
     * Signs in as phone first, so page 1 of target's greeting list is fetched as that user, who
     * stays signed in afterward.
     */
    private fun greetedBy(target: String, phone: String): List<String> {
        TestSupport.signIn(phone)
        return runBlocking { request.sayHelloList(ModelParams.SayHelloList(target, 1)).data.lists.map { it.targetUserId } }
    }

    /** Opens fate express and taps "chat" on [target]'s row. */
    private fun greetFromFateExpress(target: String): FateExpressActivity {
        val screen = Robolectric.buildActivity(FateExpressActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as FateExpressAdapter
        waitFor("the active users") { adapter.data.any { it.userId == target } }
        // Adds the header count to turn a data index into an adapter position. For example, data
        // index 2 with one header gives position 3.
        val row = adapter.data.indexOfFirst { it.userId == target } + adapter.headerLayoutCount
        // Lays the list out 5000 px tall so that the target's row has a view holder; without a
        // layout, findViewHolderForAdapterPosition finds nothing.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.item_chat).performClick()
        return screen
    }

    /** The friendship tab lists recommended users, the latest active first. */
    @Test
    fun friendHomeRecommendsUsers() {
        val other = TestSupport.signIn("13140000201")
        TestSupport.signIn("13140000202")
        val home = TestSupport.open(FriendHomeFragment::class.java)
        waitFor("the recommendations") {
            val list = home.findViewById<RecyclerView>(R.id.recyclerView)
            (list?.adapter as? MarkingFriendAdapter)?.data?.any { it.userId == other.userId } == true
        }
    }

    /** A greeting from fate express reaches the other user's greeting list and uses one of today's greetings. */
    @Test
    fun fateExpressGreetsAUser() {
        val target = TestSupport.signIn("13140000211")
        val me = TestSupport.signIn("13140000212")
        val before = greetingsLeft(me, target.userId)
        greetFromFateExpress(target.userId)
        // Expects exactly one greeting fewer, for example 5 before and 4 after.
        waitFor("the greeting is sent") { greetingsLeft(me, target.userId) == before - 1 }
        assertTrue(greetedBy(target.userId, "13140000211").contains(me.userId))
    }

    /** Quota: past the free greetings an ad comes first; an ad closed before its end sends nothing. */
    @Test
    fun pastTheFreeGreetingsAnUnfinishedAdSendsNothing() {
        val target = TestSupport.signIn("13140000221")
        val me = TestSupport.signIn("13140000222")
        // Three direct greetings use up the free ones before the screen opens, so the tap gets the
        // ad offer.
        runBlocking { repeat(3) { request.sayHello(ModelParams.SayHello(me.userId, target.userId, "0", "")) } }
        val left = greetingsLeft(me, target.userId)
        FriendshipSupport.startAds()
        val screen = greetFromFateExpress(target.userId)
        waitFor("the watch-ad offer") { screen.supportFragmentManager.findFragmentByTag("SayHelloWatchAdDialog") != null }
        val offer = screen.supportFragmentManager.findFragmentByTag("SayHelloWatchAdDialog")!!
        boundView(offer.requireView(), 3).performClick()
        FriendshipSupport.closeAd(2)
        waitFor("the refusal") { TestSupport.lastToast() == "广告未看完，奖励失败" }
        // An unfinished ad sends nothing, so the count is unchanged.
        assertEquals(left, greetingsLeft(me, target.userId))
    }

    /** Today's greeting sends the typed line to each new user over IM. */
    @Test
    fun todaysGreetingReachesNewUsers() {
        val target = TestSupport.signIn("13140000231")
        imserver.ImServer.get().user(target.userId) // the new user's IM account, as their own sign-in makes it
        // The sender logs into IM, because today's greeting travels over IM.
        val me = TestSupport.signIn("13140000232").also(TestSupport::loginIm)
        val host = TestSupport.open(BlindBoxHomeFragment::class.java)
        val dialog = SayHelloFragment.newInstance()
        dialog.showNow(host.supportFragmentManager, "SayHelloFragment")
        val view = dialog.requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.recyclerView).adapter as TodayAccostAdapter
        waitFor("today's new users") { adapter.data.any { it.userId == target.userId } }
        view.findViewById<EditText>(R.id.accost_today_edit).setText("周末一起玩")
        view.findViewById<android.view.View>(R.id.accost_today_btn).performClick()
        waitFor("the greeting is sent") { TestSupport.lastToast() == "发送成功" }
        // Reads up to 10 messages of the c2c conversation with me from the target's side. Only the
        // typed line is expected, and the dialog must be gone once it is sent.
        val texts = imserver.ImServer.get().history(target.userId, "c2c_" + me.userId, 10, 0).map { it.text }
        assertEquals(listOf("周末一起玩"), texts)
        assertFalse(dialog.isAdded)
    }

    /** The meet popup matches another user and opens a chat with them. */
    @Test
    fun meetOpensAChatWithTheMatch() {
        TestSupport.signIn("13140000241")
        TestSupport.signIn("13140000242").also(TestSupport::loginIm)
        val host = TestSupport.open(BlindBoxHomeFragment::class.java)
        val meet = com.gartenor.febore.ui.view.friendship.meet.MeetFragment.newInstance("")
        meet.showNow(host.supportFragmentManager, "MeetFragment")
        // With meet as owner, the provider returns the ViewModel already stored for that fragment,
        // if it made one, so the test watches the same matchingLiveData.
        val model = ViewModelProvider(meet, InjectorProvider.meetFactory)[MeetViewModel::class.java]
        waitFor("the match") { model.matchingLiveData.value != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains earlier intents so only the chat start is read.
        while (app.nextStartedActivity != null) Unit
        boundView(meet.requireView(), 2).performClick()
        var started: android.content.Intent? = null
        waitFor("the chat") { started = app.nextStartedActivity; started != null }
        assertEquals(com.gartenor.febore.ui.view.message.ChatActivity::class.java.name, started!!.component!!.className)
    }
}
