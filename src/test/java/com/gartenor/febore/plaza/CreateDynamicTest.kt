/*
 * Publishes a plaza post from PlazaHomeFragment and checks it through the backend. postWithImage
 * fills the CreatePlazaFragment dialog and goes through the add cell and the file-type sheet. It
 * then hands an 8x8 PNG straight to the selector's result listener. After 发布成功 it fetches the post
 * list and compares the stored picture byte for byte with the file, both through its URL and
 * through febore.cos.url plus CosCloudHelper.keyOf. bannedUserCannotOpenTheEditor sets
 * prohibitDynamics on the server and expects a toast and no dialog.
 */
package com.gartenor.febore.plaza

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.TestSupport.lastToast
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment
import com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** A post with text and a picture, published from the plaza home; the picture goes to the COS stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateDynamicTest {

    @Test
    fun postWithImage() {
        val me = signIn("13130000021")
        val activity = open(PlazaHomeFragment::class.java)
        tap(activity.findViewById<View>(R.id.ground_create))
        val create = dialogView(activity, "CreatePlazaFragment")
        create.findViewById<EditText>(R.id.editText)!!.setText("带图的动态")

        // the add cell, then 图片 in the file-type sheet, then the picker hands back the user's pick
        val grid = create.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The add cell is the grid's first child, which exists once the adapter has laid out.
        waitFor { grid.childCount > 0 }
        tap(grid.getChildAt(0).findViewById<View>(R.id.itemFeedback_image))
        tap((dialogView(activity, "BottomSelectFileTypeDialog") as ViewGroup).getChildAt(0))
        val photo = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        // A result can be handed over only after the selector has registered its listener.
        waitFor { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia.generateLocalMedia(activity, photo.absolutePath).apply { realPath = photo.absolutePath }))
        val editor = activity.supportFragmentManager.findFragmentByTag("CreatePlazaFragment") as CreateDynamicFragment
        // One entry in listImage shows the editor took the pick before publishing.
        waitFor { editor.listImage.size == 1 }

        tap(create.findViewById<View>(R.id.titleMenu))
        waitFor { lastToast() == "发布成功" }
        val post = runBlocking {
            // The post is read back through RemoteRequest and found by its text.
            RemoteRequest.getInstance().dynamicList(ModelParams.DynamicList(me.userId, "0", "0", "0", "", "", 1, 10))
                .data.lists.first { it.dynamicListContentVo.content == "带图的动态" }
        }
        // the picture's address loads back what was picked, and so does the bucket address + key the manager builds
        val url = post.dynamicListContentVo.file
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
        assertArrayEquals(photo.readBytes(), URL(System.getProperty("febore.cos.url") + CosCloudHelper.keyOf(url)).readBytes())
    }

    @Test
    fun bannedUserCannotOpenTheEditor() {
        signIn("13130000022")
        TestSupport.server.state.userByPhone("13130000022").prohibitDynamics = "1"
        // signIn runs again after the flag is set, so the signed-in user is read with the ban in
        // it.
        signIn("13130000022")
        val activity = open(PlazaHomeFragment::class.java)
        tap(activity.findViewById<View>(R.id.ground_create))
        // Read at once without waiting: the refusal happens on the tap itself.
        assertEquals("广场发布权限已被限制", lastToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("CreatePlazaFragment"))
    }
}
