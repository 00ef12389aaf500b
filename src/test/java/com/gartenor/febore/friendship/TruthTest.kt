/*
 * Tests the truth-or-dare question features under Robolectric against a single shared backend, in
 * three classes: the question editor, the question screens and the notices. TruthScreensTest sets
 * up data directly through RemoteRequest with ask, answer and askedAndAnswered. Each of these
 * signs in as the phone it is given, so tests sign in again, or rely on the last helper's sign-in,
 * before opening a screen. Screens are built either with Robolectric.buildActivity or through
 * TestSupport.open. Before any click that should start a screen, the queue of started activities
 * is emptied, so the intent read afterwards is the one that click started.
 */
package com.gartenor.febore.friendship

import android.widget.EditText
import android.widget.ImageView
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import com.gartenor.febore.adapter.friendship.QuestionAdapter
import com.gartenor.febore.adapter.friendship.TruthHomeAdapter
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailActivity
import com.gartenor.febore.ui.view.friendship.truth.TruthDetailAllFragment
import com.gartenor.febore.ui.view.friendship.truth.TruthHomeActivity
import com.gartenor.febore.ui.view.friendship.truth.TruthHomeFragment
import com.gartenor.febore.ui.view.friendship.truth.TruthListFragment
import com.gartenor.febore.ui.view.friendship.truth.TruthListItemFragment
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.friendship.truth.CreateTruthFragment
import com.gartenor.febore.ui.view.friendship.truth.TruthNoticeFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class TruthTest {

    /**
     * Reads the text of each question on page 1 of the user's questions; it does not sign in, so
     * the caller picks the user.
     */
    private fun myQuestions(uid: String) = runBlocking {
        RemoteRequest.getInstance().myQuestion(ModelParams.Question(uid, 1)).data.lists.map { it.dataContent }
    }

    /** A question typed into CreateTruthFragment is sent and the screen closes. */
    @Test
    fun createsAQuestion() {
        val me = TestSupport.signIn("13140000001")
        val activity = TestSupport.open(CreateTruthFragment::class.java)
        activity.findViewById<EditText>(R.id.editText).setText("你最怕什么？")
        activity.findViewById<android.view.View>(R.id.truthSendBtn).performClick()
        // The screen finishing is the sign that the send completed; the backend must then hold
        // exactly this one question.
        TestSupport.waitFor("the screen closes after the question is made") { activity.isFinishing }
        assertEquals(listOf("你最怕什么？"), myQuestions(me.userId))
    }

    /** Under a ban: prohibitTrueWords keeps the question from being made; the screen stays with the message. */
    @Test
    fun bannedUserCannotAsk() {
        val me = TestSupport.signIn("13140000002")
        // Here the flag is set without signing in again, and the editor still refuses; the home
        // test below signs in again after setting it.
        TestSupport.server.state.users[me.userId]!!.prohibitTrueWords = "1"
        val activity = TestSupport.open(CreateTruthFragment::class.java)
        activity.findViewById<EditText>(R.id.editText).setText("能问吗？")
        activity.findViewById<android.view.View>(R.id.truthSendBtn).performClick()
        TestSupport.waitFor("the refusal") { TestSupport.lastToast() == "你已被禁止使用该功能" }
        // A refused send leaves the editor open, and the backend holds no question for this user.
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), myQuestions(me.userId))
    }
}

@RunWith(RobolectricTestRunner::class)
class TruthScreensTest {

    private val request get() = RemoteRequest.getInstance()
    /**
     * Each access reads the application's shadow afresh; the queue of started activities belongs
     * to the application, so it is shared across calls.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Finds the new question by matching its text on page 1, so duplicate texts would give the
     * first match; every text asked in these tests is distinct.
     */
    private fun ask(phone: String, text: String): String = runBlocking {
        val uid = TestSupport.signIn(phone).userId
        request.stillProblem(ModelParams.StillProblem(uid, text))
        request.myQuestion(ModelParams.Question(uid, 1)).data.lists.first { it.dataContent == text }.id
    }

