/*
 * Tests points under Robolectric against a shared backend. The video reward is credited either
 * directly through RemoteRequestNew or through MainActivity's handling of the profile's event. The
 * history, withdraw and Alipay screens are then checked in the UI and against the backend. Several
 * tests change process-wide state: an ad play length set as a system property, and the event bus.
 * defaultAds runs after every test and resets both. One credited video is worth 10 points, which
 * the tests rely on both in the reward dialog and on the withdraw screen.
 */
package com.gartenor.febore.gold

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequestNew
import com.gartenor.febore.ad.BaseAdManager
import com.gartenor.febore.ui.view.MainActivity
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.ui.view.point.PointDialogFragment
import com.gartenor.febore.ui.view.point.PointHistoryFragment
import com.gartenor.febore.ui.view.point.PointWithdrawHomeFragment
import com.gartenor.febore.ui.view.point.UpdateAliPayFragment
import com.gartenor.febore.ui.view.point.manager.WithdrawPointFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Points: the video reward (as MainActivity runs it on the profile's event), history, withdrawing to Alipay and binding the Alipay account. */
@RunWith(RobolectricTestRunner::class)
class PointTest {

    /**
     * Credits the video task straight through the API for whoever is signed in, without playing an
     * ad; a failure reports the server's message.
     */
    private fun watchVideo() = runBlocking {
        val r = RemoteRequestNew.getInstance().doVideoTask(ModelParams.DoVideoTask(1, 0.0, "", System.currentTimeMillis()))
        assertTrue(r.msg, r.isSuccess())
    }

    /** watchedVideoShowsThePointDialog's short ad play is for it only: later tests' ads play the default length. */
    @After
    fun defaultAds() {
        System.clearProperty("febore.ad.playMs")
        TestSupport.freshEventBus() // the MainActivity of watchedVideoShowsThePointDialog stays
    }

    @Test
    fun watchedVideoShowsThePointDialog() {
        TestSupport.signIn("13150000015")
        // A system property shortens the ad play to 1000 ms; it is set before MainActivity is
        // built, and defaultAds clears it.
        System.setProperty("febore.ad.playMs", "1000")
        // Resetting the event bus before MainActivity starts leaves that activity as the only one
        // answering the posted event.
        TestSupport.freshEventBus()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        BaseAdManager.initSdk()
        EventBusHelper.postOk("GET_POINT_VIDEO_TYPE") // the profile's "看视频"
        GoldScreens.watchAd(toTheEnd = true)
        var shown: PointDialogFragment? = null
        // Waits until MainActivity shows its reward dialog; the dialog must show the 10 points of
        // one video.
        TestSupport.waitFor("the reward dialog") {
            shown = main.supportFragmentManager.fragments.filterIsInstance<PointDialogFragment>().firstOrNull()
            shown != null
        }
        assertEquals("10", shown!!.requireView().findViewById<TextView>(R.id.task_point).text.toString())
    }

    @Test
    fun historyListsTheVideoReward() {
        TestSupport.signIn("13150000011")
        watchVideo()
        // The "type" argument "all" asks the history screen for every kind of record, so the video
        // reward row must appear.
        val screen = TestSupport.openFragment(PointHistoryFragment::class.java, Bundle().apply { putString("type", "all") })
        TestSupport.waitFor("the video reward row") { GoldScreens.shows(screen, "观看视频奖励") }
    }

    @Test
    fun bindingAlipaySavesTheAccount() {
        TestSupport.signIn("13150000012")
        val screen = TestSupport.openFragment(UpdateAliPayFragment::class.java)
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.editTextName).setText("张三")
        view.findViewById<EditText>(R.id.editTextAccount).setText("13150000012")
        view.findViewById<TextView>(R.id.saveBtn).performClick()
        TestSupport.waitFor("the save") { TestSupport.lastToast() == "保存成功" }
        // The account and name are read back from the backend, not from the screen, to show they
        // were saved.
        val info = runBlocking { RemoteRequestNew.getInstance().getWithdrawInfo() }
        assertEquals("13150000012", info.data.alipayAccount)
        assertEquals("张三", info.data.alipayName)
    }

    @Test
    fun withdrawBelowTheMinimumIsRefused() {
        TestSupport.signIn("13150000013")
        watchVideo()
        val screen = TestSupport.openFragment(PointWithdrawHomeFragment::class.java)
        val view = screen.requireView()
        // One video gives 10 points. Withdrawing those 10 falls below the 1000 minimum, so the
        // request is refused and no withdrawal order is created.
        TestSupport.waitFor("the points") { view.findViewById<TextView>(R.id.canWithdrawPoint).text.toString() == "10" }
        view.findViewById<EditText>(R.id.edittext).setText("10")
        view.findViewById<TextView>(R.id.payBtn).performClick()
        TestSupport.waitFor("the minimum check") { TestSupport.lastToast() == "提现积分不能低于1000" }
        val orders = runBlocking { RemoteRequestNew.getInstance().getWithdrawOrder(ModelParams.Pages(1, 20)) }
        assertTrue(orders.data.list.isEmpty())
    }

    @Test
    fun withdrawAboveThePointsIsRefused() {
        TestSupport.signIn("13150000014")
        val screen = TestSupport.openFragment(PointWithdrawHomeFragment::class.java)
        val view = screen.requireView()
        // This user has watched nothing, so the balance is 0. Typing 2000 raises the refusal
        // without pressing pay, so the balance check runs on the typed amount.
        TestSupport.waitFor("the points") { view.findViewById<TextView>(R.id.canWithdrawPoint).text.toString() == "0" }
        view.findViewById<EditText>(R.id.edittext).setText("2000")
        TestSupport.waitFor("the balance check") { TestSupport.lastToast() == "积分不足" }
    }

    /** The withdrawal audit list ends a pull-to-refresh once it is answered, so the next pull is taken. */
    @Test
    fun withdrawAuditRefreshEndsWithItsAnswer() {
        TestSupport.signIn("13800000001")
        val screen = TestSupport.openFragment(WithdrawPointFragment::class.java)
        val layout = screen.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // autoRefresh returns true only when a refresh can start; a later true shows the first
        // refresh has ended, since one still running would block the next.
        assertTrue(layout.autoRefresh())
        TestSupport.waitFor("the refresh to end") { layout.autoRefresh() }
    }
}
