package com.gartenor.febore.friendship

import android.widget.EditText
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
import androidx.lifecycle.ViewModelProvider
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class TruthTest {

    private fun myQuestions(uid: String) = runBlocking {
        RemoteRequest.getInstance().myQuestion(ModelParams.Question(uid, 1)).data.lists.map { it.dataContent }
    }

    /** J2: a question typed into CreateTruthFragment is sent and the screen closes. */
    @Test
    fun createsAQuestion() {
        val me = TestSupport.signIn("13140000001")
        val activity = FriendshipSupport.openInContainer(CreateTruthFragment::class.java).get()
        activity.findViewById<EditText>(R.id.editText).setText("你最怕什么？")
        activity.findViewById<android.view.View>(R.id.truthSendBtn).performClick()
        FriendshipSupport.waitFor("the screen closes after the question is made") { activity.isFinishing }
        assertEquals(listOf("你最怕什么？"), myQuestions(me.userId))
    }

    /** J2 under a ban: prohibitTrueWords keeps the question from being made; the screen stays with the message. */
    @Test
    fun bannedUserCannotAsk() {
        val me = TestSupport.signIn("13140000002")
        TestSupport.server.state.users[me.userId]!!.prohibitTrueWords = "1"
        val activity = FriendshipSupport.openInContainer(CreateTruthFragment::class.java).get()
        activity.findViewById<EditText>(R.id.editText).setText("能问吗？")
        activity.findViewById<android.view.View>(R.id.truthSendBtn).performClick()
        val fragment = activity.supportFragmentManager.fragments.first { it is CreateTruthFragment }
        val model = ViewModelProvider(fragment, InjectorProvider.getTruthFactory())[TruthViewModel::class.java]
        FriendshipSupport.waitFor("the refusal arrives") { model.stillProblemLiveData.value != null }
        assertTrue(model.stillProblemLiveData.value!!.getOrThrow().isFailure())
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), myQuestions(me.userId))
    }
}

@RunWith(RobolectricTestRunner::class)
class TruthNoticeTest {

    /** J5: an answer to my question shows in my truth notices. */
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
        TestSupport.signIn("13140000011")

        val activity = FriendshipSupport.openInContainer(TruthNoticeFragment::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        FriendshipSupport.waitFor("the notice arrives") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("去爬山", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_content).text.toString())
    }
}
