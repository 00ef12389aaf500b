/*
 * Runs the account-deletion flow through its screens. The hint screen's button triggers an
 * eligibility check, and its result decides the next screen. The verify screen sends and checks an
 * SMS code, and a final hint dialog performs the deletion. Server-side user state is set through
 * TestSupport.server before the flow; its effects are read back afterwards from both the app's
 * cache and the server state. applyForDeletion captures the intent the hint screen starts, so each
 * test can open whichever screen the check chose.
 */
package com.gartenor.febore.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.profile.DestroyAccountFragment
import com.gartenor.febore.ui.view.profile.LogoutHintFragment
import com.gartenor.febore.ui.view.profile.VerifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Deleting the account: the eligibility check, the SMS code, the last hint and the deletion. */
@RunWith(RobolectricTestRunner::class)
class DestroyAccountTest {

    /** LogoutHint's "注销" button: the eligibility check, then the screen it leads to. */
    private fun applyForDeletion(): android.content.Intent {
        val hint = open(LogoutHintFragment::class.java)
        TestSupport.pause()
        (hint.findViewById<View>(R.id.logoutHintPhone).parent as ViewGroup).getChildAt(1).performClick()
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the first one seen is
        // kept in next rather than read again.
        TestSupport.waitFor { shadowOf(hint).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun aBalanceBlocksDeletionAndIsShown() {
        val me = TestSupport.signIn("13160000401")
        // A balance of 5.0 on the server is what this test expects to route the check to the
        // deletion screen's blocked state.
        TestSupport.server.state.user(me.userId).balance = 5.0
        val next = applyForDeletion()
        // The next screen is named by the fragment extra of a container intent.
        assertEquals(DestroyAccountFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        val shown = open(next)
        // Group 3 shown and group 1 hidden is how the blocked state appears.
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.destroyGroup3).visibility)
        assertEquals(View.GONE, shown.findViewById<View>(R.id.destroyGroup1).visibility)
        // The phone 13160000401 is shown with its middle four digits masked: 131, then ****, then
        // 0401.
        assertEquals("将131****0401登录的账号注销", shown.findViewById<TextView>(R.id.destroyAccountPhone).text.toString())
    }

    @Test
    fun aRefusedCheckClosesItsLoadingDialog() {
        val me = TestSupport.signIn("13160000403")
        TestSupport.server.state.user(me.userId).userState = "1" // banned meanwhile
        val hint = open(LogoutHintFragment::class.java)
        TestSupport.pause()
        (hint.findViewById<View>(R.id.logoutHintPhone).parent as ViewGroup).getChildAt(1).performClick()
        TestSupport.waitFor { TestSupport.lastToast() == "账号因为违规被封禁" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the loading dialog's delay
        // No shown dialog may still carry the loading text; checking every shown dialog also
        // covers one opened after the toast.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && "注销检测中..." in TestSupport.texts(it.window!!.decorView) })
    }

    @Test
    fun deletesTheAccountWithTheSmsCodeAfterTheLastHint() {
        val phone = "13160000402"
        val me = TestSupport.signIn(phone)
        val next = applyForDeletion()
        assertEquals(VerifyFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        val verify = open(next)
        TestSupport.pause()
        verify.findViewById<View>(R.id.getVerifyCode).performClick()
        // The server records the code it sent for each phone, and the test reads it there instead
        // of from an SMS.
        TestSupport.waitFor { TestSupport.server.state.codes[phone] != null }
        val root = verify.findViewById<View>(R.id.getVerifyCode).parent as ViewGroup
        val code = TestSupport.server.state.codes[phone]!!.code

        // a wrong code is refused and no hint comes up
        (root.getChildAt(1) as EditText).setText(if (code == "000000") "111111" else "000000")
        TestSupport.pause()
        // The fourth child of the code row's parent is the submit button.
        root.getChildAt(3).performClick()
        // Any toast counts as the refusal; the lookup below then shows that no hint dialog was
        // opened.
        TestSupport.waitFor { TestSupport.lastToast() != null }
        assertNull(verify.supportFragmentManager.findFragmentByTag("DestroyHintDialog"))

        (root.getChildAt(1) as EditText).setText(code)
        TestSupport.pause()
        root.getChildAt(3).performClick()
        TestSupport.waitFor { verify.supportFragmentManager.findFragmentByTag("DestroyHintDialog") != null }
        val dialog = verify.supportFragmentManager.findFragmentByTag("DestroyHintDialog") as DialogFragment
        // The dialog's button is matched by the resource string, so the test follows that string's
        // value.
        val submit = verify.getString(R.string.destroy_submit)
        TestSupport.pause()
        TestSupport.views(dialog.requireView()).first { it is TextView && it.text == submit }.performClick()

        TestSupport.waitFor { verify.isFinishing }
        // After deletion the app returns to login, the cached user is gone, the phone no longer
        // maps to a user, and the user's state becomes "2".
        assertEquals(LoginActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
        assertNull(CacheHelper.getUser())
        assertNull(TestSupport.server.state.userByPhone(phone))
        assertEquals("2", TestSupport.server.state.user(me.userId).userState)
    }
}
