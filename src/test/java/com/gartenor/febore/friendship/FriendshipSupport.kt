package com.gartenor.febore.friendship

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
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

    /** Sets off [act] and returns the next value [this] live data gives. */
    fun <T> LiveData<Result<T>>.next(act: () -> Unit): T {
        var got: Result<T>? = null
        val observer = Observer<Result<T>> { got = it }
        observeForever(observer)
        got = null
        act()
        waitFor("the request answers") { got != null }
        removeObserver(observer)
        return got!!.getOrThrow()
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
