/*
 * Covers the favourites screens end to end. Each test saves one favourite through RemoteRequest as
 * a freshly signed-in user, opens a list and acts on it through taps, long presses or the title's
 * bottom menu. It then asks the backend's list again to see the effect. The helpers keep the order
 * the screens need: save, then open the list and wait for its rows, then wait for a fragment to
 * attach and its next frame to run before tapping inside it. In these calls, type "1" favourites
 * carry a url and type "4" favourites carry text content.
 */
package com.gartenor.febore.profile

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.ui.view.profile.CollectionBottomDialog
import com.gartenor.febore.ui.view.profile.CollectionLabelFragment
import com.gartenor.febore.ui.view.profile.CollectionMediaFragment
import com.gartenor.febore.ui.view.profile.FavoriteFragment
import com.gartenor.febore.ui.view.profile.FavoriteSearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** My favourites: a picture's own page labels and deletes it; the list's long-press menu deletes one. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {

    /**
     * runBlocking makes the save finish before any screen opens; a refused save stops the test
     * here rather than at an empty list.
     */
    private fun save(me: ModelResponse.UserInfo, type: String, url: String = "", content: String = ""): Unit = runBlocking {
        val params = ModelParams.CollectionParams(type = type, url = url, content = content, fromUserId = me.userId)
        assertTrue(RemoteRequest.getInstance().groupCollection(params).isSuccess())
    }

    /**
     * Reads page 1 of the backend's favourites list filtered by [search]; callers compare only its
     * size.
     */
    private fun backend(search: String = "") =
        runBlocking { RemoteRequest.getInstance().groupCollectionList(ModelParams.CollectionListParams("", search, 1)) }.data.lists

    /** My favourites with [count] rows below the header; the card of the first one. */
    private fun favourites(count: Int): Pair<FragmentActivity, View> {
        val activity = open(FavoriteFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The list has one header row above the favourites, so count 1 means an item count of 2;
        // childCount is checked too, so the rows are laid out before getChildAt(1) is read.
        TestSupport.waitFor { list.adapter!!.itemCount == count + 1 && list.childCount == count + 1 }
        return activity to list.getChildAt(1).findViewById(R.id.itemCollectionGroup)
    }

    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        TestSupport.waitFor { activity.supportFragmentManager.fragments.any { it is T } }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // its bindings (click listeners) run on the next frame
        // last() picks the most recently added fragment of that type if an older one is still
        // attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** The title's menu opens the bottom dialog; taps its entry with the word [word] (转发, 编辑标签, 删除, 取消). */
    private fun menu(activity: FragmentActivity, word: String) {
        TestSupport.pause()
        activity.findViewById<View>(R.id.titleView_menuGroup).performClick()
        TestSupport.pause()
        // The entry is found by its visible text among all the dialog's views; first() throws if
        // no TextView shows that word.
        TestSupport.views(shown<CollectionBottomDialog>(activity).requireView()).first { it is TextView && it.text.toString() == word }.performClick()
    }

    @Test
    fun aPicturesPageLabelsAndDeletesIt() {
        save(TestSupport.signIn("13160000601"), "1", url = "http://127.0.0.1/none.png")
        val (list, card) = favourites(1)
        TestSupport.pause()
        // Tapping the card starts a new activity, which the test opens itself from the intent the
        // shadow recorded.
        card.performClick()
        val page = open(shadowOf(list).nextStartedActivity)
        assertTrue(page.supportFragmentManager.fragments.any { it is CollectionMediaFragment })

        menu(page, "编辑标签")
        val label = shown<CollectionLabelFragment>(page).requireView()
        label.findViewById<EditText>(R.id.collection_label_et).setText("约会")
        TestSupport.pause()
        // The confirm button is found by its text, like the menu entries.
        TestSupport.views(label).first { it is TextView && it.text.toString() == "确定" }.performClick()
        val shownLabel = page.findViewById<TextView>(R.id.collection_label)
        TestSupport.waitFor { shownLabel.text.toString() == "约会" }
        // The label is saved remotely too: searching by it finds exactly the one favourite.
        assertEquals(1, backend("约会").size)

        menu(page, "删除")
        // Deleting from the picture's own page finishes that page, and the backend list is then
        // empty.
        TestSupport.waitFor { page.isFinishing }
        assertEquals(0, backend().size)
    }

    @Test
    fun theListsLongPressMenuDeletesAFavourite() {
        save(TestSupport.signIn("13160000602"), "4", content = "周末爬山")
        val (list, card) = favourites(1)
        // A long press shows a popup window, not a dialog, so it is reached through the
        // application shadow's latest popup.
        card.performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.collection_delete).performClick()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // After the deletion only the header row remains, giving an item count of 1.
        TestSupport.waitFor { rows.adapter!!.itemCount == 1 }
        assertEquals(0, backend().size)
    }

    @Test
    fun theSearchListsMenuLabelsAFavourite() {
        save(TestSupport.signIn("13160000604"), "1", url = "http://127.0.0.1/none.png")
        // The search screen gets a type argument; here one favourite gives an item count of 1, so
        // the first child is the favourite itself.
        val activity = open(FavoriteSearchFragment::class.java, Bundle().apply { putString("type", "1") })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.itemCollectionGroup).performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.collection_add_label).performClick()
        val label = shown<CollectionLabelFragment>(activity).requireView()
        label.findViewById<EditText>(R.id.collection_label_et).setText("约会")
        TestSupport.pause()
        TestSupport.views(label).first { it is TextView && it.text.toString() == "确定" }.performClick()
        // The row's label marker turning visible shows that the list refreshed after labelling.
        TestSupport.waitFor { list.getChildAt(0).findViewById<View>(R.id.item_image_label).visibility == View.VISIBLE }
        assertEquals(1, backend("约会").size)
    }

    @Test
    fun aLongPressOpensOnlyTheMenuNotThePicture() {
        save(TestSupport.signIn("13160000603"), "1", url = "http://127.0.0.1/none.png")
        val (list, card) = favourites(1)
        TestSupport.pause()
        // The press is sent as raw touch events sharing one down time, so the view's own
        // long-press timer decides, not performLongClick.
        val down = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS) // held past the long-press time
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        // The release keeps the original down time; a click handler still firing on it would start
        // the picture's page.
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // No activity may have been started: the long press took the touch.
        assertNull(shadowOf(list).nextStartedActivity)
    }
}
