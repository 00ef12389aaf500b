/*
 * Gives the profile tests ways to act on screens without view ids. Clicks are found by the text a
 * view shows. Gallery picks are delivered straight to PictureSelector's result listener. Lists are
 * read out of the server's feature state by reflection on private fields. Call pick only after the
 * app has opened the gallery, because it uses the listener the app has set in the selector config.
 */
package com.gartenor.febore.profile

import android.view.View
import android.widget.TextView
import com.gartenor.febore.TestSupport
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Shared steps of the profile screen tests: tapping by text, the gallery, the backend's lists. */
object ProfileTestSupport {

    /** Clicks the view under [root] that shows [text], a minute after the last click (not a double tap). */
    fun clickText(root: View, text: String) {
        TestSupport.pause()
        // first throws when no TextView shows the text, so a missing label fails the test at once.
        TestSupport.views(root).first { it is TextView && it.text.toString() == text }.performClick()
    }

    /** A small PNG on disk, as a picture in the phone's gallery. */
    fun picture(): File = File.createTempFile("picture", ".png").apply {
        // An 8x8 RGB image is written as PNG, so the file decodes as a real picture.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    /** The gallery (PictureSelector's own screen, opened by the app) hands back the picked [files]. */
    fun pick(vararg files: File) {
        // Each file becomes a LocalMedia with its path as realPath. The list goes to the listener
        // the app set on the selector config, just as the gallery would hand it back.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path } }))
    }

    /** A list the backend replacement keeps in its FeatureState (reports, feedbacks...). */
    @Suppress("UNCHECKED_CAST")
    fun backendList(name: String): List<Map<String, Any>> {
        // Features is loaded by class name and fetched from the server state; the supplied block
        // throws with "no Features" when it is called.
        val features = TestSupport.server.state.ext(Class.forName("backend.Features") as Class<Any>) { error("no Features") }
        // The private field st is made accessible and read. The field named by name is then read
        // from it and cast, unchecked, to a list of maps.
        val state = features.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(features)
        return state.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(state) as List<Map<String, Any>>
    }
}
