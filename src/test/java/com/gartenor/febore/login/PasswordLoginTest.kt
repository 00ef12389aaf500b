/*
 * Covers password login and the forgot-password flow that sets the password. Each test signs in
 * through TestSupport to create the account and then clears the cached user. Some tests then reset
 * the password through ProofPhoneFragment and UpdatePwdFragment. Every test logs in through
 * LoginPwdFragment and checks either the cached user or the toast. click and edits search the
 * content view of a ContainerActivity, so they work on whichever screen TestSupport.open returned.
 */
package com.gartenor.febore.login

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.login.LoginPwdFragment
import com.gartenor.febore.ui.view.login.ProofPhoneFragment
import com.gartenor.febore.ui.view.login.UpdatePwdFragment
import iplookup.IpRegionServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Forgot password (ProofPhoneFragment, UpdatePwdFragment) and password login (LoginPwdFragment). */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @Before
    fun setUp() {
        TestSupport.server
        IpRegionServer.start()
    }

    /**
     * EditTexts are skipped so that a field whose text happens to equal the label is never tapped
     * instead of the button.
     */
    private fun click(activity: ContainerActivity, text: String) {
        TestSupport.pause()
        TestSupport.views(activity.findViewById(android.R.id.content)).filterIsInstance<TextView>()
            .first { it !is EditText && it.text == text }.performClick()
    }

    private fun edits(activity: ContainerActivity) =
        TestSupport.views(activity.findViewById(android.R.id.content)).filterIsInstance<EditText>()

    /** The forgot-password flow as LoginPwdFragment opens it; sets [password] for [phone]. */
    private fun resetPassword(phone: String, password: String) {
        val proof = TestSupport.open(ProofPhoneFragment::class.java,
            Bundle().apply { putString("title", "忘记密码"); putString("phone", phone); putString("type", "updatePassword") })
        // Drops any earlier code for this phone, so the wait below ends only on a code sent by
        // this click.
        TestSupport.server.state.codes.remove(phone)
        click(proof, "发送验证码")
        TestSupport.waitFor { TestSupport.server.state.codes[phone] != null }
        // The second EditText takes the code.
        edits(proof)[1].setText(TestSupport.server.state.codes[phone]!!.code)
        click(proof, "下一步")
        TestSupport.waitFor { proof.isFinishing }
        // ProofPhoneFragment finishes and starts UpdatePwdFragment; the next screen is opened from
        // that started intent itself.
        val next = shadowOf(proof).nextStartedActivity
        assertEquals(UpdatePwdFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        val update = TestSupport.open(next)
        // Every field gets the same password, so any confirmation field matches.
        edits(update).forEach { it.setText(password) }
        click(update, "确定")
        TestSupport.waitFor { update.isFinishing }
    }

    private fun passwordLogin(phone: String, password: String): ContainerActivity {
        com.gartenor.febore.MyApplication.getInstance().initSdk() // as LoginActivity, which opens this screen, does
        val login = TestSupport.open(LoginPwdFragment::class.java, Bundle().apply { putString("phone", phone) })
        // The phone arrives in the bundle, so only the second EditText, the password, is typed.
        edits(login)[1].setText(password)
        TestSupport.pause()
        login.findViewById<android.view.View>(com.gartenor.febore.R.id.login_check_iv).performClick()
        click(login, "登录")
        return login
    }

    @Test
    fun forgottenPasswordResetThenPasswordLogin() {
        val phone = "13110000004"
        val user = TestSupport.signIn(phone)
        // With the cache cleared, only the later login can put a user back into it.
        CacheHelper.setUser(null)
        resetPassword(phone, "secret123")
        val login = passwordLogin(phone, "secret123")
        TestSupport.waitFor { login.isFinishing }
        // A matching userId shows the password login reached the account that signIn created.
        assertEquals(user.userId, CacheHelper.getUser()!!.userId)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val phone = "13110000005"
        TestSupport.signIn(phone)
        CacheHelper.setUser(null)
        resetPassword(phone, "secret123")
        passwordLogin(phone, "wrong-one")
        TestSupport.waitFor { TestSupport.lastToast() == "账号或密码错误" }
        assertNull(CacheHelper.getUser())
    }

    @Test
    fun passwordNotSetIsSaid() {
        val phone = "13110000009"
        TestSupport.signIn(phone)
        CacheHelper.setUser(null)
        // No resetPassword here, so this account never had a password set.
        passwordLogin(phone, "secret123")
        TestSupport.waitFor { TestSupport.lastToast() == "密码未设置" }
        assertNull(CacheHelper.getUser())
    }
}
