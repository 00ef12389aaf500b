/*
 * Tests the manager-only screens: new users of a day, online users, IM statistics, and the manager
 * tab's pages. Those pages cover other accounts, switching accounts, today's image uploads, a date
 * range and muting. Tests that need IM call loginIm for the users involved. Pages inside the
 * friendship home are reached through page, which steers the manager tab's ViewPager2 until the
 * wanted fragment has a view. Rows are read from each RecyclerView with Screens.rows and cast to
 * the model the adapter holds, so a wrong type fails the cast.
 */
package com.gartenor.febore.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.AppInfoEntity
import com.gartenor.febore.ui.view.manager.AppChatFragment
import com.gartenor.febore.ui.view.manager.DayNewUserFragment
import com.gartenor.febore.ui.view.manager.OnLineUserFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.cos.CosCloudHelper
import com.gartenor.febore.ui.view.MainActivity
import com.gartenor.febore.ui.view.friendship.FriendHomeFragment
import com.gartenor.febore.ui.view.manager.CosChildFragment
import com.gartenor.febore.ui.view.manager.ManagerHomeFragment
import com.gartenor.febore.ui.view.manager.MoreAccountFragment
import com.gartenor.febore.ui.view.manager.MuteListFragment
import com.gartenor.febore.ui.view.manager.UserDateFragment
import com.tencent.cos.xml.model.tag.ListBucket
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

/** Manager screens against the backend's manager gate (13800000001-6 are managers, as in AppConfig). */
@RunWith(RobolectricTestRunner::class)
class ManagerScreensTest {

    /**
     * A phone in the manager range named in the class comment. Tests sign in with it last, so it
     * is the acting user when the screen opens.
     */
    private val manager = "13800000006"

    /**
     * Reads the items bound to the screen's recyclerView; requireView throws if the fragment has
     * no view yet.
     */
    private fun rows(screen: Fragment): List<*> = Screens.rows(screen.requireView().findViewById(R.id.recyclerView))

