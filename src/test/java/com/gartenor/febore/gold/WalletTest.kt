/*
 * Robolectric tests of the wallet. account writes a balance and real-name state straight into the
 * server's user and signs in again. openWallet and withdrawFrom open the wallet and its withdraw
 * screen. GoldScreens.next returns whichever screen the last tap started. Withdrawals are judged
 * by the server's user.balance: 12.5 yuan less a 10 yuan withdrawal leaves 2.5, and a refused one
 * leaves 12.5. Every test uses a 12.5 balance, since both helpers wait for it shown as "12.50".
 */
package com.gartenor.febore.gold

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.profile.AuthenticationFragment
import com.gartenor.febore.ui.view.profile.BindWithdrawAccountFragment
import com.gartenor.febore.ui.view.profile.DealRecordFragment
import com.gartenor.febore.ui.view.profile.WalletFragment
import com.gartenor.febore.ui.view.profile.WithdrawFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet, withdrawing its cash and binding the payout account. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /** Signs [phone] in with [balance] yuan in the wallet and the real-name state [authenState] (both the server's). */
    private fun account(phone: String, balance: Double, authenState: Int): backend.User {
        // The first sign-in creates the server user to edit. The second, after the edit, gives the
        // app a session taken from the edited account.
        val me = TestSupport.signIn(phone)
        val user = TestSupport.server.state.users[me.userId]!!
        user.balance = balance
        user.authenState = authenState
        TestSupport.signIn(phone)
        return user
    }

    private fun openWallet(): WalletFragment {
        val wallet = TestSupport.openFragment(WalletFragment::class.java)
        // Waits for "12.50", so this helper only fits accounts given a 12.5 balance.
        TestSupport.waitFor("the balance") { wallet.requireView().findViewById<TextView>(R.id.mineMoney).text.toString() == "12.50" }
        return wallet
    }

    private fun withdrawFrom(wallet: WalletFragment): WithdrawFragment {
        GoldScreens.withText(wallet.requireView(), "提现").performClick()
        val screen = GoldScreens.next(wallet.requireActivity()) as WithdrawFragment
        // The withdrawable amount must read "12.50 元", the same 12.5 balance with its unit.
        TestSupport.waitFor("the withdrawable amount") { text(screen, R.id.withdraw_money) == "12.50 元" }
        return screen
    }

    private fun text(screen: WithdrawFragment, id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    /** Picks Alipay (its row) and taps submit. */
    private fun submitToAlipay(screen: WithdrawFragment) {
        (screen.requireView().findViewById<View>(R.id.select_alipay_type).parent as View).performClick()
        // Alipay is chosen by clicking the parent row of its selector on the line above; this then
        // submits.
        GoldScreens.withText(screen.requireView(), "确认提现").performClick()
    }

    @Test
    fun walletShowsTheBalanceAndOpensTheDealRecord() {
        account("13150000041", 12.5, 0)
        val wallet = openWallet()
        assertEquals("12.50", wallet.requireView().findViewById<TextView>(R.id.mine_can_withdraw_money).text.toString())
        wallet.requireView().findViewById<View>(com.selsavel.tools.R.id.titleView_menuGroup).performClick()
        assertTrue(GoldScreens.next(wallet.requireActivity()) is DealRecordFragment)
    }

    @Test
    fun bindsAlipayThenWithdraws() {
        val user = account("13150000042", 12.5, 1)
        val wallet = openWallet()
        var screen = withdrawFrom(wallet)
        // An unbound account reads "点击绑定". Submitting then toasts the bind prompt and starts
        // BindWithdrawAccountFragment.
        assertEquals("点击绑定", text(screen, R.id.alipay_auth))
        submitToAlipay(screen)
        assertEquals("请先绑定支付宝后提现", TestSupport.lastToast())

        val bind = GoldScreens.next(screen.requireActivity()) as BindWithdrawAccountFragment
        bind.requireView().findViewById<EditText>(R.id.bind_alipay_number).setText("13150000042")
        bind.requireView().findViewById<EditText>(R.id.bind_alipay_name).setText("张三")
        GoldScreens.withText(bind.requireView(), "绑定").performClick()
        // The bind screen finishing marks the binding as done.
        TestSupport.waitFor("the binding") { bind.requireActivity().isFinishing }

        // A new withdraw screen is opened from the wallet, so it shows the bound account as
        // "13150000042(点击更换)".
        screen = withdrawFrom(wallet)
        assertEquals("13150000042(点击更换)", text(screen, R.id.alipay_auth))
        screen.requireView().findViewById<EditText>(R.id.input_withdraw_money).setText("10")
        submitToAlipay(screen)
        // 12.5 less 10 is 2.5. Polling the server's field confirms the withdrawal went through.
        TestSupport.waitFor("the withdrawal") { user.balance == 2.5 }
    }

    @Test
    fun withdrawalNeedsRealNameAndABoundWechat() {
        val user = account("13150000043", 12.5, 0)
        val screen = withdrawFrom(openWallet())
        screen.requireView().findViewById<EditText>(R.id.input_withdraw_money).setText("10")
        (screen.requireView().findViewById<View>(R.id.select_wechat_type).parent as View).performClick()
        GoldScreens.withText(screen.requireView(), "确认提现").performClick()
        // The prompt, then the WeChat sign-in it starts, which finds no WeChat on the device.
        assertEquals(listOf("请先绑定微信后提现", "未安装微信"), GoldScreens.toasts().takeLast(2))

        // Binds Alipay on the server directly. The second attempt then passes the bind check and
        // is stopped by authenState 0, which opens AuthenticationFragment.
        kotlinx.coroutines.runBlocking {
            com.gartenor.febore.data.remote.net.RemoteRequest.getInstance()
                .bindNum(com.gartenor.febore.data.bean.ModelParams.BindAlipay("13150000043", "李四"))
        }
        val again = withdrawFrom(openWallet())
        submitToAlipay(again)
        assertTrue(GoldScreens.next(again.requireActivity()) is AuthenticationFragment)
        // Neither refused attempt took money, so the server balance is still exactly 12.5.
        assertEquals(12.5, user.balance, 0.0)
    }
}
