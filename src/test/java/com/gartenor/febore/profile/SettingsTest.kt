/*
 * Covers the settings, privacy, account-security, phone-change and about screens. Each test signs
 * in with its own phone number and opens one fragment with open. It acts through views and clicks,
 * then checks the result in one or more places: the cached user via CacheHelper, the server's user
 * record, or the intent the activity started. A TestSupport.pause comes before clicks so they are
 * not taken as a double tap. Network results are awaited with waitFor before the asserts run.
 */
package com.gartenor.febore.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.gartenor.febore.ui.view.login.LoginActivity
import com.gartenor.febore.ui.view.profile.AboutUsFragment
import com.gartenor.febore.ui.view.profile.PrivacyFragment
import com.gartenor.febore.ui.view.profile.SafetyFragment
import com.gartenor.febore.ui.view.profile.SettingFragment
import com.gartenor.febore.ui.view.profile.UpdatePhoneFragment
import com.selsavel.tools.weight.itemview.ItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settings (log out, clear the cache), privacy switches, account security and changing the phone, about us. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        TestSupport.signIn("13160000301")
        val activity = open(SettingFragment::class.java)
        TestSupport.pause()
        val version = activity.findViewById<ItemLayout>(R.id.setting_version)
        // The item's left text and right text are joined with one space, so one check covers both
        // the label and the version shown.
        assertEquals("版本更新 V1.9.6", version.findViewById<TextView>(R.id.itemLayout_text).text.toString() + " " +
            version.findViewById<TextView>(R.id.itemLayout_rightText).text)
        // The log-out entry has no id here, so it is found by its label anywhere under the root
        // view.
        ProfileTestSupport.clickText(version.rootView, "退出登录")
        // Logging out must leave no cached user, start LoginActivity and finish the settings
        // activity, all checked right after the click.
        assertEquals(null, CacheHelper.getUser())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clearingTheCacheEmptiesItAndForgetsOtherAccounts() {
        TestSupport.signIn("13160000306")
        val activity = open(SettingFragment::class.java)
        // A 4096-byte file in the cache directory gives the clear something to delete. After the
        // click the file must be gone and the size label must read 0KB.
        val cached = File(activity.cacheDir, "image.bin").apply { writeBytes(ByteArray(4096)) }
        // An extra account is stored so the test can check that clearing the cache also resets it
        // to an empty string.
        CacheHelper.setMoreAccount("13160000306")
        val cache = activity.findViewById<ItemLayout>(R.id.setting_cache)
        TestSupport.pause()
        cache.performClick()
        assertFalse(cached.exists())
        assertEquals("", CacheHelper.getMoreAccount())
        assertEquals("0KB", cache.findViewById<TextView>(R.id.itemLayout_rightText).text.toString())
    }

    @Test
    fun hidingMyPhoneIsStoredOnTheBackend() {
        val me = TestSupport.signIn("13160000302")
        val activity = open(PrivacyFragment::class.java)
        val byPhone = activity.findViewById<ItemLayout>(R.id.mItemLayout2)
        // The phone switch starts checked. The click must write "1" to addMyPhone on both the
        // server's user and the cached user, and leave the switch off.
        assertTrue(byPhone.switchChecked)
        byPhone.findViewById<Switch>(R.id.itemLayout_switch).performClick()
        val user = TestSupport.server.state.user(me.userId)
        TestSupport.waitFor { user.addMyPhone == "1" && CacheHelper.getUser()!!.addMyPhone == "1" }
        assertFalse(byPhone.switchChecked)
    }

    @Test
    fun safetyShowsTheMaskedPhoneAndOpensThePhoneCheck() {
        TestSupport.signIn("13160000303")
        val activity = open(SafetyFragment::class.java)
        val phone = activity.findViewById<ItemLayout>(R.id.itemLayoutPhone)
        // The phone is masked to its first three and last four digits, with four stars between.
        assertEquals("131****0303", phone.findViewById<TextView>(R.id.itemLayout_rightText).text.toString())
        TestSupport.pause()
        phone.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("updatePhone", next.getBundleExtra("bundle")!!.getString("type"))
    }

    @Test
    fun changesThePhoneWithTheSmsCodeOfTheNewNumber() {
        val me = TestSupport.signIn("13160000304")
        val activity = open(UpdatePhoneFragment::class.java)
        val fresh = "13160000305"
        // The phone and code fields hold no word: they are the first and second EditText beside the send-code button.
        val fields = (activity.findViewById<View>(R.id.proofPhoneGetVerCode).parent as ViewGroup).let { p -> (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<EditText>() }
        fields[0].setText(fresh)
        TestSupport.pause()
        activity.findViewById<View>(R.id.proofPhoneGetVerCode).performClick()
        // The server keeps each sent code under its phone number. The test takes the code from
        // there instead of an SMS, so it must wait for the send request to arrive first.
        TestSupport.waitFor { TestSupport.server.state.codes[fresh] != null }
        fields[1].setText(TestSupport.server.state.codes[fresh]!!.code)
        TestSupport.pause()
        // The confirm button is found by its string resource under the same parent as the
        // send-code button.
        TestSupport.views(activity.findViewById<View>(R.id.proofPhoneGetVerCode).parent as View).first { it is TextView && it.text.toString() == activity.getString(R.string.confirm) }.performClick()
        // The screen finishing marks the change as done. Only then is the server's record read for
        // the new phone.
        TestSupport.waitFor { activity.isFinishing }
        assertEquals(fresh, TestSupport.server.state.user(me.userId).phone)
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheAgreements() {
        // No user signs in here; the about screen needs none to show the version and link the
        // agreements.
        val activity = open(AboutUsFragment::class.java)
        assertEquals("版本号:V1.9.6", activity.findViewById<TextView>(R.id.aboutUsVersion).text.toString())
        // The agreement link is clicked by its string resource, so the test still finds it if the
        // label's wording changes in the resources.
        ProfileTestSupport.clickText(activity.findViewById<View>(R.id.aboutUsVersion).rootView, activity.getString(R.string.about_privacy_agreement))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AgreementFragment::class.java.canonicalName, next.getStringExtra("fragment"))
        assertEquals("privacyAgreement", next.getBundleExtra("bundle")!!.getString("type"))
    }
}
