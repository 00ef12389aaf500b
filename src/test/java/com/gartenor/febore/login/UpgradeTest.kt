package com.gartenor.febore.login

import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A5: the backend offers a newer release; MainActivity's own update check shows it in UpgradeFragment. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Test
    fun newerReleaseIsOffered() {
        TestSupport.signIn("13110000301")
        System.setProperty("febore.apk.versionCode", "999999999") // newer than any versionCode of this build
        System.setProperty("febore.apk.url", "https://example.com/febore.apk")
        System.setProperty("febore.apk.notes", "修复若干问题")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            TestSupport.waitFor("the upgrade dialog") { main.supportFragmentManager.findFragmentByTag("UpgradeFragment")?.view != null }
            val upgrade = main.supportFragmentManager.findFragmentByTag("UpgradeFragment")!!.requireView()
            assertEquals("发现新版本", upgrade.findViewById<TextView>(R.id.title).text)
            assertEquals("修复若干问题", upgrade.findViewById<TextView>(R.id.upgrade_info).text)
        } finally {
            listOf("versionCode", "url", "notes").forEach { System.clearProperty("febore.apk.$it") }
        }
    }
}
