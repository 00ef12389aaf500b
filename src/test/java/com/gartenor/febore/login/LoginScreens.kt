package com.gartenor.febore.login

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Shared steps of the start and login screen tests. */
object LoginScreens {

    /** Runs the main looper (and its clock, 600 ms a step) until [done] holds, for at most [seconds]. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out; last toast: " + lastToast(), System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The text of the latest toast (ToastHelper shows its own toast view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.selsavel.tools.R.id.toast_message)?.text?.toString()

    private var lastPause = 0L

    /**
     * Moves the clock a minute past the last pause (of this test or an earlier one: ClickHelper keeps its
     * last click time), so that a click is not taken for a double tap.
     */
    fun pause() {
        lastPause = maxOf(lastPause, SystemClock.elapsedRealtime()) + 60_000
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastPause - SystemClock.elapsedRealtime()))
    }

    /** The views of [root] in layout order. */
    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)
}
