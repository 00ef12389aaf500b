package com.gartenor.febore.login

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Shared steps of the start and login screen tests. */
object LoginScreens {

    private var mapperAdded = false

    /**
     * The app's DataBinderMapperImpl comes into the build only with every area's bindings; until then the
     * data-binding layouts of these screens are bound the way it binds them: layout name to its BindingImpl.
     */
    fun bindLayouts() {
        if (mapperAdded) return
        mapperAdded = true
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
                val name = view.resources.getResourceEntryName(layoutId)
                if (view.tag != "layout/${name}_0") return null
                val impl = "com.gartenor.febore.databinding." +
                        name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
                return try {
                    Class.forName(impl).getConstructor(DataBindingComponent::class.java, View::class.java)
                        .newInstance(component, view) as ViewDataBinding
                } catch (e: ClassNotFoundException) {
                    null
                }
            }

            override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?): Int = 0
            override fun convertBrIdToString(localId: Int): String? = null
        })
    }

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
