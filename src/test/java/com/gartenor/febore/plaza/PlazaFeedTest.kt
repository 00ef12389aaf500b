/*
 * Exercises the plaza home feed. One test checks the sex filter dialog and the cached choice. Two
 * others open the editor from the "More" menu on the user's own row. Posts are made through the
 * request the app sends, and each author's sex is set on the server record. A third user then
 * views the feed. editorTextAfterEditing drives the menu and then waits on the editor's draft
 * lookup. Without that wait, the text read could come from before the draft answer is applied, and
 * the draft test would prove nothing.
 */
package com.gartenor.febore.plaza

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.model.plaza.CreateGroundViewModel
import com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment
import com.gartenor.febore.ui.view.dynamic.PlazaHomeFragment
import com.selsavel.tools.weight.itemview.ItemLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The plaza home's feed lists the newest post first, and the sex filter (DynamicSelectSexFragment) narrows it.
 * "More" on my own row, then 编辑, opens the editor on the post's text (no saved draft empties it).
 * Editing a post while a draft is saved keeps the post's text (the draft is not put over it).
 */
@RunWith(RobolectricTestRunner::class)
class PlazaFeedTest {

    @Test
    fun feedFiltersBySex() {
        post(signIn("13130000001"), "男生的广场动态")
        // Sex is set on the server record after posting; the filter below expects this author to
        // count as "男".
        TestSupport.server.state.userByPhone("13130000001").sex = "男"
        post(signIn("13130000003"), "女生的广场动态")
        TestSupport.server.state.userByPhone("13130000003").sex = "女"
        // The viewer is a third account, so neither post is the viewer's own.
        signIn("13130000002")
        val activity = open(PlazaHomeFragment::class.java)
        val page = activity.window.decorView
        // The female author posted last, so this waits until the newest post has loaded.
        waitFor { shows(page, "女生的广场动态") }

        tap(activity.findViewById<View>(R.id.hole_sex))
        // After the choice, only the "男" author's post may remain, and the choice is stored in the
        // cache.
        tap(dialogView(activity, "DynamicSelectSexFragment").findViewById<View>(R.id.watchSex1))
        waitFor { shows(page, "男生的广场动态") && !shows(page, "女生的广场动态") }
        assertEquals("男", CacheHelper.getPlazaWatchSex())
        // Clears the cached filter so it does not narrow feeds opened later.
        CacheHelper.setPlazaWatchSex("")
    }

    /** "More" on my row showing [content], then 编辑: the editor's text once its draft lookup has answered. */
    private fun editorTextAfterEditing(content: String): String {
        val activity = open(PlazaHomeFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { shows(list, content) }
        // Only attached rows are searched; first throws if the row is not laid out on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, content) }
        tap(row.findViewById(R.id.item_more))
        // TestSupport.views walks the dialog's view tree; the entry is the ItemLayout whose text
        // contains 编辑.
        tap(TestSupport.views(dialogView(activity, "BottomPlazaMineDialog")).first { it is ItemLayout && shows(it, "编辑") })
        val editor = dialogView(activity, "CreatePlazaFragment")
        val fragment = activity.supportFragmentManager.findFragmentByTag("CreatePlazaFragment") as CreateDynamicFragment
        // The view model is obtained with the fragment as owner, to read the draft lookup's
        // result.
        val draft = ViewModelProvider(fragment)[CreateGroundViewModel::class.java].queryDraftLiveData
        // The editor's text is read only once the draft lookup has answered, so the draft has had
        // its chance to overwrite it.
        waitFor { draft.value != null }
        return editor.findViewById<EditText>(R.id.editText).text.toString()
    }

    @Test
    fun editMyPostFromTheFeed() {
        post(signIn("13130000004"), "要改一改的动态")
        assertEquals("要改一改的动态", editorTextAfterEditing("要改一改的动态"))
    }

    @Test
    fun editMyPostKeepsItsTextOverASavedDraft() {
        val user = signIn("13130000005")
        post(user, "已发布的动态")
        runBlocking {
            // Saves a draft for the same user (draft = "1") after the post is published, so a
            // draft exists when the editor opens.
            RemoteRequest.getInstance().releaseNews(ModelParams.ReleaseNews(userId = user.userId, anonymous = "0",
                content = "没发出的草稿", draft = "1"))
        }
        assertEquals("已发布的动态", editorTextAfterEditing("已发布的动态"))
    }
}
