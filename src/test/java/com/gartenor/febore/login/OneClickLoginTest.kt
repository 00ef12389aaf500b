/*
 * Checks one-click login. With the febore.device.phone property set, tapping 本机号码一键登录 in the
 * dialog that LoginActivity shows on start should finish the activity and cache a user with that
 * phone. The property is cleared in finally so it cannot reach other tests.
 */
package com.gartenor.febore.login

import android.widget.Button
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.login.LoginActivity
import iplookup.IpRegionServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** LoginActivity's one-click login: the carrier page's token is checked by the backend, which signs that phone in. */
@RunWith(RobolectricTestRunner::class)
class OneClickLoginTest {

    @Test
    fun oneClickLoginSignsInThisPhone() {
        // Same order as the other login tests: the server value is read (and discarded), then the
        // region server is started, before any activity is built.
        TestSupport.server
        IpRegionServer.start()
        System.setProperty("febore.device.phone", "13110000006")
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            TestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            TestSupport.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>()
                .first { it.text == "本机号码一键登录" }.performClick()
            TestSupport.waitFor { activity.isFinishing }
            assertEquals("13110000006", CacheHelper.getUser()!!.phone)
        } finally {
            System.clearProperty("febore.device.phone")
        }
    }
}
