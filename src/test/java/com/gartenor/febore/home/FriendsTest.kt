package com.gartenor.febore.home

import com.gartenor.febore.home.HomeTestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.home.HomeTestSupport.waitFor
import com.gartenor.febore.ui.view.home.AddFriendGroupItemClickListener
import com.gartenor.febore.ui.view.home.DeleteFriendGroupItemClickListener
import com.gartenor.febore.ui.view.home.EditFriendGroupItemClickListener
import com.gartenor.febore.ui.view.home.FriendGroupManagerFragment
import imserver.ImServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E2: friend groups are created, renamed and deleted from the group manager, in the user's IM account. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    @Test
    fun friendGroupManagerCreatesRenamesAndDeletesGroups() {
        val (me, _) = twoUsers("13120000001", "13120000002")
        val activity = open(FriendGroupManagerFragment::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FriendGroupManagerFragment>().single()
        val im = ImServer.get()

        // The dialogs hand the typed name to these listeners, which the manager screen sets on them.
        AddFriendGroupItemClickListener(fragment).setOnItemClick("同事")
        waitFor { fragment.mAdapter.data == listOf("同事") }
        assertEquals(setOf("同事"), im.friendGroupMap(me.userId).keys)

        EditFriendGroupItemClickListener(fragment, "同事").setOnItemClick("同学")
        waitFor { fragment.mAdapter.data == listOf("同学") }
        assertEquals(setOf("同学"), im.friendGroupMap(me.userId).keys)

        DeleteFriendGroupItemClickListener(fragment, "同学").setOnItemClick()
        waitFor { fragment.mAdapter.data.isEmpty() }
        assertFalse(im.friendGroupMap(me.userId).containsKey("同学"))
    }
}
