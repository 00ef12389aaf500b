package com.gartenor.febore.friendship

import com.gartenor.febore.friendship.FriendshipSupport.next
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.blind.BlindBoxDetailViewModel
import com.gartenor.febore.ui.model.blind.BlindBoxViewModel
import com.gartenor.febore.ui.model.blind.BoxLeavingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Blind-box jobs through the ViewModels the blind-box screens drive (BlindBoxHome/OpenBox/CreateBlind/
 * BoxCommentBottomDialog call exactly these), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class BlindBoxTest {

    private fun boxModel() = ViewModelProvider(ViewModelStore(), InjectorProvider.blindBoxFactory)[BlindBoxViewModel::class.java]

    private fun makeBox(phone: String, text: String) {
        owners[TestSupport.signIn(phone).userId] = phone
        val vm = boxModel()
        val r = vm.makingBlindBoxLiveData.next { vm.makingBlindBox("", text) }
        assertTrue(r.msg, r.isSuccess())
    }

    /** I2: two draws a day; the third is refused until a watched ad grants one more. */
    @Test
    fun drawsUpToTheDailyCapThenOneMoreAfterAnAd() {
        makeBox("13140000021", "一起看海")
        makeBox("13140000022", "一起爬山")
        makeBox("13140000023", "一起打球")
        TestSupport.signIn("13140000024")
        val vm = boxModel()
        assertEquals("0", vm.blindBoxPumLiveData.next { vm.blindBoxPum() }.data.countBoxNums)
        repeat(2) { assertTrue(vm.blindBoxLiveData.next { vm.blindBox() }.isSuccess()) }
        val refused = vm.blindBoxLiveData.next { vm.blindBox() }
        assertEquals("今天的召唤次数已达上限，明天再试试吧", refused.msg)
        assertEquals("1", vm.blindBoxPumLiveData.next { vm.blindBoxPum() }.data.countBoxNums)
        assertTrue(vm.seesLookLiveData.next { vm.seesLook() }.isSuccess())
        assertTrue(vm.blindBoxLiveData.next { vm.blindBox() }.isSuccess())
    }

    /** I3 under a ban: prohibitBlindBox refuses a new box. */
    @Test
    fun bannedUserCannotMakeABox() {
        val me = TestSupport.signIn("13140000031")
        TestSupport.server.state.users[me.userId]!!.prohibitBlindBox = "1"
        val vm = boxModel()
        assertTrue(vm.makingBlindBoxLiveData.next { vm.makingBlindBox("", "不让发") }.isFailure())
    }

    /** I5: a message left on a drawn box (BoxCommentBottomDialog's call) shows in the box's messages. */
    @Test
    fun leavesAMessageOnADrawnBox() {
        makeBox("13140000041", "今晚一起吃饭")
        TestSupport.signIn("13140000042")
        val vm = boxModel()
        val box = vm.blindBoxLiveData.next { vm.blindBox() }.data
        val detail = ViewModelProvider(ViewModelStore(), InjectorProvider.blindBoxDetailFactory)[BlindBoxDetailViewModel::class.java]
        val sent = detail.blindBoxLeavingLiveData.next { detail.blindBoxLeaving(box.id, "我想去", "", "", "上海") }
        assertTrue(sent.msg, sent.isSuccess())
        val list = detail.blindBoxLeavingListLiveData.next { detail.blindBoxLeavingList(box.id) }
        assertEquals(listOf("我想去"), list.data.lists.map { it.content })
    }

    /** I1 and I6: the box's owner sees the red dot and reads the message among received ones. */
    @Test
    fun ownerReadsReceivedMessages() {
        makeBox("13140000043", "周末看电影")
        TestSupport.signIn("13140000044")
        val vm = boxModel()
        val box = vm.blindBoxLiveData.next { vm.blindBox() }.data
        val detail = ViewModelProvider(ViewModelStore(), InjectorProvider.blindBoxDetailFactory)[BlindBoxDetailViewModel::class.java]
        assertTrue(detail.blindBoxLeavingLiveData.next { detail.blindBoxLeaving(box.id, "我也想看", "", "", "北京") }.isSuccess())

        val owner = detail.blindBoxDetailsLiveData.next { detail.blindBoxDetails(box.id) }.data.userId
        TestSupport.signIn(owners.getValue(owner))
        val home = boxModel()
        assertNotEquals("0", home.blindBoxRedLiveData.next { home.blindBoxRed() }.data)
        val leaving = ViewModelProvider(ViewModelStore(), InjectorProvider.boxLeavingFactory)[BoxLeavingViewModel::class.java]
        val received = leaving.blindBoxLeavingListReceivedLiveData.next { leaving.blindBoxLeavingListReceived() }.data
        assertTrue(received.lists.any { it.content == "我也想看" })
        assertEquals("0", home.blindBoxRedLiveData.next { home.blindBoxRed() }.data)
    }

    /** I4: my boxes list my own box; deleting it empties the list. */
    @Test
    fun listsAndDeletesMyBoxes() {
        val me = TestSupport.signIn("13140000045")
        val vm = boxModel()
        assertTrue(vm.makingBlindBoxLiveData.next { vm.makingBlindBox("", "找饭搭子") }.isSuccess())
        val mine = vm.blindBoxListLiveData.next { vm.blindBoxList("1", me.userId) }.data.lists
        assertEquals(listOf("找饭搭子"), mine.map { it.content })
        assertTrue(vm.delBlindBoxListLiveData.next { vm.delBlindBoxList(mine.single().id) }.isSuccess())
        assertEquals(0, vm.blindBoxListLiveData.next { vm.blindBoxList("1", me.userId) }.data.lists.size)
    }

    companion object {
        /** Box owners by user id (one backend for the run), to sign in as the owner of whichever box a draw gives. */
        private val owners = HashMap<String, String>()
    }
}
