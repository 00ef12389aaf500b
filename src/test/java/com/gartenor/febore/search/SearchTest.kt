/*
 * Types into the search screens and follows their results into the next screen. Users, channels
 * and friendships are set up beforehand, either through RemoteRequest calls or directly on
 * ImServer. Each setup step signs in as whoever must act, so the order of signIn calls decides
 * which account a request or screen belongs to. The Screens helpers read adapter rows, click a row
 * and return the started intent, and name the fragment it opens. Most checks then wait on a
 * condition rather than asserting at once.
 */
package com.gartenor.febore.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import imserver.ImServer
import com.gartenor.febore.ui.view.search.FriendSettingFragment
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.request.Request
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.profile.ProfileTestSupport
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.search.SearchAddFriendFragment
import com.gartenor.febore.ui.view.search.AddFriendFragment
import com.gartenor.febore.ui.view.search.MineFriendGroupFragment
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import org.robolectric.Shadows.shadowOf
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

/** The search screens, typed into as a user does, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Signs in as the owner first so the channel belongs to that user, creates it with fixed
     * settings and returns its group id; a refusal fails the test with the backend's message.
     */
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
        // Signing in as a second user means someone other than the owner runs the search.
        TestSupport.signIn("13170000012")
        val screen = TestSupport.openFragment(SearchFragment::class.java).requireView()
        // Typing only the start of the channel's name is enough for it to be listed.
        screen.findViewById<EditText>(R.id.searchContentEt).setText("徒步搜索")
        val list = screen.findViewById<RecyclerView>(R.id.searchChannelRv)
        TestSupport.waitFor("the channel found") { Screens.rows(list).isNotEmpty() }
        assertEquals(groupId, (Screens.rows(list)[0] as ModelResponse.ChannelRes).groupId)

        // Clicking the first row returns the started intent, whose fragment must be the channel
        // page.
        val next = Screens.clickRow(list, 0)
        assertEquals(TakeChannelFragment::class.java.canonicalName, Screens.fragmentOf(next))
    }

    @Test
    fun aFriendWithoutAHeadImageDoesNotShowThePreviousResultsAvatar() {
        val picture = ProfileTestSupport.picture()
        val pictured = TestSupport.signIn("13170000041")
        val plain = TestSupport.signIn("13170000042")
        val me = TestSupport.signIn("13170000043")
        // Requests go out from the current user; each requested user then signs in to accept, the
        // pictured one after setting a head image. The whole sequence depends on signIn switching
        // the acting account.
        runBlocking {
            RemoteRequest.getInstance().addFriend(ModelParams.AddFriend(codeId = pictured.codeId))
            RemoteRequest.getInstance().addFriend(ModelParams.AddFriend(codeId = plain.codeId))
            TestSupport.signIn("13170000041")
            RemoteRequest.getInstance().updateUserInfo(ModelParams.UpdateUserHead("file://" + picture.absolutePath))
            RemoteRequest.getInstance().agreeFriend(ModelParams.AgreeFriend(me.userId, "1"))
            TestSupport.signIn("13170000042")
            RemoteRequest.getInstance().agreeFriend(ModelParams.AgreeFriend(me.userId, "1"))
        }
        TestSupport.signIn("13170000043")
        val screen = TestSupport.openFragment(SearchFragment::class.java).requireView()
        val list = screen.findViewById<RecyclerView>(R.id.searchFriendRv)
        // Forces a layout at 1080 by 1920 so row 0's view holder exists; returns null while no row
        // is bound.
        fun avatar(): ImageView? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.itemSearchFriends_avatar)
        }
        screen.findViewById<EditText>(R.id.searchContentEt).setText(pictured.codeId)
        // Completion is read from the request Glide keeps in the view's tag, so the drawable
        // captured next is the loaded head image.
        TestSupport.waitFor("the friend's head image") {
            (avatar()?.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true
        }
        val head = avatar()!!.drawable

        screen.findViewById<EditText>(R.id.searchContentEt).setText(plain.codeId)
        // The single row must belong to the plain friend before the avatars are compared, so the
        // old row is never the one compared.
        TestSupport.waitFor("the friend without a head image") {
            (Screens.rows(list).singleOrNull() as? ModelResponse.FriendsRes)?.userId == plain.userId && avatar() != null
        }
        // The drawable must not be the same object as the first friend's; a reused view still
        // showing the old image would keep this wait going.
        TestSupport.waitFor("the default avatar") { avatar()!!.drawable !== head }
    }

    @Test
    fun findUserByPhoneOpensTheirCard() {
        val other = TestSupport.signIn("13170000013")
        TestSupport.signIn("13170000014")
        val screen = TestSupport.openFragment(SearchAddFriendFragment::class.java).requireView()
        screen.findViewById<EditText>(R.id.searchFriendEt).setText(other.phone)
        val list = screen.findViewById<RecyclerView>(R.id.searchFriendRv)
        TestSupport.waitFor("the user found") { Screens.rows(list).isNotEmpty() }

        // openNext opens the started intent and returns the named fragment, whose card shows the
        // found user's code id.
        val card = Screens.openNext(Screens.clickRow(list, 0), SearchFriendHomeFragment::class.java).requireView()
        assertEquals("ID：${other.codeId}", card.findViewById<TextView>(R.id.searchFriendHome_id).text.toString())
    }

    @Test
    fun channelSearchListsMatchingChannels() {
        val groupId = newChannel("13170000015", "观鸟同好会")
        TestSupport.signIn("13170000016")
        val screen = TestSupport.openFragment(SearchChannelFragment::class.java).requireView()
        screen.findViewById<EditText>(R.id.searchContentEt).setText("观鸟")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the channel listed") {
            // Exactly one row may match, and it must be the new channel.
            Screens.rows(list).size == 1 && (Screens.rows(list)[0] as ModelResponse.NewGroupInfo).groupId == groupId
        }
    }

    @Test
    fun subscribingAsksToJoinTheChannel() {
        val groupId = newChannel("13170000017", "晚跑订阅频道")
        val me = TestSupport.signIn("13170000018")
        // loginIm signs the user in to the IM server, where the subscribe request is then looked
        // for.
        TestSupport.loginIm(me)
        val screen = TestSupport.openFragment(TakeChannelFragment::class.java, Bundle().apply { putString("channelId", groupId) })
        val button = screen.requireView().findViewById<TextView>(R.id.channelFreeBtn)
        // The button's text shows the channel card has loaded before it is tapped.
        TestSupport.waitFor("the channel's card") { button.text.toString() == "立即订阅" }
        button.performClick()
        TestSupport.waitFor("the request") { screen.requireActivity().isFinishing }
        // The join request appears as an application from this user on the channel's IM group.
        assertTrue(ImServer.get().group(groupId).apps.any { it.from == me.userId })
    }

    @Test
    fun deletingAFriendFromTheSettings() {
        val friend = TestSupport.signIn("13170000019")
        val me = TestSupport.signIn("13170000020")
        TestSupport.loginIm(me)
        ImServer.get().user(friend.userId) // signed in to IM on their phone, asked and was accepted
        // Adding both directions makes the two mutual friends.
        ImServer.get().addFriend(friend.userId, me.userId, "", "", "", "")
        ImServer.get().addFriend(me.userId, friend.userId, "", "", "", "")
        val screen = TestSupport.openFragment(FriendSettingFragment::class.java, Bundle().apply { putString("friendUid", friend.userId) })
        val delete = screen.requireView().findViewById<View>(R.id.itemLayout_delete_friend)
        // The delete entry becomes visible only after the friend check, so the test waits for it
        // before tapping.
        TestSupport.waitFor("the friend check") { delete.visibility == View.VISIBLE }
        delete.performClick()
        TestSupport.waitFor("the deletion") { screen.requireActivity().isFinishing }
        // The IM relation between the two must read 0 once the screen has finished.
        assertEquals(0, ImServer.get().relation(me.userId, friend.userId))
        // Fetched from the same fragment as owner, this is the ViewModel instance the screen used,
        // so its LiveData holds the backend's reply.
        val settings = androidx.lifecycle.ViewModelProvider(screen)[com.gartenor.febore.ui.model.search.FriendSettingViewModel::class.java]
        TestSupport.waitFor("the backend's answer") { settings.delFriendLiveData.value?.getOrNull()?.isSuccess() == true }
    }

    @Test
    fun addFriendPicksAGroupForTheRequest() {
        val me = TestSupport.signIn("13170000024")
        TestSupport.loginIm(me)
        TUIGroupHelper.createFriendGroup("同学") // made earlier in the friend-group manager
        val screen = TestSupport.openFragment(AddFriendFragment::class.java, Bundle().apply { putString("friendUid", "13170000025") })
        // The third child of the screen's root is the group field; it later shows the picked
        // group's name.
        val group = (screen.requireView() as ViewGroup).getChildAt(2) as TextView
        group.performClick()
        // The picker starts as a new activity and is opened from the recorded intent.
        val picker = Screens.openNext(shadowOf(screen.requireActivity()).nextStartedActivity, MineFriendGroupFragment::class.java)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the groups") { "同学" in Screens.rows(list) }
        Screens.clickRow(list, Screens.rows(list).indexOf("同学") + 1) // below the new-group header
        // The picked name is passed back to the add-friend screen and shown in its group field.
        TestSupport.waitFor("the group picked") { group.text.toString() == "同学" }
    }

    @Test
    fun movingAFriendInNoGroupPutsThemInThePickedGroup() {
        val friend = TestSupport.signIn("13170000026")
        val me = TestSupport.signIn("13170000027")
        TestSupport.loginIm(me)
        ImServer.get().user(friend.userId)
        ImServer.get().addFriend(friend.userId, me.userId, "", "", "", "")
        ImServer.get().addFriend(me.userId, friend.userId, "", "", "", "")
        TUIGroupHelper.createFriendGroup("同学")
        // With friendUid in its arguments, a tap on a group moves that friend on the server, as
        // the last wait checks.
        val picker = TestSupport.openFragment(MineFriendGroupFragment::class.java, Bundle().apply { putString("friendUid", friend.userId) })
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the groups") { "同学" in Screens.rows(list) }
        Screens.clickRow(list, Screens.rows(list).indexOf("同学") + 1) // below the new-group header
        // The friend's groups must equal exactly a one-element list: in the picked group and in no
        // other.
        TestSupport.waitFor("the friend moved") { ImServer.get().friendGroupsOf(me.userId, friend.userId) == listOf("同学") }
    }
}
