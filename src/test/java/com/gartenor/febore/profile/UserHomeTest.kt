package com.gartenor.febore.profile

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.login.LoginScreens
import com.gartenor.febore.profile.ProfileTestSupport.open
import com.gartenor.febore.profile.ProfileTestSupport.pick
import com.gartenor.febore.profile.ProfileTestSupport.picture
import com.gartenor.febore.ui.view.profile.UserHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** N2 my own page: nickname and sign saved from the title's menu, and an avatar picked, uploaded and saved. */
@RunWith(RobolectricTestRunner::class)
class UserHomeTest {

    @Test
    fun savesTrimmedNicknameAndSign() {
        val me = TestSupport.signIn("13160000201")
        val activity = open(UserHomeFragment::class.java)
        activity.findViewById<EditText>(R.id.userHome_nickname).setText("  一六二零一 ")
        activity.findViewById<EditText>(R.id.userHome_sign).setText("新的签名")
        LoginScreens.pause()
        activity.findViewById<View>(R.id.titleView_menuGroup).performClick()

        val user = TestSupport.server.state.user(me.userId)
        LoginScreens.waitFor { CacheHelper.getUser()?.userName == "一六二零一" }
        assertEquals("一六二零一", user.userName)
        assertEquals("新的签名", user.sign)
    }

    @Test
    fun picksAnAvatarUploadsItAndSavesItsUrl() {
        val me = TestSupport.signIn("13160000202")
        val png = picture()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val activity = open(UserHomeFragment::class.java)
        LoginScreens.pause()
        (activity.findViewById<View>(R.id.userHome_avatar).parent as ViewGroup).getChildAt(0).performClick()

        pick(png)

        val user = TestSupport.server.state.user(me.userId)
        LoginScreens.waitFor { CacheHelper.getUser()!!.head.isNotEmpty() }
        assertEquals(CacheHelper.getUser()!!.head, user.head)
        assertTrue(URL(user.head).readBytes().contentEquals(png.readBytes()))
    }
}
