/*
 * Hides one user's posts from another through setDynamicPermissions, then opens the hidden-users
 * list with ARG_PARAM "0" and waits for its single row. Tapping the row's button must remove it
 * from the adapter. A direct shieldList call with the same "0" and page 1 then confirms that the
 * server's list is empty as well.
 */
package com.gartenor.febore.profile

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.profile.WatchDynamicFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hidden posts: the privacy screen's "don't see their posts" list, opened in ContainerActivity; unhiding one. */
@RunWith(RobolectricTestRunner::class)
class WatchDynamicTest {

    @Test
    fun listsHiddenUsersAndUnhidesOne() {
        val other = TestSupport.signIn("13160000006")
        // The second signIn leaves me as the acting user for the request and the screen that
        // follow.
        val me = TestSupport.signIn("13160000007")
        val request = RemoteRequest.getInstance()
        runBlocking {
            assertTrue(request.setDynamicPermissions(ModelParams.DynamicPermissions2(me.userId, other.userId, "0", "1")).isSuccess())
        }

        val activity = TestSupport.open(WatchDynamicFragment::class.java, Bundle().apply { putString("ARG_PARAM", "0") })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the hidden user") { list.adapter!!.itemCount == 1 && list.childCount == 1 }

        list.getChildAt(0).findViewById<android.view.View>(R.id.item_btn).performClick()
        TestSupport.waitFor("the row to go") { list.adapter!!.itemCount == 0 }
        // The server is queried after the row goes, so an empty list shows the unhide reached the
        // server, not just the adapter.
        val left = runBlocking { request.shieldList(ModelParams.ShieldList(me.userId, "0", 1)) }
        assertEquals(0, left.data.lists.size)
    }
}
