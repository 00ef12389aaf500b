package com.gartenor.febore.gold

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequestNew
import com.gartenor.febore.ui.model.InjectorProvider
import com.gartenor.febore.ui.model.point.PointViewModel
import com.gartenor.febore.ui.view.point.PointDialogFragment
import com.gartenor.febore.ui.view.point.PointHistoryFragment
import com.gartenor.febore.ui.view.point.PointWithdrawHomeFragment
import com.gartenor.febore.ui.view.point.UpdateAliPayFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Points: the video reward (L9), history (L10), withdrawing to Alipay (M1) and binding the Alipay account (M2). */
@RunWith(RobolectricTestRunner::class)
class PointTest {

    private fun watchVideo() = runBlocking {
        val r = RemoteRequestNew.getInstance().doVideoTask(ModelParams.DoVideoTask(1, 0.0, "", System.currentTimeMillis()))
        assertTrue(r.msg, r.isSuccess())
    }

    @Test
    fun videoRewardShowsThePointDialog() {
        TestSupport.signIn("13150000015")
        val activity = GoldScreens.open(PointHistoryFragment::class.java, Bundle().apply { putString("type", "today") }).requireActivity()
        // As MainActivity does once the rewarded video reports success: doVideoTask, then the reward dialog.
        val points = ViewModelProvider(activity, InjectorProvider.getFactoryNew(PointViewModel::class.java.canonicalName))[PointViewModel::class.java]
        var shown: PointDialogFragment? = null
        points.doVideoTaskLiveData.observe(activity) { result ->
            val point = result.getOrNull()?.data?.point ?: 0
            if (point > 0) shown = PointDialogFragment.newInstance(point).also { it.showNow(activity.supportFragmentManager, "TaskDialogFragment") }
        }
        points.doVideoTask(1, 0.0)
        GoldScreens.waitFor("the reward dialog") { shown != null }
        assertEquals("10", shown!!.requireView().findViewById<TextView>(R.id.task_point).text.toString())
    }

    @Test
    fun historyListsTheVideoReward() {
        TestSupport.signIn("13150000011")
        watchVideo()
        val screen = GoldScreens.open(PointHistoryFragment::class.java, Bundle().apply { putString("type", "all") })
        GoldScreens.waitFor("the video reward row") { GoldScreens.shows(screen, "观看视频奖励") }
    }

    @Test
    fun bindingAlipaySavesTheAccount() {
        TestSupport.signIn("13150000012")
        val screen = GoldScreens.open(UpdateAliPayFragment::class.java)
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.editTextName).setText("张三")
        view.findViewById<EditText>(R.id.editTextAccount).setText("13150000012")
        view.findViewById<TextView>(R.id.saveBtn).performClick()
        GoldScreens.waitFor("the save") { GoldScreens.lastToast() == "保存成功" }
        val info = runBlocking { RemoteRequestNew.getInstance().getWithdrawInfo() }
        assertEquals("13150000012", info.data.alipayAccount)
        assertEquals("张三", info.data.alipayName)
    }

    @Test
    fun withdrawBelowTheMinimumIsRefused() {
        TestSupport.signIn("13150000013")
        watchVideo()
        val screen = GoldScreens.open(PointWithdrawHomeFragment::class.java)
        val view = screen.requireView()
        GoldScreens.waitFor("the points") { view.findViewById<TextView>(R.id.canWithdrawPoint).text.toString() == "10" }
        view.findViewById<EditText>(R.id.edittext).setText("10")
        view.findViewById<TextView>(R.id.payBtn).performClick()
        GoldScreens.waitFor("the minimum check") { GoldScreens.lastToast() == "提现积分不能低于1000" }
        val orders = runBlocking { RemoteRequestNew.getInstance().getWithdrawOrder(ModelParams.Pages(1, 20)) }
        assertTrue(orders.data.list.isEmpty())
    }

    @Test
    fun withdrawAboveThePointsIsRefused() {
        TestSupport.signIn("13150000014")
        val screen = GoldScreens.open(PointWithdrawHomeFragment::class.java)
        val view = screen.requireView()
        GoldScreens.waitFor("the points") { view.findViewById<TextView>(R.id.canWithdrawPoint).text.toString() == "0" }
        view.findViewById<EditText>(R.id.edittext).setText("2000")
        GoldScreens.waitFor("the balance check") { GoldScreens.lastToast() == "积分不足" }
    }
}
