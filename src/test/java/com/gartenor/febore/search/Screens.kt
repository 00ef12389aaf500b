package com.gartenor.febore.search

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.ui.view.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Opening a screen of this area the way the app does: ContainerActivity with the fragment's name and its bundle. */
object Screens {

    fun open(fragment: Class<out Fragment>, bundle: Bundle? = null): Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(AppConfig.CONTAINER_FRAGMENT, fragment.canonicalName)
        bundle?.let { intent.putExtra(AppConfig.CONTAINER_BUNDLE, it) }
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.first { fragment.isInstance(it) }
    }

    /** Opens the screen [intent] names (an Intent to ContainerActivity) and returns its fragment of [type]. */
    fun openNext(intent: Intent?, type: Class<out Fragment>): Fragment {
        assertEquals(type.canonicalName, fragmentOf(intent))
        return open(type, intent!!.getBundleExtra(AppConfig.CONTAINER_BUNDLE))
    }

    fun fragmentOf(intent: Intent?): String? = intent?.getStringExtra(AppConfig.CONTAINER_FRAGMENT)

    /** The rows a list's adapter holds. */
    fun rows(list: RecyclerView): List<*> = (list.adapter as BaseQuickAdapter<*, *>).data

    /** Taps row [position] of [list] and returns the activity it started. */
    fun clickRow(list: RecyclerView, position: Int): Intent? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Signs the user in to IM as the app does after its login, and waits for it. */
    fun loginIm(user: ModelResponse.UserInfo) {
        com.gartenor.febore.MyApplication.getInstance().initSdk()
        TUIHelper.loginIm(user.userId, user.txCloudUserSig)
        waitUntil("IM login") { com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser == user.userId }
    }

    /** Runs the main looper until [done] holds (requests and IM calls answer on other threads), at most 15 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
