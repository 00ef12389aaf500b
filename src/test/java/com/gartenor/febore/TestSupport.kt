package com.gartenor.febore

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.selsavel.tools.utils.ClickHelper
import iplookup.IpRegionServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * One backend replacement for the whole test run: the app's Retrofit clients are built once, on the
 * `febore.api` they first read, so every test talks to the same server (and uses its own phone numbers). It also
 * starts the IP-region service (`febore.iplookup`), which the screens' IP lookup asks.
 */
object TestSupport {

    /**
     * Port 0 lets the system pick a free port; febore.api must be set before the app first builds
     * its clients, so callers touch server first.
     */
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("febore.api", it.baseUrl()); IpRegionServer.start() }
    }

    /** Signs [phone] in by SMS code, as the login screen does, and stores the user as the app does. */
    fun signIn(phone: String): ModelResponse.UserInfo = runBlocking {
        // Touching server starts the backend before the first request goes out.
        server
        val request = RemoteRequest.getInstance()
        assertTrue(request.getCode(ModelParams.GetCodeParam(phone)).isSuccess())
        // The code is read from the backend's state, not its log.
        val login = request.checkCode(ModelParams.LoginCodeParam(phone, server.state.codes[phone]!!.code))
        assertTrue(login.msg, login.isSuccess())
        CacheHelper.setUser(login.data)
        login.data
    }

    /** Runs the main looper (its clock 100 ms a step) until [done] holds, for at most [seconds]. */
    fun waitFor(what: String = "", seconds: Int = 15, done: () -> Boolean) {
        // The limit is real time, while the app's clock moves 100 ms a step: 15 s with at least 20
        // ms of sleep per step is at most 750 steps, or 75 s of the app's time.
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (!done()) {
            // On timeout the message names the wait and the latest toast.
            assertTrue("timed out waiting for $what; last toast: " + lastToast(), System.nanoTime() < end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The text of the latest toast (ToastHelper shows its own toast view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.selsavel.tools.R.id.toast_message)?.text?.toString()

    /** Opens [fragment] in ContainerActivity, as `startContainerActivity(name, bundle)` does. */
    fun open(fragment: Class<out Fragment>, bundle: Bundle? = null): ContainerActivity =
        open(Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(AppConfig.CONTAINER_FRAGMENT, fragment.canonicalName).apply { bundle?.let { putExtra(AppConfig.CONTAINER_BUNDLE, it) } })

    /** Opens the ContainerActivity [intent] names (one the app started), as Android would. */
    fun open(intent: Intent?): ContainerActivity {
        // each test's clock starts anew, while ClickHelper's last click stays from the tests before
        ClickHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickHelper, 0L)
        // Idling runs what the activity's start posted before the caller looks at it.
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Opens [type] as [open] does and gives back the fragment shown. */
    fun <T : Fragment> openFragment(type: Class<T>, bundle: Bundle? = null): T =
        type.cast(open(type, bundle).supportFragmentManager.fragments.first { type.isInstance(it) })

    /**
     * Kept for the whole JVM, like ClickHelper's last click time.
     */
    private var lastPause = 0L

    /**
     * Moves the clock a minute past the last pause (of this test or an earlier one: ClickHelper keeps its
     * last click time), so that a click is not taken for a double tap.
     */
    fun pause() {
        // Never moves back: with a last pause of 100000 and a clock at 30000 the new pause is
        // 160000 and the clock moves 130000 ms.
        lastPause = maxOf(lastPause, SystemClock.elapsedRealtime()) + 60_000
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastPause - SystemClock.elapsedRealtime()))
    }

    /** The views of [root] in layout order. */
    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** Every text the TextViews under [root] hold. */
    fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Signs [user] in to IM as the app does after its login, and waits for it. */
    fun loginIm(user: ModelResponse.UserInfo) {
        // Only the success callback sets it; on an error it stays false and waitFor fails after 15
        // seconds.
        var done = false
        MyApplication.getInstance().initSdk() // as the app's start does after the agreement
        TUIHelper.loginIm(user.userId, user.txCloudUserSig, object : LoginListener {
            override fun onLoginSuccess() { done = true }
            override fun onLoginError() {}
        })
        waitFor("the IM login") { done }
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed, so they stay on the app's EventBus and answer
     * its events too (an old MainActivity signs its user in to IM on app_to_front, shows its own ad and reward
     * dialog): a test that leaves one behind, or that must not hear old ones, starts a bus of its own.
     */
    fun freshEventBus() =
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}
