package com.gartenor.febore

import com.bytedance.sdk.dp.DPSdk
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (area C): a first run goes through the agreement and the SMS login to the new user's profile
 * and MainActivity, which opens on the plaza tab and makes the new user's welcome post; a signed-in user's start
 * goes straight to MainActivity, whose bottom tabs each show their page with what the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    /** The MainActivity this test starts is never destroyed: later tests start a bus of their own. */
    @After
    fun leaveMain() = TestSupport.freshEventBus()

    @Test
    fun firstRunLoginReachesMainOnThePlazaTab() {
        val path = StartPath("13180000002")
        path.launch()
        path.agree()
        path.login()
        val main = path.completeProfile("一八")
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(StartPath.dump(main.window.decorView).contains("[广场]"))
        // as a new user's first start, MainActivity makes the welcome post (MainViewModel.releaseNewUser)
        val uid = CacheHelper.getUser()!!.userId
        TestSupport.waitFor { runBlocking { RemoteRequest.getInstance().dynamicList(ModelParams.DynamicList(uid, "0", "0", "0", "", "", 1, 10)) }
            .data.lists.any { it.dynamicListUserVo.userId == uid && it.dynamicListContentVo.content == "新人报道，多多关照哦~" } }
    }

    private fun named(phone: String, name: String) = TestSupport.signIn(phone).also {
        runBlocking { assertTrue(RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserNameAndSign(name, "签名")).isSuccess()) }
    }

    @Test
    fun eachTabShowsItsPageWithTheBackendsData() {
        // another user posts on the plaza (and is someone to meet on the friendship tab)
        val other = named("13110000202", "爬山的人")
        runBlocking {
            assertTrue(RemoteRequest.getInstance().releaseNews(ModelParams.ReleaseNews(userId = other.userId, anonymous = "0",
                content = "周末一起去爬山", lookAtDynamic = "0", commentDynamic = "0", forwardDynamic = "0")).isSuccess())
        }
        named("13110000201", "一一")
        CacheHelper.setIsFirstOpen()
        val path = StartPath("13110000201")
        path.launch()
        assertEquals(MainActivity::class.java, path.follow().javaClass)

        fun shows(tab: Int, page: String, text: String) {
            val fragment = path.openTab(tab)
            assertEquals(page, fragment.javaClass.simpleName)
            TestSupport.waitFor { StartPath.dump(fragment.requireView()).contains(text) }
        }
        shows(R.id.mainTab1, "HomeFragment", "好友")
        shows(R.id.mainTab2, "FriendHomeFragment", "爬山的人")
        shows(R.id.mainTab3, "PlazaHomeFragment", "周末一起去爬山")
        shows(R.id.mainTab4, "DPDrawWidgetFragment", "第1集")
        shows(R.id.mainTab5, "ProfileFragment", "一一")
    }

    @Test
    fun theDramaTabShowsItsPageWhenTheDramaSdkStartsAfterTheTabsAreBuilt() {
        named("13110000204", "一四")
        CacheHelper.setIsFirstOpen()
        val path = StartPath("13110000204")
        path.launch()
        // as in a fresh process, the drama SDK has not answered its start when MainActivity builds its tabs
        DPSdk::class.java.getDeclaredField("startSuccess").apply { isAccessible = true }.setBoolean(null, false)
        path.follow()
        assertEquals("DPDrawWidgetFragment", path.openTab(R.id.mainTab4).javaClass.simpleName)
        assertEquals("ProfileFragment", path.openTab(R.id.mainTab5).javaClass.simpleName)
    }

    @Test
    fun sayHelloShowsOnTheFirstStartOfTheDayOnly() {
        named("13110000203", "一三")
        fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { StartPath("13110000203").idle() }
        // the update check answers no newer release, so the say-hello dialog follows
        assertNotNull(start().supportFragmentManager.findFragmentByTag("SayHelloFragment"))
        assertNull(start().supportFragmentManager.findFragmentByTag("SayHelloFragment"))
    }
}