    /**
     * Signs in as the answerer and leaves that user signed in; a failed answer fails the test at
     * once.
     */
    private fun answer(phone: String, id: String, text: String) = runBlocking {
        val uid = TestSupport.signIn(phone).userId
        assertTrue(request.questionAnswering(ModelParams.QuestionAnswering(uid, id, "0", id, text, "上海")).isSuccess())
    }

    /** [asker]'s question [text] with [count] answers by [answerer]; [asker] is signed in again. */
    private fun askedAndAnswered(asker: String, answerer: String, text: String, count: Int): String {
        val id = ask(asker, text)
        val uid = TestSupport.signIn(answerer).userId
        // All the answers go in before the asker signs in again, so the details screen sees the
        // full count from its first load.
        runBlocking {
            for (n in 1..count) {
                assertTrue(request.questionAnswering(ModelParams.QuestionAnswering(uid, id, "0", id, "回答$n", "上海")).isSuccess())
            }
        }
        TestSupport.signIn(asker)
        return id
    }

    /**
     * Builds TruthDetailActivity directly with only the truthId extra and takes it through setup
     * to its visible state.
     */
    private fun details(id: String) = Robolectric.buildActivity(TruthDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TruthDetailActivity::class.java).putExtra("truthId", id)).setup().get()

    /** The truth home shows the newest questions; "answer" opens the shown question's details. */
    @Test
    fun truthHomeOpensTheShownQuestion() {
        val id = ask("13140000301", "你最喜欢的季节？")
        TestSupport.signIn("13140000302")
        val home = Robolectric.buildActivity(TruthHomeActivity::class.java).setup().get()
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        val adapter = pager.adapter as TruthHomeAdapter
        // Waits until the new question is among the loaded items, then moves the pager to it
        // without animation, so the click acts on that question.
        TestSupport.waitFor("the questions") { adapter.data.any { it.id == id } }
        pager.setCurrentItem(adapter.data.indexOfFirst { it.id == id }, false)
        while (app.nextStartedActivity != null) Unit
        TestSupport.pause()
        FriendshipSupport.boundView(pager, 4).performClick()
        // Read without waiting, so the click is expected to start the details screen
        // synchronously.
        val started = app.nextStartedActivity
        assertEquals(TruthDetailActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.extras!!.getString("truthId"))
    }

    /** An unread answer to my question puts the dot on the truth home's message icon, asked for once. */
    @Test
    fun truthHomeMarksAnUnreadAnswer() {
        val id = ask("13140000331", "有人回答吗？")
        answer("13140000332", id, "有")
        TestSupport.signIn("13140000331")
        val home = Robolectric.buildActivity(TruthHomeActivity::class.java).setup().get()
        var answers = 0
        // ViewModelProvider on the same activity and factory returns the activity's own
        // TruthViewModel, so this observer counts every emission the home's request produces.
        ViewModelProvider(home, InjectorProvider.getTruthFactory())[TruthViewModel::class.java].trueWordsInitLiveData.observeForever { answers++ }
        val icon = FriendshipSupport.boundView(home.findViewById(R.id.viewPager), "truthMessage") as ImageView
        TestSupport.waitFor("the dot") { shadowOf(icon.drawable).createdFromResId == R.mipmap.icon_msg_truth_point }
        // Ten rounds of a 100 ms looper advance plus a 50 ms real sleep give any repeated request
        // time to emit, so a count of 1 shows it ran once.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals(1, answers)
    }

    /** Back on the truth home after a second page loaded, its questions are not shown twice. */
    @Test
    fun truthHomeResumeKeepsEachQuestionOnce() {
        val uid = TestSupport.signIn("13140000341").userId
        // Twenty-one questions: the first page holds 20, as the wait below expects, so the 21st
        // arrives only with the second page.
        runBlocking { for (n in 1..21) request.stillProblem(ModelParams.StillProblem(uid, "问题$n")) }
        val screen = Robolectric.buildActivity(TruthHomeActivity::class.java).setup()
        val pager = screen.get().findViewById<ViewPager2>(R.id.viewPager)
        val adapter = pager.adapter as TruthHomeAdapter
        TestSupport.waitFor("the first page") { adapter.data.size == 20 }
        pager.setCurrentItem(17, false)
        // Moving to item 17 of 20 makes the home fetch the next page; the ids are captured only
        // after it has arrived.
        TestSupport.waitFor("the second page") { adapter.data.size > 20 }
        val shown = adapter.data.map { it.id }
        // Pausing and resuming the same activity must leave the id list exactly as it was, with no
        // question added a second time.
        screen.pause().resume()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals(shown, adapter.data.map { it.id })
    }

    /** Gate: with prohibitTrueWords the truth home refuses to open the question editor. */
    @Test
    fun bannedUserIsStoppedAtTheHome() {
        val me = TestSupport.signIn("13140000303")
        TestSupport.server.state.users[me.userId]!!.prohibitTrueWords = "1"
        // Signs in again after the flag is set, so the user the home loads already carries the
        // ban.
        TestSupport.signIn("13140000303")
        val home = TestSupport.open(TruthHomeFragment::class.java)
        while (app.nextStartedActivity != null) Unit
        TestSupport.pause()
        FriendshipSupport.boundView(home.supportFragmentManager.fragments.first { it is TruthHomeFragment }.requireView(), 3).performClick()
        // Checked without waiting, so the refusal is expected synchronously on the click, and
        // nothing may have started.
        assertEquals("真心话发布权限已被限制", TestSupport.lastToast())
        assertNull(app.nextStartedActivity)
    }

    /** An answer typed into the details' comment dialog shows among the question's answers. */
    @Test
    fun answersAQuestionFromItsDetails() {
        val id = ask("13140000311", "最想去哪里旅行？")
        TestSupport.signIn("13140000312")
        val screen = details(id)
        TestSupport.waitFor("the question") { screen.findViewById<TextView>(R.id.content)?.text?.toString() == "最想去哪里旅行？" }
        TestSupport.pause()
        // The comment dialog is opened from the details screen and looked up by its tag right
        // after the click.
        FriendshipSupport.boundView(screen.findViewById(R.id.content), 1).performClick()
        val dialog = screen.supportFragmentManager.findFragmentByTag("TruthCommentBottomDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.editText).setText("冰岛")
        dialog.findViewById<android.view.View>(R.id.comment_btn).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the answer shows") { FriendshipSupport.shows(list, "冰岛") }
    }

    /** With more than a page of answers, scrolling to the end adds the next page under the first. */
    @Test
    fun loadMoreKeepsTheFirstPageOfAnswers() {
        // The 21st answer is the one a first page of 20 cannot hold, so loading more must raise
        // the count by exactly one; if the second page replaced the first, the count would fall
        // instead of reaching 22.
        val id = askedAndAnswered("13140000315", "13140000316", "一页放不下的问题？", 21)
        val screen = details(id)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the first page") { list.adapter!!.itemCount == 21 }
        // Scrolling 100000 px goes far past the end of the list, which starts the load of the next
        // page.
        list.scrollBy(0, 100000)
        TestSupport.waitFor("both pages") { list.adapter!!.itemCount == 22 }
    }

    /** In "all answers" (pages of 50), scrolling to the end adds the next page under the first. */
    @Test
    fun allAnswersLoadMoreKeepsTheFirstPage() {
        // Fifty-one answers make the 50-per-page list need a second page; as above, the count must
        // rise by exactly one.
        val id = askedAndAnswered("13140000317", "13140000318", "两页才放得下的问题？", 51)
        val screen = TestSupport.open(TruthDetailAllFragment::class.java, android.os.Bundle().apply { putString("truthId", id) })
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the first page") { list.adapter!!.itemCount == 51 }
        list.scrollBy(0, 100000)
        TestSupport.waitFor("both pages") { list.adapter!!.itemCount == 52 }
    }

    /** "All answers" plays an ad first, then opens the list of every answer. */
    @Test
    fun allAnswersOpenAfterTheAd() {
        val id = ask("13140000313", "你害怕什么？")
        answer("13140000314", id, "打雷")
        FriendshipSupport.startAds()
        val screen = details(id)
        TestSupport.waitFor("the question") { screen.findViewById<TextView>(R.id.content)?.text?.toString() == "你害怕什么？" }
        while (app.nextStartedActivity != null) Unit
        TestSupport.pause()
        // The click plays an ad first; the answers screen is expected only after closeAd, so the
        // wait for the started screen comes after it.
        FriendshipSupport.boundView(screen.findViewById(R.id.content), "allCommentBtn").performClick()
        FriendshipSupport.closeAd(16)
        var started: Intent? = null
        TestSupport.waitFor("the answers screen opens") { started = app.nextStartedActivity; started != null }
        // The container intent names TruthDetailAllFragment in its "fragment" extra and is then
        // opened itself to check its contents.
        assertEquals(TruthDetailAllFragment::class.java.canonicalName, started!!.getStringExtra("fragment"))
        val all = TestSupport.open(started)
        TestSupport.waitFor("the answer") { FriendshipSupport.shows(all.findViewById(R.id.recyclerView), "打雷") }
    }

    /** My questions list mine; the asker deletes one through its "more" menu. */
    @Test
    fun listsAndDeletesMyQuestion() {
        ask("13140000321", "周末做什么？")
        val screen = TestSupport.open(TruthListFragment::class.java)
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<TruthListItemFragment>().first()
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("my question") { FriendshipSupport.shows(list, "周末做什么？") }
        // Adapter positions count the header views first, so the first question row sits at
        // headerLayoutCount.
        list.findViewHolderForAdapterPosition((list.adapter as QuestionAdapter).headerLayoutCount)!!
            .itemView.findViewById<android.view.View>(R.id.item_more).performClick()
        val menu = screen.supportFragmentManager.findFragmentByTag("BottomQuestionDialog")!!.requireView()
        // Advances the looper by 100 ms, so the menu dialog has run its pending work before its
        // delete control is clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        FriendshipSupport.boundView(menu, "deleteItemLayout").performClick()
        TestSupport.waitFor("the question is gone") { !FriendshipSupport.shows(list, "周末做什么？") }
        // Signing in again as the asker yields its user id; the backend must then hold no
        // questions for that user.
        assertEquals(emptyList<String>(), myQuestions(TestSupport.signIn("13140000321").userId))
    }

    /**
     * The same lookup as TruthTest.myQuestions, through this class's request getter.
     */
    private fun myQuestions(uid: String) = runBlocking {
        request.myQuestion(ModelParams.Question(uid, 1)).data.lists.map { it.dataContent }
    }
}

@RunWith(RobolectricTestRunner::class)
class TruthNoticeTest {

    /** An answer to my question shows in my truth notices. */
    @Test
    fun answerToMyQuestionShowsInNotices() {
        val asker = TestSupport.signIn("13140000011")
        val request = RemoteRequest.getInstance()
        runBlocking { request.stillProblem(ModelParams.StillProblem(asker.userId, "周末去哪儿？")) }
        val questionId = runBlocking { request.myQuestion(ModelParams.Question(asker.userId, 1)).data.lists.first().id }
        val answerer = TestSupport.signIn("13140000012")
        runBlocking {
            val r = request.questionAnswering(ModelParams.QuestionAnswering(answerer.userId, questionId, "0", questionId, "去爬山", "上海"))
            assertTrue(r.msg, r.isSuccess())
        }
        // The asker signs in again, because the notices belong to whoever is signed in.
        TestSupport.signIn("13140000011")

        val activity = TestSupport.open(TruthNoticeFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the notice arrives") { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView binds no view holders until it has been measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this step.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("去爬山", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_content).text.toString())
    }
}
