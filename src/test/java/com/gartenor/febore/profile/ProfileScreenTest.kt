/*
 * Drives the profile and favourites screens against the test server. Each test signs a user in and
 * changes that user's data through RemoteRequest inside runBlocking, so the change is on the
 * server before any screen opens. It then opens the fragment and waits for the views to show that
 * data. The favourites test follows the header tap by taking the recorded intent and opening it
 * itself, because a started activity is only recorded, not launched. The avatar test reads the
 * server's live user record to catch a write the screen makes on its own.
 */
package com.gartenor.febore.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.ui.view.profile.FavoriteFragment
import com.gartenor.febore.ui.view.profile.FavoriteSearchFragment
import com.gartenor.febore.ui.view.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile tab (with the default avatar for the sex) and my favourites (with its search by type), each
 * opened in ContainerActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    @Test
    fun profileShowsTheUserTheBackendHolds() {
        val me = TestSupport.signIn("13160000101")
        // renamed on the backend only: the screen shows the new name once its userTwoObject request answers
        runBlocking {
            assertTrue(RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserNameAndSign("一六", "签名一六")).isSuccess())
        }
        // The rename happened before the screen opened, so the new name can only reach the view
        // through the screen's own request.
        val activity = open(ProfileFragment::class.java)
        val nickname = activity.findViewById<TextView>(R.id.profile_nickname)
        TestSupport.waitFor { nickname.text.toString() == "一六" }
        // The ID line shows codeId, not userId, after a plain "ID:" prefix.
        assertEquals("ID:${me.codeId}", activity.findViewById<TextView>(R.id.profile_id).text.toString())
        assertEquals("签名一六", activity.findViewById<TextView>(R.id.profile_sign).text.toString())
    }

    @Test
    fun favoritesListsWhatTheBackendHolds() {
        val me = TestSupport.signIn("13160000102")
        runBlocking {
            val saved = RemoteRequest.getInstance()
                .groupCollection(ModelParams.CollectionParams(type = "4", fromUserId = me.userId, content = "周末爬山"))
            assertTrue(saved.isSuccess())
        }
        val activity = open(FavoriteFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // the header (type entries) and the one favourite
        TestSupport.waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals("周末爬山", list.getChildAt(1).findViewById<TextView>(R.id.item_content).text.toString())

        // the header's "聊天记录" entry opens the search over that type, which lists the same favourite
        TestSupport.views(list.getChildAt(0)).first { it is TextView && it.text == "聊天记录" }.performClick()
        // nextStartedActivity takes the intent the header click recorded. Its "fragment" extra
        // names the fragment the container will host.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(FavoriteSearchFragment::class.java.canonicalName, search.getStringExtra("fragment"))
        // open builds a new activity from that intent, so the search runs with the type the header
        // put into it.
        val found = open(search).findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor { found.adapter!!.itemCount == 1 && found.childCount == 1 }
        assertEquals("周末爬山", found.getChildAt(0).findViewById<TextView>(R.id.item_content).text.toString())
    }

    @Test
    fun aStockAvatarIsReplacedByTheDefaultOfTheUsersSex() {
        val me = TestSupport.signIn("13160000103")
        // Going by the test name, the profile screen treats this exact value as a stock avatar and
        // replaces it with the default avatar for the user's sex.
        val stock = "http://203.0.113.10:8086/profile/upload/2022/08/05/20220805_20220805084948A001.png"
        runBlocking {
            assertTrue(RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserSex("男")).isSuccess())
            assertTrue(RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserHead(stock)).isSuccess())
        }
        // The cached user gets the same sex and head as the server, so both copies start from the
        // stock avatar.
        CacheHelper.setUser(me.apply { sex = "男"; head = stock })
        open(ProfileFragment::class.java)
        // user is the server's live record, so the wait sees the head the screen writes back. The
        // last line then checks that the cache got the same value.
        val user = TestSupport.server.state.user(me.userId)
        TestSupport.waitFor { user.head == "https://avatars.example/avatar/icon_boy_avatar.png" }
        assertEquals(user.head, CacheHelper.getUser()!!.head)
    }
}
