package com.gartenor.febore.friendship

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.gartenor.febore.TestSupport
import com.gartenor.febore.friendship.FriendshipSupport.next
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.MeetViewModel
import com.gartenor.febore.ui.model.friendship.TruthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Truth and meet jobs through the ViewModels their screens drive (TruthDetailActivity, TruthListItemFragment,
 * MeetFragment), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class FriendshipModelTest {

    private fun truthModel() = ViewModelProvider(ViewModelStore(), InjectorProvider.truthFactory)[TruthViewModel::class.java]

    /** J3 and J4: an answer shows in the question's details; the asker deletes the question. */
    @Test
    fun answersAQuestionThenTheAskerDeletesIt() {
        TestSupport.signIn("13140000051")
        val asker = truthModel()
        assertTrue(asker.stillProblemLiveData.next { asker.stillProblem("最想去哪里旅行？") }.isSuccess())
        val question = asker.myQuestionLiveData.next { asker.myQuestion() }.data.lists.single()

        TestSupport.signIn("13140000052")
        val answerer = truthModel()
        val sent = answerer.questionAnsweringLiveData.next { answerer.questionAnswering(question.id, "1", question.id, "冰岛", "上海") }
        assertTrue(sent.msg, sent.isSuccess())
        val details = answerer.trueWordsDetailsLiveData.next { answerer.trueWordsDetails(question.id) }.data
        assertEquals(listOf("冰岛"), details.list.map { it.dataContent })
        assertEquals(listOf("最想去哪里旅行？"), answerer.questionsMyAnsweredLiveData.next { answerer.questionsMyAnswered() }.data.lists.map { it.dataContent })

        TestSupport.signIn("13140000051")
        val owner = truthModel()
        assertTrue(owner.delProblemLiveData.next { owner.delProblem(question.id) }.isSuccess())
        assertEquals(0, owner.myQuestionLiveData.next { owner.myQuestion() }.data.lists.size)
    }

    /** K4: the meet popup's match names another user. */
    @Test
    fun meetMatchesAnotherUser() {
        TestSupport.signIn("13140000061")
        val me = TestSupport.signIn("13140000062")
        val vm = ViewModelProvider(ViewModelStore(), InjectorProvider.meetFactory)[MeetViewModel::class.java]
        val match = vm.matchingLiveData.next { vm.matching() }!!
        assertTrue(match.msg, match.isSuccess())
        assertNotEquals(me.userId, match.data.targetUserId)
    }
}
