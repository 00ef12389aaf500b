/*
 * Tests the feedback and report screens, which both need a screenshot. addScreenshot taps the lone
 * "add picture" tile and picks a gallery picture through ProfileTestSupport. The tests wait until
 * the screen's view model holds one image before submitting. The sent feedback or report is then
 * read from the backend's stored list. Submitting without a screenshot, or without agreeing to the
 * report rules, gives a toast and does not send. Deleting the only screenshot takes it back out of
 * what would be sent.
 */
package com.gartenor.febore.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.profile.ProfileTestSupport.backendList
import com.gartenor.febore.profile.ProfileTestSupport.clickText
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.profile.ProfileTestSupport.pick
import com.gartenor.febore.profile.ProfileTestSupport.picture
import com.gartenor.febore.ui.view.profile.FeedbackFragment
import com.gartenor.febore.ui.view.profile.ReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Report and feedback, each with a screenshot picked from the gallery and uploaded to storage. */
@RunWith(RobolectricTestRunner::class)
class FeedbackReportTest {

    /** Taps the "add picture" tile of [images] and picks one picture from the gallery. */
    private fun addScreenshot(images: RecyclerView) {
        // Before any picture is added, the image list holds only the add tile.
        TestSupport.waitFor { images.childCount == 1 }
        TestSupport.pause()
        images.getChildAt(0).findViewById<View>(R.id.itemFeedback_image).performClick()
        pick(picture())
    }

    @Test
    fun sendsFeedbackWithAScreenshotOnly() {
        val me = TestSupport.signIn("13160000501")
        val activity = open(FeedbackFragment::class.java)
        val root = activity.findViewById<View>(R.id.feedbackEt).rootView
        // The second feedback type is chosen, which the saved feedback records as type "2".
        clickText(root, activity.getString(R.string.feedback_type_2))
        activity.findViewById<android.widget.EditText>(R.id.feedbackEt).setText("字体太小")
        clickText(root, activity.getString(R.string.feedback_submit))
        // Without a screenshot, the submit is refused with a toast.
        assertEquals("请上传相关截图", TestSupport.lastToast())

        val images = activity.findViewById<RecyclerView>(R.id.recyclerView)
        addScreenshot(images)
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        // The list grows to two tiles (the picture and the add tile), and the view model holds one
        // image to upload.
        TestSupport.waitFor { images.childCount == 2 && screen.mViewModel.listImage.size == 1 }
        clickText(root, activity.getString(R.string.feedback_submit))
        TestSupport.waitFor { activity.isFinishing }
        val sent = backendList("feedbacks").last()
        assertEquals(me.userId, sent["userId"])
        assertEquals("2", sent["type"])
        assertEquals("字体太小", sent["content"])
        // The files field holds the uploaded picture's URL on the loopback host.
        assertTrue(sent["files"].toString().startsWith("http://127.0.0.1"))
    }

    @Test
    fun reportsWithReasonScreenshotAndAgreementOnly() {
        val me = TestSupport.signIn("13160000502")
        // Opens the report screen with type "1" and typeId "dyn1"; the typeId is sent back as
        // businessId.
        val activity = open(ReportFragment::class.java, Bundle().apply { putString("type", "1"); putString("typeId", "dyn1") })
        val root = activity.findViewById<View>(R.id.reportEt).rootView
        val reasons = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor { reasons.childCount > 0 }
        TestSupport.pause()
        // Picks the first reason once the reason list has rows.
        reasons.getChildAt(0).findViewById<View>(R.id.itemReportStv).performClick()
        addScreenshot(activity.findViewById(R.id.recyclerViewImage))
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
        TestSupport.waitFor { screen.mViewModel.listImage.size == 1 }

        clickText(root, activity.getString(R.string.feedback_submit))
        // With a reason and a picture but the rules not agreed to, the submit is refused.
        assertEquals("请阅读并同意举报细则", TestSupport.lastToast())
        TestSupport.pause()
        (activity.findViewById<View>(R.id.reportCheck).parent as ViewGroup).getChildAt(1).performClick()
        clickText(root, activity.getString(R.string.feedback_submit))
        TestSupport.waitFor { activity.isFinishing }
        val sent = backendList("reports").last()
        assertEquals(me.userId, sent["userId"])
        assertEquals("dyn1", sent["businessId"])
        assertTrue(sent["file"].toString().startsWith("http://127.0.0.1"))
    }

    @Test
    fun aDeletedScreenshotIsNotSent() {
        TestSupport.signIn("13160000503")
        val activity = open(FeedbackFragment::class.java)
        val root = activity.findViewById<View>(R.id.feedbackEt).rootView
        activity.findViewById<android.widget.EditText>(R.id.feedbackEt).setText("字体太小")
        val images = activity.findViewById<RecyclerView>(R.id.recyclerView)
        addScreenshot(images)
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        TestSupport.waitFor { images.childCount == 2 && screen.mViewModel.listImage.size == 1 }
        TestSupport.pause()
        // Child 0 is the added picture's tile; its delete button removes it.
        images.getChildAt(0).findViewById<View>(R.id.itemFeedback_delete).performClick()
        clickText(root, activity.getString(R.string.feedback_submit))
        // The deleted picture is no longer counted, so the submit is refused as if none had been
        // added.
        assertEquals("请上传相关截图", TestSupport.lastToast())
    }
}
