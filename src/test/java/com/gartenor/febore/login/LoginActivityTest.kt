/*
 * Drives LoginActivity under Robolectric through SMS-code login and checks where each outcome
 * leads. loginBySms types a phone and asks for a code. It then reads back the code the test server
 * recorded for that phone, ticks the agreement box and taps 登录. The tests then look at the started
 * activity, the cached user or the last toast. The region check is steered by the
 * febore.iplookup.table system property, which must be cleared afterwards so later tests do not
 * see it.
 */
package com.gartenor.febore.login

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.login.LoginPwdFragment
import com.gartenor.febore.ui.view.login.UpdateUserInfoFragment
import iplookup.IpRegionServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** LoginActivity: SMS-code login with its checks, and the region gate after login. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        TestSupport.server
        IpRegionServer.start()
    }

    /**
     * Returns the activity right after the login tap without waiting; each caller waits for its
     * own outcome.
     */
    private fun loginBySms(phone: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val views = TestSupport.views(activity.findViewById(android.R.id.content))
        val edits = views.filterIsInstance<EditText>()
        fun click(text: String) {
            TestSupport.pause()
            // Matches the first TextView whose text equals the label exactly, after
            // TestSupport.pause() has run.
            views.filterIsInstance<TextView>().first { it.text == text }.performClick()
        }
        // The EditTexts are taken by their order in the view tree: the first is the phone field
        // and the second is the code field.
        edits[0].setText(phone)
        click("发送验证码")
        // Waits until the server holds a code for this phone, then until the button shows its 秒后重试
        // countdown, so the send step has finished on the screen too before the code is typed.
        TestSupport.waitFor { TestSupport.server.state.codes[phone] != null }
        TestSupport.waitFor { (views.first { it.id == com.gartenor.febore.R.id.loginGetVerCode } as TextView).text.contains("秒后重试") }
        edits[1].setText(TestSupport.server.state.codes[phone]!!.code)
        TestSupport.pause()
        // The agreement checkbox is ticked before 登录 is tapped.
        views.first { it.id == com.gartenor.febore.R.id.login_check_iv }.performClick()
        click("登录")
        return activity
    }

    @Test
    fun smsCodeLoginOpensNewUserProfile() {
        val activity = loginBySms("13110000001")
        // A new user is sent to ContainerActivity, and the fragment extra names
        // UpdateUserInfoFragment as the page it hosts.
        TestSupport.waitFor { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        assertEquals(UpdateUserInfoFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        assertEquals("13110000001", CacheHelper.getUser()!!.phone)
    }

    @Test
    fun loginOutsideChinaIsRefused() {
        val table = java.io.File.createTempFile("iptable", ".csv").apply { writeText("127.0.0.1,48.85,2.35,法国,Île-de-France,Paris\n") }
        System.setProperty("febore.iplookup.table", table.path)
        try {
            val activity = loginBySms("13110000002")
            TestSupport.waitFor { TestSupport.lastToast() == "中国外部地区禁止登录" }
            // Refusal means no cached user, and LoginActivity stays open.
            assertNull(CacheHelper.getUser())
            assertTrue(!activity.isFinishing)
        } finally {
            // Cleared in finally so that a failed assertion does not leave the table set for later
            // tests.
            System.clearProperty("febore.iplookup.table")
        }
    }

    @Test
    fun oneClickPageOtherWayOpensPasswordLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The one-click dialog appears by itself on start; its 其他方式登录 button leads to the password
        // screen.
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestSupport.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
            .first { it.text == "其他方式登录" }.performClick()
        TestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginPwdFragment::class.java.canonicalName, shadowOf(activity).nextStartedActivity.getStringExtra("fragment"))
    }
}
