/*
 * Checks SplashActivity's routing. On first run an AgreementDialog is shown, and accepting it
 * leads to LoginActivity and clears the first-open flag. Later runs go to MainActivity for a
 * signed-in user. They go back to LoginActivity, with the cache emptied, when the server record
 * has userState 2. nextActivity waits for the splash to finish and reads the class it started.
 */
package com.gartenor.febore.login

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gartenor.febore.TestSupport
import com.gartenor.febore.appViewModel
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.login.SplashActivity
import iplookup.IpRegionServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SplashActivity: the agreement on first run, then the route to login or main. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        TestSupport.server
        IpRegionServer.start()
    }

    private fun nextActivity(activity: SplashActivity): String {
        TestSupport.waitFor { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun firstRunAgreementThenLogin() {
        // true forces the agreement; the other tests call setIsFirstOpen() with no argument, and
        // there the splash routes on without any tap.
        CacheHelper.setIsFirstOpen(true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is looked up right after setup, so it must already be added during creation.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AgreementDialog") as DialogFragment
        TestSupport.views(dialog.requireView()).filterIsInstance<TextView>().first { it.text == "同意" }.performClick()
        assertEquals(LoginActivity::class.java.name, nextActivity(activity))
        assertFalse(CacheHelper.getIsFirstOpen())
        assertNull(CacheHelper.getUser())
    }

    @Test
    fun signedInUserGoesToMain() {
        CacheHelper.setIsFirstOpen()
        val user = TestSupport.signIn("13110000003")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextActivity(activity))
        assertEquals(user.userId, CacheHelper.getUser()!!.userId)
        // On this route the splash also loads the ad info into appViewModel.
        assertNotNull(appViewModel.adInfo.value)
    }

    @Test
    fun bannedUserGoesToLogin() {
        CacheHelper.setIsFirstOpen()
        TestSupport.signIn("13110000008")
        // The state changes on the server after sign-in, so only the splash's own check can see
        // it.
        TestSupport.server.state.userByPhone("13110000008").userState = "2"
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextActivity(activity))
        assertNull(CacheHelper.getUser())
    }
}
