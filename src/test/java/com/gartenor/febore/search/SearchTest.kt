package com.gartenor.febore.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.search.SearchAddFriendFragment
import com.gartenor.febore.ui.view.search.SearchChannelFragment
import com.gartenor.febore.ui.view.search.SearchFragment
import com.gartenor.febore.ui.view.search.SearchFriendHomeFragment
import com.gartenor.febore.ui.view.search.TakeChannelFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** P1, E4/E5, F1: the search screens, typed into as a user does, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun newChannel(ownerPhone: String, name: String): String {
        TestSupport.signIn(ownerPhone)
        return runBlocking {
            val created = RemoteRequest.getInstance().createSuperGroup(ModelParams.SuperGroup(name, "简介", "",
                "0", "1", "1", "0", "", "", "", ""))
            assertTrue(created.msg, created.isSuccess())
            created.data.groupId
        }
    }

    @Test
    fun globalSearchFindsAChannelAndOpensIt() {
        val groupId = newChannel("13170000011", "徒步搜索频道")
        TestSupport.signIn("13170000012")
        val screen = Screens.open(SearchFragment::class.java).requireView()
        screen.findViewById<EditText>(R.id.searchContentEt).setText("徒步搜索")
        val list = screen.findViewById<RecyclerView>(R.id.searchChannelRv)
        Screens.waitUntil("the channel found") { Screens.rows(list).isNotEmpty() }
        assertEquals(groupId, (Screens.rows(list)[0] as ModelResponse.ChannelRes).groupId)

        val next = Screens.clickRow(list, 0)
        assertEquals(TakeChannelFragment::class.java.canonicalName, Screens.fragmentOf(next))
    }

    @Test
    fun findUserByPhoneOpensTheirCard() {
        val other = TestSupport.signIn("13170000013")
        TestSupport.signIn("13170000014")
        val screen = Screens.open(SearchAddFriendFragment::class.java).requireView()
        screen.findViewById<EditText>(R.id.searchFriendEt).setText(other.phone)
        val list = screen.findViewById<RecyclerView>(R.id.searchFriendRv)
        Screens.waitUntil("the user found") { Screens.rows(list).isNotEmpty() }

        val card = Screens.openNext(Screens.clickRow(list, 0), SearchFriendHomeFragment::class.java).requireView()
        assertEquals("ID：${other.codeId}", card.findViewById<TextView>(R.id.searchFriendHome_id).text.toString())
    }

    @Test
    fun channelSearchListsMatchingChannels() {
        val groupId = newChannel("13170000015", "观鸟同好会")
        TestSupport.signIn("13170000016")
        val screen = Screens.open(SearchChannelFragment::class.java).requireView()
        screen.findViewById<EditText>(R.id.searchContentEt).setText("观鸟")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        Screens.waitUntil("the channel listed") {
            Screens.rows(list).size == 1 && (Screens.rows(list)[0] as ModelResponse.NewGroupInfo).groupId == groupId
        }
    }
}
