/*
 * Robolectric tests that first put gold or gift records on the server through RemoteRequest calls
 * run inside runBlocking, then open a gold screen with TestSupport.openFragment. Each test then
 * polls with TestSupport.waitFor until GoldScreens.shows finds the expected text. Each test signs
 * in its own phone numbers, so one test's records never appear in another's screens. The server
 * calls are asserted before the screen opens, so a failing waitFor points at the screen and not at
 * the data.
 */
package com.gartenor.febore.gold

import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.gold.GoldBillFragment
import com.gartenor.febore.ui.view.gold.MineGiftFragment
import com.gartenor.febore.ui.view.gold.RankingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gold bill, my gifts and the gift ranking, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class GoldBillTest {

    @Test
    fun billListsTheSignInGold() {
        val me = TestSupport.signIn("13150000001")
        // The sign-in runs on the server before the bill screen opens, so the bill has a "签到"
        // entry to list.
        runBlocking { assertTrue(RemoteRequest.getInstance().signIn(ModelParams.SignIn(me.userId, "5")).isSuccess()) }

        val screen = TestSupport.openFragment(GoldBillFragment::class.java)
        TestSupport.waitFor("the bill row") { GoldScreens.shows(screen, "签到") }
    }

    @Test
    fun rankingShowsTheGiftReceiver() {
        val receiver = TestSupport.signIn("13150000002")
        val giver = TestSupport.signIn("13150000003")
        runBlocking {
            val request = RemoteRequest.getInstance()
            // Both calls run after both sign-ins. The gift's msg is the assertion message, so a
            // refused gift reports the server's reason.
            assertTrue(request.receive(ModelParams.ReceiveGold("scdl")).isSuccess())
            val gift = request.giveGifts(ModelParams.GiveGifts(giver.userId, "g1", receiver.userId, "1"))
            assertTrue(gift.msg, gift.isSuccess())
        }

        val screen = TestSupport.openFragment(RankingFragment::class.java)
        TestSupport.waitFor("the receiver in the ranking") { GoldScreens.shows(screen, receiver.userName) }
    }

    @Test
    fun myGiftsListTheGiverAndTheGift() {
        val receiver = TestSupport.signIn("13150000004")
        val giver = TestSupport.signIn("13150000005")
        runBlocking {
            val request = RemoteRequest.getInstance()
            assertTrue(request.receive(ModelParams.ReceiveGold("scdl")).isSuccess())
            assertTrue(request.giveGifts(ModelParams.GiveGifts(giver.userId, "g2", receiver.userId, "1")).isSuccess())
        }
        // Signs the receiver in again, because the giver signed in last and the gift list must
        // open as the receiver.
        TestSupport.signIn("13150000004")

        val screen = TestSupport.openFragment(MineGiftFragment::class.java)
        TestSupport.waitFor("the giver in the gift list") { GoldScreens.shows(screen, giver.userName) }
        // Selects the second tab. The first tab is checked for the giver's name, and the second
        // for the gift's name "棒棒糖".
        screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        TestSupport.waitFor("the received gift") { GoldScreens.shows(screen, "棒棒糖") }
    }
}