    @Test
    fun dayViewMessagesTodaysNewUsers() {
        // The newcomer signs in first, so they are a user created today, and also logs in to IM so
        // they can receive the chat message.
        val newcomer = TestSupport.signIn("13170000002")
        TestSupport.loginIm(newcomer)
        val me = TestSupport.signIn(manager)
        TestSupport.loginIm(me)
        // PARAM_TYPE4 carries today's date as yyyy-MM-dd, the day the newcomer was created.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val screen = TestSupport.openFragment(DayNewUserFragment::class.java, Bundle().apply { putString("PARAM_TYPE4", today) })
        TestSupport.waitFor("today's new users") { rows(screen).isNotEmpty() }
        assertTrue(rows(screen).any { (it as ModelResponse.NewUserSelect).userId == newcomer.userId })

        // select all, send: the bottom sheet takes the text and each selected user gets it as a chat message
        screen.requireView().findViewById<View>(R.id.item_select_group).performClick()
        screen.requireView().findViewById<View>(R.id.sendBtn).performClick()
        // Runs the main looper so the bottom sheet is added and has a view before it is looked up
        // by its tag.
        ShadowLooper.idleMainLooper()
        val sheet = screen.parentFragmentManager.findFragmentByTag("SendMsgBottomFragment")!!.requireView()
        sheet.findViewById<EditText>(R.id.editText).setText("欢迎新朋友")
        sheet.findViewById<View>(R.id.btnSend).performClick()
        // history is filled by the callback. Each round of the wait queries again and idles the
        // looper, so onSuccess has run before the list is checked.
        var history: List<V2TIMMessage>? = null
        TestSupport.waitFor("the message") {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(newcomer.userId, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { history = list }
                // An error leaves history as it was, so the wait just tries again next round.
                override fun onError(code: Int, desc: String?) {}
            })
            ShadowLooper.idleMainLooper()
            history.orEmpty().any { it.textElem?.text == "欢迎新朋友" }
        }
    }

    @Test
    fun dayViewIsRefusedToOrdinaryUsers() {
        TestSupport.signIn("13170000003")
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val screen = TestSupport.openFragment(DayNewUserFragment::class.java, Bundle().apply { putString("PARAM_TYPE4", today) })
        // the list's loading page (shown when the screen resumed) gives way once the backend has answered (403)
        val list = screen.requireView().findViewById<View>(R.id.smartRefreshLayout)
        TestSupport.waitFor("the answer") { list.visibility == View.VISIBLE }
        // With the answer in and no rows bound, the non-manager has been refused.
        assertTrue(rows(screen).isEmpty())
    }

    @Test
    fun onlineUsersShowsTheSignedInManager() {
        val me = TestSupport.signIn(manager)
        TestSupport.loginIm(me)
        val screen = TestSupport.openFragment(OnLineUserFragment::class.java)
        TestSupport.waitFor("the online users") { rows(screen).isNotEmpty() }
        // The manager's own IM login is the online user to expect; rows hold V2TIMUserFullInfo.
        assertTrue(rows(screen).any { (it as V2TIMUserFullInfo).userID == me.userId })
    }

    @Test
    fun imStatisticsShowTodaysRow() {
        TestSupport.loginIm(TestSupport.signIn(manager))
        val screen = TestSupport.openFragment(AppChatFragment::class.java)
        TestSupport.waitFor("the IM statistics") { rows(screen).isNotEmpty() }
        // The statistics row uses yyyyMMdd without dashes, unlike the day view's parameter, and
        // the first row must be today's.
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()), (rows(screen)[0] as AppInfoEntity.ResultDTO).date)
    }

    /** A page of the manager tab (ManagerHomeFragment, the friendship home's first tab for managers), once made. */
    private fun <T : Fragment> page(type: Class<T>, tab: Int = 0): T {
        // The friendship home hosts the manager tab; the wanted page is then found by type among
        // the activity's fragments.
        val home = TestSupport.openFragment(FriendHomeFragment::class.java)
        var found: T? = null
        TestSupport.waitFor("the manager tab's page") {
            // both pagers' adapters are made on the activity: the tabs and their pages are the activity's fragments
            val fragments = home.parentFragmentManager.fragments
            fragments.filterIsInstance<ManagerHomeFragment>().firstOrNull()?.view
                ?.findViewById<ViewPager2>(R.id.viewPager)?.let { if (it.currentItem != tab) it.currentItem = tab }
            found = fragments.filterIsInstance(type).firstOrNull()
            found?.view != null
        }
        // found is not null here, because the wait only ends once its view is not null.
        return found!!
    }

    @Test
    fun managerTabListsTheOtherAccounts() {
        // Signing in another phone first gives the accounts list a second entry besides the main
        // account.
        TestSupport.signIn("13800000005")
        val me = TestSupport.signIn(manager)
        val accounts = page(MoreAccountFragment::class.java).requireView()
        val name = accounts.findViewById<TextView>(R.id.item_name)
        // The first name view carries the main-account marker. The next assert, with that text as
        // its message, checks that it holds the manager's phone.
        TestSupport.waitFor("the accounts") { name.text.contains("【主账号】") }
        assertTrue(name.text.toString(), name.text.contains(me.phone))
        val list = accounts.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Screens.rows(list).any { (it as ModelResponse.AccountListInfo).phone == "13800000005" })
    }

    @Test
    fun switchingAccountSignsTheOtherOneIn() {
        val other = TestSupport.signIn("13800000004")
        // The switch needs a password on the other account, so it is written straight into the
        // server's record, looked up by phone.
        TestSupport.server.state.userByPhone(other.phone).password = "switch123" // set on that phone before
        TestSupport.loginIm(TestSupport.signIn(manager))
        val list = page(MoreAccountFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the accounts") { Screens.rows(list).isNotEmpty() }
        // The row is located by phone, not by position, because the test does not fix the list
        // order.
        val row = Screens.rows(list).indexOfFirst { (it as ModelResponse.AccountListInfo).phone == other.phone }
        Screens.clickRow(list, row)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Success shows in three steps: the app view model's user becomes the other account,
        // MainActivity is started again, and IM's logged-in user becomes the other account's id.
        TestSupport.waitFor("the switch") { getAppViewModel().userInfo.value?.userId == other.userId }
        TestSupport.waitFor("the restart") {
            // The restart is read from the application's shadow, not the activity's, because that
            // is where this intent is recorded.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == MainActivity::class.java.name
        }
        assertEquals(other.userId, V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun imagesTabListsTodaysUploads() {
        TestSupport.signIn(manager)
        val key = "febore_image/" + SimpleDateFormat("yyyyMMdd").format(Date()) + "/0-manager-test.png" // sorts before the uploads of other tests, on the first page
        // Three bytes are enough, because only the object's key is checked.
        val file = java.io.File.createTempFile("cos", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The object goes through the same COS client and bucket the images page lists, so that
        // page can show it.
        CosCloudHelper.cosService.putObject(PutObjectRequest(CosCloudHelper.BUCKET, key, file.path))
        // Index 4 is the pager position that page steers to, so the images page gets made.
        val list = page(CosChildFragment::class.java, 4).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("today's objects") { Screens.rows(list).any { (it as ListBucket.Contents).key == key } }
    }

    /** The user-date tab queries a range of one day: start and end on the same date. */
    @Test
    fun userDateQueriesASingleDay() {
        TestSupport.signIn("13170000005") // a new user today
        TestSupport.signIn(manager)
        val screen = page(UserDateFragment::class.java, 2)
        for (button in listOf(R.id.btnStartTime, R.id.btnEndTime)) { // each picker confirmed as it opens: today
            TestSupport.pause()
            screen.requireView().findViewById<View>(button).performClick()
            ShadowLooper.idleMainLooper() // the picker's bindings
            // The picker is found by its tag through the activity's fragment manager, not the
            // screen's.
            val picker = screen.requireActivity().supportFragmentManager.findFragmentByTag("DatePickerFragment")!!.requireView()
            TestSupport.views(picker).filterIsInstance<TextView>().first { it.text.toString() == screen.getString(R.string.confirm) }.performClick()
            ShadowLooper.idleMainLooper()
        }
        // A row appears only once both dates are set; the user who signed in today makes the
        // one-day range non-empty.
        TestSupport.waitFor("the day's row") { rows(screen).isNotEmpty() }
    }

    /** The mute tab acts on the uid typed: a uid with no user, typed after a found one, is refused, not the user before muted. */
    @Test
    fun muteRefusesAUidWithNoUserTypedAfterAFoundOne() {
        val other = TestSupport.signIn("13170000006")
        // Registers the other user on the IM server so the search by uid can find them.
        imserver.ImServer.get().user(other.userId)
        TestSupport.loginIm(TestSupport.signIn(manager))
        val screen = page(MuteListFragment::class.java, 3)
        val input = screen.requireView().findViewById<EditText>(R.id.editText)
        input.setText(other.userId)
        // screen.userInfo holds the last user found, and it must match before the uid is changed.
        TestSupport.waitFor("the user found") { screen.userInfo?.userID == other.userId }
        // Appending a digit gives a uid with no user, while userInfo still holds the earlier
        // match; that stale match is what the mute must not act on.
        input.setText(other.userId + "0")
        ShadowLooper.idleMainLooper()
        TestSupport.views(screen.requireView()).filterIsInstance<TextView>().first { it.text.toString() == screen.getString(R.string.mute_3_days) }.performClick()
        // The refusal shows as a toast; lastToast reads the most recent one.
        assertEquals("用户不存在", TestSupport.lastToast())
    }
}
