/*
 * Robolectric tests of the gold centre: each signs a fresh phone in, opens MineGoldHomeFragment,
 * drives its sign-in button or a task row and waits for gold_num to reach an expected balance.
 * @Before sets a short ad play length in the febore.ad.playMs system property, initialises the ad
 * SDK and idles the main looper. @After clears that property. GoldScreens.watchAd ends an ad
 * either fully or early, and only the full play pays. Every test starts from a balance of "0",
 * which open waits for.
 */
package com.gartenor.febore.gold

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ui.view.gold.MineGoldHomeFragment
import com.gartenor.febore.ui.view.gold.SignResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gold centre: balance, the daily sign-in with its ad bonus and the tasks. */
@RunWith(RobolectricTestRunner::class)
class GoldHomeTest {

    @Before
    fun ads() {
        // Set before initSdk is called; idling the main looper afterwards runs whatever the
        // initialisation posted.
        System.setProperty("febore.ad.playMs", "1000")
        BaseAdManager.initSdk()
        ShadowLooper.idleMainLooper()
    }

    /** The short ad play is for this class only: later tests' ads play the default length. */
    @After
    fun defaultAds() {
        System.clearProperty("febore.ad.playMs")
    }

    private fun open(phone: String): MineGoldHomeFragment {
        TestSupport.signIn(phone)
        val screen = TestSupport.openFragment(MineGoldHomeFragment::class.java)
        // Waits for both the current sign-in item and a "0" balance, so every later figure is
        // measured from zero.
        TestSupport.waitFor("the sign-in row") { screen.currentSignInItem != null && gold(screen) == "0" }
        return screen
    }

    private fun gold(screen: MineGoldHomeFragment) = screen.requireView().findViewById<TextView>(R.id.gold_num).text.toString()

    /** The task row's button reading [text]. */
    private fun taskButton(screen: MineGoldHomeFragment, text: String): View {
        val tasks = screen.requireView().findViewById<RecyclerView>(R.id.gold_task_recyclerView)
        val exactly = View.MeasureSpec.EXACTLY
        // The list is measured and laid out by hand at 1000 by 3000 pixels so its rows are bound
        // into child views; otherwise childCount may be 0.
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(3000, exactly))
        tasks.layout(0, 0, 1000, 3000)
        // first throws NoSuchElementException if no bound row's item_invite reads exactly text.
        return (0 until tasks.childCount).map { tasks.getChildAt(it).findViewById<TextView>(R.id.item_invite) }.first { it.text == text }
    }

    @Test
    fun signInShowsTheResultAndAWatchedAdAddsTheDayAgain() {
        val screen = open("13150000031")
        // goldNums is the day's gold as a string. Signing in must take the balance from "0" to
        // exactly this value.
        val day = screen.currentSignInItem!!.goldNums
        screen.requireView().findViewById<View>(R.id.mSignBtn).performClick()
        var result: SignResultFragment? = null
        TestSupport.waitFor("the sign-in result") {
            result = screen.parentFragmentManager.fragments.filterIsInstance<SignResultFragment>().firstOrNull()
            result != null && gold(screen) == day && screen.requireView().findViewById<TextView>(R.id.mSignBtn).text.toString() == "已签到"
        }
        // The watch button sits in the result fragment, found among the parent fragment manager's
        // fragments.
        GoldScreens.withText(result!!.requireView(), "去观看").performClick()
        assertEquals(day, screen.watchAdGold) // the gold the watched ad's goldSeesAd reports
        GoldScreens.watchAd(toTheEnd = true)
        // The bonus doubles the day's gold: a day worth "5" must end at a balance of "10".
        TestSupport.waitFor("the ad bonus") { gold(screen) == (2 * day.toInt()).toString() }
    }

    @Test
    fun videoTaskPaysOnlyForAnAdWatchedToTheEnd() {
        val screen = open("13150000032")
        taskButton(screen, "去观看").performClick()
        GoldScreens.watchAd(toTheEnd = false) // pays nothing: the one paid ad below makes the 10

        taskButton(screen, "去观看").performClick()
        GoldScreens.watchAd(toTheEnd = true)
        // The aborted first ad added nothing, so the single full ad brings 0 to "10".
        TestSupport.waitFor("the video gold") { gold(screen) == "10" }
    }

    @Test
    fun firstLoginRewardIsClaimedAndItsRowDone() {
        val screen = open("13150000033")
        taskButton(screen, "去领取").performClick()
        // The first-login row's button reads "去领取". Claiming it brings the balance from 0 to
        // "100", and the same row's button then reads "已完成".
        TestSupport.waitFor("the reward") { gold(screen) == "100" }
        TestSupport.waitFor("the claimed row") { taskButton(screen, "已完成").isShown }
    }
}
