package com.gartenor.febore.profile

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.profile.WatchDynamicFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** N8 hidden posts: the privacy screen's "don't see their posts" list, opened in ContainerActivity; unhiding one. */
@RunWith(RobolectricTestRunner::class)
class WatchDynamicTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    @Test
    fun listsHiddenUsersAndUnhidesOne() {
        val other = TestSupport.signIn("13160000006")
        val me = TestSupport.signIn("13160000007")
        val request = RemoteRequest.getInstance()
        runBlocking {
            assertTrue(request.setDynamicPermissions(ModelParams.DynamicPermissions2(me.userId, other.userId, "0", "1")).isSuccess())
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", WatchDynamicFragment::class.java.canonicalName)
            .putExtra("bundle", Bundle().apply { putString("ARG_PARAM", "0") })
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the hidden user") { list.adapter!!.itemCount == 1 && list.childCount == 1 }

        list.getChildAt(0).findViewById<android.view.View>(R.id.item_btn).performClick()
        waitFor("the row to go") { list.adapter!!.itemCount == 0 }
        val left = runBlocking { request.shieldList(ModelParams.ShieldList(me.userId, "0", 1)) }
        assertEquals(0, left.data.lists.size)
    }
}
