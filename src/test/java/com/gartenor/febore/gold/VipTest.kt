/*
 * Robolectric tests of buying VIP. pay opens the VIP home, takes its first item page, taps a price
 * and the pay button. Each test then reads the outcome from a toast, the server's chatVip level,
 * the order list or the next started activity. Unless a test answer is set on PayTask, paying ends
 * with "支付失败". The level changes only after TestSupport.server.payOrder confirms the order, so it
 * is checked both before and after that call. A level of "" or "0" counts as no VIP.
 */
package com.gartenor.febore.gold

import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.profile.vip.VipHomeFragment
import com.gartenor.febore.ui.view.profile.vip.VipItemFragment
import com.gartenor.febore.ui.view.profile.vip.VipRecordFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buying VIP and its orders. The Alipay stand-in answers unpaid, so VIP comes only with a
 * payment the test itself confirms (PayTask's test answer and BackendServer.payOrder).
 */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    private fun vipLevel(userId: String): String = runBlocking {
        // Reads chatVip from the server's init response; the confirmed-payment test expects "1"
        // once the order is paid.
        RemoteRequest.getInstance().chatVipInit(ModelParams.UidParam(userId)).data.chatVipInitUserVo.chatVip
    }

    /** Opens the VIP home (its first tab is the blue tier), picks the price at [position] and taps pay. */
    private fun pay(position: Int): VipItemFragment {
        val home = TestSupport.openFragment(VipHomeFragment::class.java)
        var screen: VipItemFragment? = null
        TestSupport.waitFor("the blue tier's page") {
            // Takes the first VipItemFragment in the activity that already has a view, because
            // only a created page can be driven.
            screen = home.requireActivity().supportFragmentManager.fragments.filterIsInstance<VipItemFragment>().firstOrNull { it.view != null }
            screen != null
        }
        val page = screen!!
        val prices = page.requireView().findViewById<RecyclerView>(R.id.vipPayRecyclerView)
        // The prices load asynchronously. position must be below itemCount, or
        // findViewHolderForAdapterPosition finds nothing.
        TestSupport.waitFor("the price list") { (prices.adapter?.itemCount ?: 0) > position }
        val exactly = android.view.View.MeasureSpec.EXACTLY
        prices.measure(android.view.View.MeasureSpec.makeMeasureSpec(2000, exactly), android.view.View.MeasureSpec.makeMeasureSpec(400, exactly))
        // Measured and laid out by hand at 2000 by 400 so a holder exists for position.
        prices.layout(0, 0, 2000, 400)
        prices.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        page.requireView().findViewById<android.view.View>(R.id.vip_pay_btn1).performClick()
        return page
    }

    @Test
    fun unpaidOrderGrantsNoVip() {
        val me = TestSupport.signIn("13150000021")
        pay(1)
        TestSupport.waitFor("the payment answer") { TestSupport.lastToast() == "支付失败" }
        assertTrue(vipLevel(me.userId) in setOf("", "0"))
    }

    @Test
    fun confirmedPaymentGrantsVipAndListsTheOrder() {
        val me = TestSupport.signIn("13150000022")
        // The answer is set before pay, so the payment below reports "支付成功".
        PayTask.setNextResultForTest("9000", "", "")
        pay(1)
        TestSupport.waitFor("the payment answer") { TestSupport.lastToast() == "支付成功" }
        // single fails unless the user has exactly one order, the one just made.
        val order = runBlocking { RemoteRequest.getInstance().chatVipOrder(ModelParams.UidPageParams(me.userId, 1)) }.data.lists.single()
        assertTrue(vipLevel(me.userId) in setOf("", "0"))
        // payOrder returns true for the confirmed order, and only then is the level expected to be
        // "1".
        assertTrue(TestSupport.server.payOrder(order.orderNum))
        assertEquals("1", vipLevel(me.userId))

        val records = TestSupport.openFragment(VipRecordFragment::class.java)
        TestSupport.waitFor("the order row") { GoldScreens.shows(records, order.orderNum) }
    }

    @Test
    fun autoRenewGoesToAlipayAndGrantsNoVip() {
        val me = TestSupport.signIn("13150000023")
        // Price 0 goes to an agreement opened by an alipays link instead of a plain payment.
        val screen = pay(0)
        val app = shadowOf(screen.requireActivity())
        TestSupport.waitFor("the agreement link") {
            // peekNextStartedActivity is polled until the started intent's data has the scheme
            // "alipays".
            app.peekNextStartedActivity()?.data?.scheme == "alipays"
        }
        assertTrue(vipLevel(me.userId) in setOf("", "0"))
    }
}
