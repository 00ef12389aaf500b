/*
 * Opens UpdateUserInfoFragment for a freshly signed-in user and checks the server's user record
 * rather than the screen. Picking the boy option must set sex 男 and a non-empty head, and 下一步 with
 * a nickname must set userName and reveal linear_group3.
 */
package com.gartenor.febore.login

import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.login.UpdateUserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UpdateUserInfoFragment: a new user picks a sex (with its default avatar) and a nickname; both reach the backend. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserInfoTest {

    @Test
    fun newUserSetsSexAndNickname() {
        val phone = "13110000007"
        TestSupport.signIn(phone)
        val activity = TestSupport.open(UpdateUserInfoFragment::class.java)
        val user = TestSupport.server.state.userByPhone(phone)

        // The tap goes to iv_boy's parent, and the wait needs both sex and head because the
        // default avatar comes with the sex.
        TestSupport.pause()
        (activity.findViewById<android.view.View>(R.id.iv_boy).parent as android.view.View).performClick()
        TestSupport.waitFor { user.sex == "男" && user.head.isNotEmpty() }

        activity.findViewById<EditText>(R.id.et_nickname).setText("小园丁")
        TestSupport.pause()
        // The search is limited to linear_group2, so only that step's 下一步 can match.
        TestSupport.views(activity.findViewById(R.id.linear_group2)).filterIsInstance<TextView>()
            .first { it.text == "下一步" }.performClick()
        TestSupport.waitFor { user.userName == "小园丁" }
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.linear_group3).visibility)
    }
}
