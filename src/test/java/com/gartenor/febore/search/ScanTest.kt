/*
 * Renders the signed-in user's QR card and saves its bitmap as a PNG file. The system property
 * febore.scan.image is pointed at that file before ScanFragment opens. The scanner's started
 * intent is then opened as ScanResultFragment, which must start FriendDetailFragment with the
 * user's own id as friendUid. The property is cleared in finally, so later tests in the same JVM
 * do not scan this file.
 */
package com.gartenor.febore.search

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.home.FriendDetailFragment
import com.gartenor.febore.ui.view.scan.MineQrCodeFragment
import com.gartenor.febore.ui.view.scan.ScanFragment
import com.gartenor.febore.ui.view.scan.ScanResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A user's QR card, held before the scanner's camera (febore.scan.image), opens that user's detail. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun scanningMyCardOpensMyDetail() {
        val me = TestSupport.signIn("13170000021")
        val card = TestSupport.openFragment(MineQrCodeFragment::class.java).requireView().findViewById<ImageView>(R.id.mineQrImageView)
        // The QR image is set later. Waiting until the drawable is a BitmapDrawable means the cast
        // below cannot fail.
        TestSupport.waitFor("the QR code") { card.drawable is BitmapDrawable }
        val picture = File.createTempFile("card", ".png")
        // PNG ignores the quality argument and is lossless, so the file holds the card's exact
        // pixels.
        picture.outputStream().use { (card.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("febore.scan.image", picture.path)
        try {
            TestSupport.openFragment(ScanFragment::class.java)
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var result: android.content.Intent? = null
            // result keeps the first intent seen, because each read of nextStartedActivity takes
            // that intent off the queue.
            TestSupport.waitFor("the code read") { result = result ?: app.nextStartedActivity; result != null }
            Screens.openNext(result!!, ScanResultFragment::class.java)
            // The next intent is the one ScanResultFragment started, read from the same
            // application shadow.
            val detail = app.nextStartedActivity
            assertEquals(FriendDetailFragment::class.java.canonicalName, Screens.fragmentOf(detail))
            assertEquals(me.userId, detail.getBundleExtra(com.gartenor.febore.common.AppConfig.CONTAINER_BUNDLE)!!.getString("friendUid"))
        } finally {
            System.clearProperty("febore.scan.image")
        }
    }
}
