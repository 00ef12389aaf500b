/*
 * Exercises the user's own page. Each test signs in, opens UserHomeFragment, edits a field or
 * drives the avatar or sex picker, then waits for the cached user and checks the server's user
 * record. The avatar test hands a real PNG to PictureSelector's result listener, so the app's own
 * upload path runs. It then reads the stored URL back to compare bytes.
 */
package com.gartenor.febore.profile

import android.Manifest
import android.view.View
import android.widget.EditText
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.profile.ProfileTestSupport.clickText
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.profile.ProfileTestSupport.pick
import com.gartenor.febore.profile.ProfileTestSupport.picture
import com.gartenor.febore.ui.view.profile.SexPrickerFragment
import com.gartenor.febore.ui.view.profile.UserHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit

/** My own page: nickname and sign saved from the title's menu, an avatar picked, uploaded and saved, the sex picked. */
@RunWith(RobolectricTestRunner::class)
class UserHomeTest {

    @Test
    fun savesTrimmedNicknameAndSign() {
        val me = TestSupport.signIn("13160000201")
        val activity = open(UserHomeFragment::class.java)
        // The nickname is padded with spaces on both sides. The save must store it trimmed, while
        // the sign is stored as typed.
        activity.findViewById<EditText>(R.id.userHome_nickname).setText("  一六二零一 ")
        activity.findViewById<EditText>(R.id.userHome_sign).setText("新的签名")
        TestSupport.pause()
        // The title's menu group is the save action; the pause before it keeps the click from
        // being taken as a double tap.
        activity.findViewById<View>(R.id.titleView_menuGroup).performClick()

        val user = TestSupport.server.state.user(me.userId)
        // Waiting on the cache and then reading the server record checks that both sides got the
        // trimmed name.
        TestSupport.waitFor { CacheHelper.getUser()?.userName == "一六二零一" }
        assertEquals("一六二零一", user.userName)
        assertEquals("新的签名", user.sign)
    }

    @Test
    fun picksAnAvatarUploadsItAndSavesItsUrl() {
        val me = TestSupport.signIn("13160000202")
        val png = picture()
        // The three media read permissions are granted before the screen opens, so the gallery
        // path does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val activity = open(UserHomeFragment::class.java)
        // The change-avatar label opens the gallery; only after that does pick have a listener to
        // call.
        clickText(activity.findViewById<View>(R.id.userHome_avatar).rootView, activity.getString(R.string.user_home_change_avatar))

        pick(png)

        val user = TestSupport.server.state.user(me.userId)
        TestSupport.waitFor { CacheHelper.getUser()!!.head.isNotEmpty() }
        assertEquals(CacheHelper.getUser()!!.head, user.head)
        // Reading the URL back and comparing bytes shows the picked file was uploaded unchanged,
        // not just that some URL was stored.
        assertTrue(URL(user.head).readBytes().contentEquals(png.readBytes()))
    }

    @Test
    fun choosingMaleSwapsTheGirlsDefaultAvatarForTheBoys() {
        val girl = "https://avatars.example/avatar/icon_girl_avatar.png"
        val me = TestSupport.signIn("13160000203")
        runBlocking { assertTrue(RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserHead(girl)).isSuccess()) }
        // Server and cache both start with the girl's default avatar, which is the case a change
        // to male must replace.
        CacheHelper.setUser(me.apply { head = girl })
        val activity = open(UserHomeFragment::class.java)
        TestSupport.pause()
        activity.findViewById<View>(R.id.userHome_sex).performClick()
        // single() fails if the sex click added no picker fragment or more than one.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<SexPrickerFragment>().single()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // its bindings (click listeners) run on the next frame
        clickText(picker.requireView(), activity.getString(R.string.confirm)) // the wheel stands on "男"

        val user = TestSupport.server.state.user(me.userId)
        TestSupport.waitFor { user.head == "https://avatars.example/avatar/icon_boy_avatar.png" }
        assertEquals("男", user.sex)
        // The cache is awaited separately because the server can hold the new head before the
        // cached user does.
        TestSupport.waitFor { CacheHelper.getUser()!!.head == user.head }
    }
}
