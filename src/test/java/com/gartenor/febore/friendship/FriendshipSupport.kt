package com.gartenor.febore.friendship

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartenor.febore.ui.view.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Opens screens as the app does (startContainerActivity's intent) and waits for their requests. */
object FriendshipSupport {

    fun openInContainer(fragment: Class<out Fragment>, bundle: Bundle? = null): ActivityController<ContainerActivity> {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        intent.putExtra("fragment", fragment.canonicalName)
        bundle?.let { intent.putExtra("bundle", it) }
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
    }

    /** Idles the main looper until [done] holds, with a bounded wait for the background request. */
    fun waitFor(message: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(message, done())
    }
}
