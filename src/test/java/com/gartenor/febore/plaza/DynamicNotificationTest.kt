/*
 * Checks that a like from another user reaches the author's interaction notifications. The author
 * posts through the request the app sends, and a second user is signed in and renamed on the test
 * server. That user finds the post's id in the feed and likes it through the app's own request
 * layer. The author is then signed back in before the notifications screen opens, because signIn
 * loads the profile of the last phone signed in.
 */
package com.gartenor.febore.plaza

import android.os.Bundle
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.DynamicNotificationTypeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A like on my post shows up in my interaction notifications. */
@RunWith(RobolectricTestRunner::class)
class DynamicNotificationTest {

    @Test
    fun likeShowsInNotifications() {
        val me = signIn("13130000071")
        post(me, "求点赞")
        val fan = signIn("13130000072")
        // The name is set on the server record after the liker signs in, so the notification row
        // can be found by this name alone.
        TestSupport.server.state.userByPhone("13130000072").userName = "点赞的人"
        runBlocking {
            val request = RemoteRequest.getInstance()
            // Takes the post id from the first feed page (page 1, 10 rows) by exact content; first
            // throws if the post is not on that page.
            val id = request.dynamicList(ModelParams.DynamicList(fan.userId, "0", "0", "0", "", "", 1, 10))
                .data.lists.first { it.dynamicListContentVo.content == "求点赞" }.id
            val res = request.dynamicThumbs(ModelParams.DynamicThumbs(id, fan.userId, "0", "0", "1"))
            assertTrue(res.msg, res.isSuccess())
        }
        signIn("13130000071")
        val activity = open(DynamicNotificationTypeFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", "0")
            putString("ARG_PARAM2", "0")
        })
        // Polls until a TextView under the screen contains the liker's name.
        waitFor { shows(activity.window.decorView, "点赞的人") }
    }
}
