/*
 * Starts MainActivity with system properties that describe a release on the test server, and
 * expects its own update check to show UpgradeFragment with the given title and notes. Tapping the
 * confirm button must end with the label 立即安装. The three febore.apk properties are cleared in
 * finally, and the After hook gives later tests a fresh event bus.
 */
package com.gartenor.febore.login

import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The backend offers a newer release; MainActivity's own update check shows it in UpgradeFragment, and 立即更新 downloads it. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    /** The MainActivity this test starts is never destroyed: later tests start a bus of their own. */
    @After
    fun leaveMain() = TestSupport.freshEventBus()

    @Test
    fun newerReleaseIsOffered() {
        TestSupport.signIn("13110000301")
        System.setProperty("febore.apk.versionCode", "999999999") // newer than any versionCode of this build
        System.setProperty("febore.apk.notes", "修复若干问题")
        // The package address points at the test server, so the download is served from there.
        System.setProperty("febore.apk.url", TestSupport.server.baseUrl() + "febore.apk")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Waits for the fragment's view and not just the fragment, because its views are read
            // next.
            TestSupport.waitFor("the upgrade dialog") { main.supportFragmentManager.findFragmentByTag("UpgradeFragment")?.view != null }
            val upgrade = main.supportFragmentManager.findFragmentByTag("UpgradeFragment")!!.requireView()
            assertEquals("发现新版本", upgrade.findViewById<TextView>(R.id.title).text)
            assertEquals("修复若干问题", upgrade.findViewById<TextView>(R.id.upgrade_info).text)
            val confirm = upgrade.findViewById<TextView>(R.id.confirm_button)
            confirm.performClick() // 立即更新: the storage permission, then the download
            // The same button reading 立即安装 marks the finished download.
            TestSupport.waitFor("the download") { confirm.text == "立即安装" }
        } finally {
            listOf("versionCode", "url", "notes").forEach { System.clearProperty("febore.apk.$it") }
        }
    }
}
