package com.gartenor.febore

import com.gartenor.febore.helper.CacheHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (area C): a first run goes through the agreement and the SMS login to the new user's profile,
 * whose last step starts MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    @Test
    fun firstRunLoginReachesMain() {
        val path = StartPath("13180000002")
        assertTrue(CacheHelper.getIsFirstOpen())
        path.launch()
        assertEquals("LoginActivity", path.agree().javaClass.simpleName)
        assertFalse(CacheHelper.getIsFirstOpen())
        assertEquals("ContainerActivity", path.login().javaClass.simpleName)
        assertEquals("13180000002", CacheHelper.getUser()!!.phone)
        path.fillProfile("一八")
        path.waitFor { path.activity.isFinishing }
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.gartenor.febore.ui.view.MainActivity", main.component!!.className)
        assertEquals("一八", CacheHelper.getUser()!!.userName)
    }
}
