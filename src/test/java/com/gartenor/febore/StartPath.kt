package com.gartenor.febore

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartenor.febore.TestSupport.views
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.adapter.ViewPagerFragmentAdapter
import com.gartenor.febore.ui.view.login.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import iplookup.IpRegionServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The app's start as a new user goes through it, shared by the README's launcher run (LauncherRun) and its test
 * (MainStartTest): the backend replacement and the IP-region service, SplashActivity launched as Android launches
 * it (MyApplication first), the agreement, the SMS login with the code read from the backend's log, the new user's
 * profile, MainActivity and its tabs. [show] hears each screen: its name and what it shows (see [dump]).
 */
class StartPath(private val phone: String, private val show: (String, String) -> Unit = { _, _ -> }) {

    /** The backend's log file (`febore.backend.log`), where it writes `SMS code <phone> <code>`. */
    val log: File = File(System.getProperty("febore.backend.log") ?: File("target/febore-backend.log").absolutePath)
        .also { System.setProperty("febore.backend.log", it.path) }

    // The screen the path is on: set by launch and follow, read by every later step.
    lateinit var activity: FragmentActivity
        private set

    init {
        // Touching the server starts the shared backend and sets febore.api before any activity
        // builds the app's clients.
        TestSupport.server
        IpRegionServer.start()
    }

    /** SplashActivity, as the launcher intent starts it; on a first run it shows the agreement. */
    fun launch(): FragmentActivity {
        activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        screen(activity.javaClass.simpleName, activity.window.decorView)
        return activity
    }

    /** Taps "同意" on the agreement dialog and follows the splash to the next screen. */
    fun agree(): FragmentActivity {
        // Throws if no AgreementDialog is shown, so agree fits only a first run.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AgreementDialog") as DialogFragment
        screen("AgreementDialog", dialog.requireView())
        tap(views(dialog.requireView()).first { it is TextView && it.text == "同意" })
        return follow()
    }

    /**
     * On the login screen: leaves the one-click page with Back (this number is not the user's), asks for a code,
     * reads it from the backend's log, ticks the agreement and logs in; follows to the next screen.
     */
    fun login(): FragmentActivity {
        // The one-click page comes up as a Dialog after the login screen starts, so it is waited
        // for.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val oneClick: Dialog = ShadowDialog.getLatestDialog()
        screen("SecVerify one-click page", oneClick.window!!.decorView)
        // Back closes the one-click page and leaves the code login form.
        oneClick.onBackPressed()
        idle()
        val content = activity.findViewById<View>(android.R.id.content)
        val edits = views(content).filterIsInstance<EditText>()
        // In layout order the first EditText takes the phone and the second the code.
        edits[0].setText(phone)
        tap(views(content).first { it is TextView && it.text == "发送验证码" })
        // The backend writes the code line only once the send request reaches it, so the log is
        // polled.
        waitFor { codeFromLog() != null }
        // Only the newest line for this phone is read, so lines from earlier runs in the same log
        // are passed over.
        edits[1].setText(codeFromLog())
        // The agreement box is ticked before 登录 is tapped.
        tap(activity.findViewById(R.id.login_check_iv))
        screen(activity.javaClass.simpleName, content)
        tap(views(content).first { it is TextView && it.text == "登录" })
        return follow()
    }

    /** The newest `SMS code <phone> <code>` line of the backend's log. */
    fun codeFromLog(): String? = if (!log.exists()) null else
        log.readLines().lastOrNull { it.startsWith("SMS code $phone ") }?.substringAfterLast(' ')

    /**
     * The new user's profile (UpdateUserInfoFragment): sex, birthday (date picker), region (province/city
     * picker), then the three "next" steps with a nickname; follows to MainActivity.
     */
    fun completeProfile(nickname: String): FragmentActivity {
        fillProfile(nickname)
        return follow()
    }

