/*
 * Covers posting from the tree-hole home and the tree-hole ban. The first test puts the anonymous
 * identity in the cache, posts once through the request, opens the hole home and posts a second
 * time through the create dialog. It then checks that the new post shows and that no post id is
 * listed twice. The second test sets the ban on the server record and signs in again, so the tap
 * on create gives a toast and no dialog.
 */
package com.gartenor.febore.plaza

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.adapter.dynamic.DynamicInfoAdapter
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.TestSupport.lastToast
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.HoleHomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post written from the tree-hole home shows in the hole feed, once; the tree-hole ban stays in force. */
@RunWith(RobolectricTestRunner::class)
class HoleHomeTest {

    @Test
    fun postToTheHole() {
        val me = signIn("13130000091")
        // the anonymous identity as the app keeps it in its cache (nothing in the app fetches it)
        runBlocking { CacheHelper.setAnonymousUser(RemoteRequest.getInstance().anonymous(ModelParams.EmptyParam()).data) }
        // An anonymous value of "1" sends the post to the hole feed; having a post already on the
        // first page is what lets a doubled reload show up as a repeated id.
        post(me, "早先的悄悄话", "1")
        val activity = open(HoleHomeFragment::class.java)
        // Waiting for the first load to finish before posting keeps that load from landing after
        // the reload.
        waitFor { shows(activity.window.decorView, "早先的悄悄话") }
        tap(activity.findViewById<View>(R.id.hole_create))
        val create = dialogView(activity, "CreatePlazaFragment")
        create.findViewById<EditText>(R.id.editText)!!.setText("树洞里的悄悄话")
        tap(create.findViewById<View>(R.id.titleMenu))
        // The toast confirms the release request succeeded before the list is checked.
        waitFor { lastToast() == "发布成功" }
        waitFor { shows(activity.window.decorView, "树洞里的悄悄话") }
        // the reload after posting replaces the first page, so no post is listed twice
        val rows = (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as DynamicInfoAdapter).data
        // The count of distinct ids equals the row count only when no post is listed twice.
        assertEquals(rows.size, rows.map { it.info.id }.distinct().size)
    }

    @Test
    fun bannedUserCannotPost() {
        signIn("13130000092")
        // The ban is set on the server record after the first sign-in, when that record exists.
        TestSupport.server.state.userByPhone("13130000092").prohibitTreeHole = "1"
        // Signing in again reloads the profile into appViewModel, so the app now sees the ban.
        signIn("13130000092")
        val activity = open(HoleHomeFragment::class.java)
        tap(activity.findViewById<View>(R.id.hole_create))
        assertEquals("发布权限已被限制", lastToast())
        // No dialog under this tag means the tap was stopped before the create screen opened.
        assertNull(activity.supportFragmentManager.findFragmentByTag("CreatePlazaFragment"))
    }
}
