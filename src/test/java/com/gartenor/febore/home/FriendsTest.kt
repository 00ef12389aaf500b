/*
 * Drives the friend-group manager screen under Robolectric and checks both what its adapter shows
 * and what the ImServer, read directly by the test, stores for the signed-in user. The first test
 * takes one group through the add, edit and delete dialogs. Each time it waits for the dialog
 * fragment's view, then for the adapter data, before reading the server's map. The second test
 * changes the server's map behind the open screen and expects a refresh to reload it.
 */
package com.gartenor.febore.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.home.FriendGroupManagerFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import imserver.ImServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Friend groups are created, renamed and deleted from the group manager's dialogs, in the user's IM account. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    @Test
    fun friendGroupManagerCreatesRenamesAndDeletesGroups() {
        // Only the first user of the returned pair is used; its userId is the key for reading the
        // server's group map.
        val (me, _) = twoUsers("13120000001", "13120000002")
        val activity = open(FriendGroupManagerFragment::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FriendGroupManagerFragment>().single()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val im = ImServer.get()
        // Dialogs are looked up again by fragment tag each time; the !! fails the test if no
        // fragment with that tag is attached.
        fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView() as ViewGroup
        fun row(): View {
            // The list is forced through measure and layout at an exact 1080 by 1920 pixels so
            // that the row at adapter position 1 has a view holder when it is asked for.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(1)!!.itemView // after the header
        }

        // The header's first child opens the add dialog; the later check that the data is exactly
        // one name implies the list starts with no groups.
        fragment.mAdapter.headerLayout!!.getChildAt(0).performClick() // 新建分组
        waitFor { activity.supportFragmentManager.findFragmentByTag("AddFriendGroupDialog")?.view != null }
        dialog("AddFriendGroupDialog").findViewById<EditText>(R.id.addFriendGroup_name).setText("同事")
        // The dialog's third child is its confirm button, found by position rather than by id.
        dialog("AddFriendGroupDialog").getChildAt(2).performClick() // 确定
        // The data must equal exactly a one-element list, so any leftover group would keep this
        // wait from ever finishing.
        waitFor { fragment.mAdapter.data == listOf("同事") }
        assertEquals(setOf("同事"), im.friendGroupMap(me.userId).keys)

        // Tapping the one row's name opens the edit dialog for that group.
        row().findViewById<View>(R.id.itemFriendGroupManager_name).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("EditFriendGroupDialog")?.view != null }
        dialog("EditFriendGroupDialog").findViewById<EditText>(R.id.editFriendGroupName).setText("同学")
        dialog("EditFriendGroupDialog").getChildAt(2).performClick() // 确定
        waitFor { fragment.mAdapter.data == listOf("同学") }
        // Renaming must replace the key: the server's key set holds only the new name, not both.
        assertEquals(setOf("同学"), im.friendGroupMap(me.userId).keys)

        row().findViewById<View>(R.id.itemFriendGroupManager_delete).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteFriendGroupBottomDialog")?.view != null }
        // The bottom dialog's first child carries out the delete.
        dialog("DeleteFriendGroupBottomDialog").getChildAt(0).performClick() // 删除分组
        waitFor { fragment.mAdapter.data.isEmpty() }
        assertFalse(im.friendGroupMap(me.userId).containsKey("同学"))
    }

    @Test
    fun refreshShowsTheLastGroupDeletedOnAnotherDevice() {
        val (me, _) = twoUsers("13120000141", "13120000142")
        // The group is written straight into the server's map before the screen opens, so the
        // first load must show it.
        ImServer.get().friendGroupMap(me.userId)["同事"] = linkedSetOf()
        val activity = open(FriendGroupManagerFragment::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FriendGroupManagerFragment>().single()
        waitFor { fragment.mAdapter.data == listOf("同事") }

        ImServer.get().friendGroupMap(me.userId).remove("同事") // deleted on the user's other phone
        // autoRefresh starts the layout's reload as a pull would; the wait then needs the list to
        // become empty, the case where the last group is gone and no rows remain.
        activity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        waitFor("the groups reloaded") { fragment.mAdapter.data.isEmpty() }
    }
}
