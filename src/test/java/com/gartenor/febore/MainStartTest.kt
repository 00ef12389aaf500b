package com.gartenor.febore

import com.gartenor.febore.helper.CacheHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (area C): a first run goes through the agreement and the SMS login to the new user's profile
 * and MainActivity, which opens on the plaza tab; each bottom tab then shows its page.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    @Test
    fun firstRunLoginReachesMainAndEachTabOpens() {
        val path = StartPath("13180000002")
        assertTrue(CacheHelper.getIsFirstOpen())
        path.launch()
        assertEquals("LoginActivity", path.agree().javaClass.simpleName)
        assertFalse(CacheHelper.getIsFirstOpen())
        assertEquals("ContainerActivity", path.login().javaClass.simpleName)
        assertEquals("13180000002", CacheHelper.getUser()!!.phone)
        val main = path.completeProfile("一八")
        assertEquals("com.gartenor.febore.ui.view.MainActivity", main.javaClass.name)
        assertTrue(StartPath.dump(main.window.decorView).contains("[广场]"))

        val pages = listOf(R.id.mainTab1, R.id.mainTab2, R.id.mainTab3, R.id.mainTab4, R.id.mainTab5)
            .map { path.openTab(it).javaClass.simpleName }
        assertEquals(listOf("HomeFragment", "FriendHomeFragment", "PlazaHomeFragment", "DPDrawWidgetFragment", "ProfileFragment"), pages)
        assertEquals("一八", CacheHelper.getUser()!!.userName)
    }
}
