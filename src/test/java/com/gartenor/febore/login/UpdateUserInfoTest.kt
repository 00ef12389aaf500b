package com.gartenor.febore.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.login.UpdateUserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UpdateUserInfoFragment (B6): a new user picks a sex (with its default avatar) and a nickname; both reach the backend. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserInfoTest {

    @Test
    fun newUserSetsSexAndNickname() {
        val phone = "13110000007"
        TestSupport.signIn(phone)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", UpdateUserInfoFragment::class.java.canonicalName)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val user = TestSupport.server.state.userByPhone(phone)

        LoginScreens.pause()
        (activity.findViewById<android.view.View>(R.id.iv_boy).parent as android.view.View).performClick()
        LoginScreens.waitFor { user.sex == "男" && user.head.isNotEmpty() }

        activity.findViewById<EditText>(R.id.et_nickname).setText("小园丁")
        LoginScreens.pause()
        LoginScreens.views(activity.findViewById(R.id.linear_group2)).filterIsInstance<TextView>()
            .first { it.text == "下一步" }.performClick()
        LoginScreens.waitFor { user.userName == "小园丁" }
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.linear_group3).visibility)
    }
}
