package com.gartenor.febore.plaza

import android.os.Bundle
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.plaza.PlazaTestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.DynamicAttentionFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G5: a user's attention list (DynamicFansHome's first tab) shows whom they follow. */
@RunWith(RobolectricTestRunner::class)
class DynamicAttentionTest {

    @Test
    fun attentionListShowsFollowedUser() {
        val star = signIn("13130000051")
        TestSupport.server.state.userByPhone("13130000051").userName = "被关注的人"
        val me = signIn("13130000052")
        runBlocking {
            val res = RemoteRequest.getInstance().followDynamic(
                ModelParams.DynamicFollow(star.userId, me.userId, "1", "0"))
            assertTrue(res.msg, res.isSuccess())
        }
        val activity = open(DynamicAttentionFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", "0")
            putString("ARG_PARAM2", me.userId)
        })
        waitFor { shows(activity.window.decorView, "被关注的人") }
    }
}
