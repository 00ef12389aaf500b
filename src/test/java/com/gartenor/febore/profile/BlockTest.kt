/*
 * Blocks one user over the IM SDK helpers and checks both the list screen and the IM side. Two
 * accounts are signed in, the other is registered on the IM server and the current user logs into
 * IM. The block is added through TUIUserHelper, and a callback flag shows when it is done. The
 * block screen then shows one row, its remove button is pressed, and the IM blacklist is read back
 * to confirm it is empty.
 */
package com.gartenor.febore.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.AddToBlackListener
import com.gartenor.febore.helper.tuikit.listener.GetBlackListListener
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.ui.view.profile.BlockFragment
import com.tencent.imsdk.v2.V2TIMFriendInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blacklist: the privacy screen's list of blocked users, and taking one off it. */
@RunWith(RobolectricTestRunner::class)
class BlockTest {

    @Test
    fun listsBlockedUsersAndUnblocksOne() {
        val other = TestSupport.signIn("13160000701")
        val me = TestSupport.signIn("13160000702")
        // The other user is registered on the IM server so there is someone to block.
        imserver.ImServer.get().user(other.userId)
        TestSupport.loginIm(me)
        // Set to 2 only when the callback reports the user is on the blacklist; an error leaves it
        // at 1 and the wait times out.
        var step = 1
        TUIUserHelper.addToBlackList(other.userId, object : AddToBlackListener {
            override fun addResultSuccess(isInBlackList: Boolean) { if (isInBlackList) step = 2 }
            override fun addResultError() {}
        })
        TestSupport.waitFor { step == 2 }

        val activity = open(BlockFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor { list.childCount == 1 }
        TestSupport.pause()
        list.getChildAt(0).findViewById<View>(R.id.item_remove).performClick()
        // An empty adapter shows the row left the screen; the IM list below shows the block was
        // also lifted.
        TestSupport.waitFor { list.adapter!!.itemCount == 0 }

        var left: List<V2TIMFriendInfo>? = null
        TUIUserHelper.getBlackList(object : GetBlackListListener {
            override fun onGetListSuccess(list: ArrayList<V2TIMFriendInfo>) { left = list }
            override fun onGetError() {}
        })
        // Null until the callback answers, so this waits for the IM reply.
        TestSupport.waitFor { left != null }
        assertEquals(0, left!!.size)
    }
}