    /** The profile's steps of [completeProfile], up to its "完成" (which starts MainActivity). */
    fun fillProfile(nickname: String) {
        // The profile page is the first fragment from the app's own package; library fragments are
        // passed over.
        val page = activity.supportFragmentManager.fragments.first { it.javaClass.name.startsWith("com.gartenor") }
        val root = page.requireView() as ViewGroup
        screen(page.javaClass.simpleName, root)
        // Only shown views count, because hidden views can hold the same text (下一步 is tapped at
        // two steps).
        fun shown(text: String) = views(root).first { it.isShown && it is TextView && it.text == text }
        tap(root.findViewById<View>(R.id.iv_girl).parent as View)
        tap(root.findViewById<View>(R.id.tv_year).parent as View)
        val picker = activity.supportFragmentManager.findFragmentByTag("DatePickerFragment")!!
        screen("DatePickerFragment", picker.requireView())
        tap(views(picker.requireView()).filterIsInstance<TextView>()[1]) // its submit
        tap(root.findViewById(R.id.updateInfoAddress))
        // The region picker is a Dialog, not a fragment, so the latest dialog is polled until its
        // submit view exists.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.selectSubmit) != null }
        val region = ShadowDialog.getLatestDialog()
        screen("region picker", region.window!!.decorView)
        tap(region.findViewById(R.id.selectSubmit))
        screen(page.javaClass.simpleName, root)
        tap(shown("下一步"))
        root.findViewById<EditText>(R.id.et_nickname).setText(nickname)
        screen(page.javaClass.simpleName, root)
        tap(shown("下一步"))
        screen(page.javaClass.simpleName, root)
        tap(shown("完成"))
    }

    /** Taps a bottom tab of MainActivity and gives back the page it shows. */
    fun openTab(itemId: Int): Fragment {
        tap(activity.findViewById<BottomNavigationView>(R.id.mainBottomNv).findViewById(itemId))
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val page = (pager.adapter as ViewPagerFragmentAdapter).createFragment(pager.currentItem)
        // Fails after 15 seconds if the page never resumes.
        waitFor { page.isResumed }
        idle()
        // Falls back to the pager when the page has no view.
        screen("tab " + activity.resources.getResourceEntryName(itemId) + ": " + page.javaClass.simpleName, page.view ?: pager)
        return page
    }

    /** Builds the activity the current one started last (as Android would), and waits until it shows. */
    fun follow(): FragmentActivity {
        // nextStartedActivity takes the intent off the queue, so each started activity is followed
        // once.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor { intent = app.nextStartedActivity; intent != null }
        // The intent is passed in so the new activity gets its extras; its class must be a
        // FragmentActivity.
        val next = Robolectric.buildActivity(Class.forName(intent!!.component!!.className)
            .asSubclass(FragmentActivity::class.java), intent).setup().get()
        activity = next
        idle()
        screen(next.javaClass.simpleName, next.window.decorView)
        return next
    }

    // An empty dump prints "(no text)" so each screen still gets a line.
    fun screen(name: String, root: View) = show(name, dump(root).ifEmpty { "  (no text)\n" })

    /** A user's tap: a minute after the last one (the app ignores double taps), then the app's work. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // A view counts as tapped if performClick handled it or it has a click listener.
        assertTrue("not clickable: $view", view.performClick() || view.hasOnClickListeners())
        idle()
    }

    /** Lets requests in flight come back (a second of the app's time, in steps). */
    fun idle() {
        // Five 200 ms steps of the app's clock with real 40 ms sleeps give background requests
        // time to answer between steps; the last idle runs what is then due.
        repeat(5) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /** What a screen shows: each shown text (with its view's id), the bottom tabs with the selected one marked. */
        fun dump(root: View): String = buildString {
            for (v in views(root)) {
                // isShown also checks ancestors, so views under a hidden parent are skipped.
                if (!v.isShown) continue
                if (v is BottomNavigationView) {
                    val menu = v.menu
                    append("  tabs: ")
                    append((0 until menu.size()).joinToString(" ") { menu.getItem(it).let { m -> if (m.isChecked) "[${m.title}]" else "${m.title}" } })
                    append('\n')
                    continue
                }
                // A tab item's own texts are left out, since the tabs line already lists them.
                if (v.parent?.let { p -> generateSequence(p) { it.parent }.any { it is BottomNavigationView } } == true) continue
                val text = when (v) {
                    is EditText -> "<" + (v.text?.toString()?.ifEmpty { null } ?: v.hint ?: "") + ">"
                    is TextView -> v.text?.toString()
                    else -> null
                }
                if (text.isNullOrBlank()) continue
                // An id with no resource entry name (getResourceEntryName throws) prints without
                // an id.
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                // Newlines become spaces so each view stays on one line.
                append("  ").append(if (id != null) "$id: " else "").append(text.replace('\n', ' ')).append('\n')
            }
        }
    }
}
