package com.gartenor.febore.gold

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The gold area's own steps: the next screen, its texts and the placeholder ad. */
object GoldScreens {

    /** The fragment of the screen [from] opened last (startContainerActivity), opened as the app opens it. */
    fun next(from: Activity): Fragment {
        // nextStartedActivity removes the intent it returns, so each call takes the next screen
        // opened, and two calls in a row never see the same one.
        val intent = Shadows.shadowOf(from).nextStartedActivity
        // The container may hold more than one fragment; the screen is the one whose class name
        // matches the "fragment" extra. first throws if none does.
        return TestSupport.open(intent).supportFragmentManager.fragments.first { it.javaClass.canonicalName == intent.getStringExtra("fragment") }
    }

    /** The view under [root] showing exactly [text]. */
    fun withText(root: View, text: String): View =
        if (root is TextView && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { withText(g.getChildAt(it), text) }.getOrNull() } }
            ?: throw AssertionError("no view shows $text")

    /** The placeholder ad shown after the call (a dialog not among the first [since]) plays to its end, or is closed at once. */
    fun watchAd(toTheEnd: Boolean, since: Int = ShadowDialog.getShownDialogs().size) {
        var ad: android.app.Dialog? = null
        TestSupport.waitFor("the ad") {
            // drop(since) skips the dialogs shown before the call, so an earlier ad that is still
            // open never counts. lastOrNull takes the newest match.
            ad = ShadowDialog.getShownDialogs().drop(since).lastOrNull { it.isShowing && "Ad" in TestSupport.texts(it.window!!.decorView) }
            ad != null
        }
        // Runs the main looper two seconds ahead, so any play shorter than that ends before the
        // close.
        if (toTheEnd) ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        ad!!.dismiss()
        // Lets the app handle the close before the caller goes on.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
    }

    /**
     * Reads each toast's text from its toast_message view. A toast without that view gives null.
     */
    fun toasts(): List<String?> =
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { it.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() }

    fun shows(fragment: Fragment, text: String): Boolean =
        TestSupport.texts(fragment.requireActivity().window.decorView).any { it.contains(text) }
}
