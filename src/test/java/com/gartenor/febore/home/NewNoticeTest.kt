/*
 * Seeds a friend request from the other user to the user in ImServer, opens NewNoticeFragment and
 * waits for the request row to load. It then taps that row's agree button. The result is checked
 * in ImServer, not on screen: the user's friend map must gain the other user, and relation from
 * the other user's side must read 3.
 */
package com.gartenor.febore.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.adapter.home.NewFriendAdapter
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.home.HomeTestSupport.twoUsers
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.home.NewNoticeFragment
import imserver.ImServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A friend request shows on the new-notice screen; agreeing makes the two friends in IM. */
@RunWith(RobolectricTestRunner::class)
class NewNoticeTest {

    @Test
    fun agreeingToAFriendRequestMakesFriends() {
        val (me, other) = twoUsers("13120000081", "13120000082")
        val im = ImServer.get()
        im.addFriend(other.userId, me.userId, "", "", "一起跑步吧", "")

        val activity = open(NewNoticeFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as NewFriendAdapter
        // friendInfo is nullable, so rows without it never match the wait.
        waitFor { adapter.data.any { it.friendInfo?.userID == other.userId } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // After the forced layout pass, row 0 is the request just seeded, and itemNewFriend_btn2
        // is the button that agrees to it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemNewFriend_btn2).performClick()
        waitFor { im.friendMap(me.userId).containsKey(other.userId) }
        assertEquals(3, im.relation(other.userId, me.userId))
    }
}
