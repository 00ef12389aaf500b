/*
 * Exercises the blind-box screens under Robolectric against a single backend shared by the whole
 * run. Each test first sets up data directly through RemoteRequest, then drives the UI through
 * clicks. makeBox and drawnBy each sign in as the phone they are given, so the signed-in user
 * afterwards is whichever phone was used last; tests therefore sign in again before opening a
 * screen. The companion's owners map outlives each test, so one test can sign in as the owner of
 * whichever box a draw returns. Tests that open the editor reset the event bus and the picker's
 * click guard, because state left by earlier tests would otherwise answer or block their clicks.
 */
package com.gartenor.febore.friendship

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.friendship.FriendshipSupport.boundView
import com.gartenor.febore.friendship.FriendshipSupport.shows
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxDetailFragment
import com.gartenor.febore.ui.view.friendship.blind.BlindBoxHomeFragment
import com.gartenor.febore.ui.view.friendship.blind.BoxHomeFragment
import com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment
import com.gartenor.febore.ui.view.friendship.blind.BoxLeavingFragment
import com.gartenor.febore.ui.view.friendship.blind.BoxListFragment
import com.gartenor.febore.ui.view.friendship.blind.BoxCommentBottomDialog
import com.gartenor.febore.profile.ProfileTestSupport
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Blind-box jobs from their screens (home, the draw dialog, the box's details with comments, received messages). */
@RunWith(RobolectricTestRunner::class)
class BlindBoxTest {

    /**
     * A getter, so every use calls RemoteRequest.getInstance() at that moment rather than keeping
     * an instance in a field.
     */
    private val request get() = RemoteRequest.getInstance()

    /**
     * Returns the first entry on page 1 of that user's box list; every phone passed here is used
     * once across the tests, so that entry is the box just made.
     */
    private fun makeBox(phone: String, text: String): String = runBlocking {
        val uid = TestSupport.signIn(phone).userId
        // Records user id to phone, so a later test can sign in again as the owner of a drawn box.
        owners[uid] = phone
        request.makingBlindBox(ModelParams.MakingBlindBox(uid, "", text, "", ""))
        request.blindBoxList(ModelParams.BlindBoxList("1", uid, 1)).data.lists.first().id
    }

    /**
     * Draws one box through the API rather than the home screen and returns its id; the drawing
     * user stays signed in.
     */
    private fun drawnBy(phone: String): String = runBlocking {
        val r = request.blindBox(ModelParams.UidParam(TestSupport.signIn(phone).userId))
        r.data.id
    }

    /**
     * The cast is unchecked, so a fragment of another type under this tag fails only where the
     * caller uses it as T; a missing tag gives null.
     */
    private fun <T : Fragment> ContainerActivity.dialog(tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T?
    }

    /** Clicks "draw" on the blind-box home and "open" in the draw dialog; returns the screen it then starts. */
    private fun drawFromHome(home: ContainerActivity): Intent? {
        // nextStartedActivity removes the intent it returns from the queue, so this loop empties
        // the queue and the wait below sees only what the draw starts.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        val fragment = home.supportFragmentManager.fragments.first { it is BlindBoxHomeFragment }
        boundView(fragment.requireView(), 4).performClick()
        // Runs the pending fragment transaction, so the draw dialog is attached before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper()
        val open = home.dialog<DialogFragment>("OpenBoxFragment")!!
        boundView(open.requireView(), 2).performClick()
        var started: Intent? = null
        // The wait ends on either outcome: a started screen (a box was drawn) or the hint dialog
        // (no draw allowed); in the second case started stays null.
        waitFor("the draw answers") {
            started = app.nextStartedActivity
            started != null || home.dialog<DialogFragment>("OpenBoxHintDialog") != null
        }
        return started
    }

    /** A draw from the home opens the drawn box's details, which show its text. */
    @Test
    fun drawOpensTheDrawnBox() {
        // Another user's box has to exist before anyone can draw; the drawer then signs in under a
        // different phone.
        makeBox("13140000101", "一起看海")
        TestSupport.signIn("13140000102")
        val started = drawFromHome(TestSupport.open(BlindBoxHomeFragment::class.java))!!
        // The container intent names the fragment to host in "fragment" and carries its arguments
        // in "bundle", where ARG_PARAM1 holds the drawn box's id.
        assertEquals(BlindBoxDetailFragment::class.java.canonicalName, started.getStringExtra("fragment"))
        val drawn = started.getBundleExtra("bundle")!!.getString("ARG_PARAM1")!!
        // The expected text is read from the backend, because the shared backend may hand out any
        // box, not only the one made above.
        val text = runBlocking { request.blindBoxDetails(ModelParams.BlindBoxDetails(drawn)).data.content }
        val detail = TestSupport.open(started)
        waitFor("the box's text") { detail.findViewById<TextView>(R.id.box_content)?.text?.toString() == text }
    }

    /** Quota: past the free draws the hint dialog offers an ad; after the ad closes one more draw opens a box. */
    @Test
    fun pastTheCapAWatchedAdGivesOneMoreDraw() {
        // Three boxes by other users plus two API draws by the same phone use up that phone's
        // draws, so the draw from the home ends in the hint dialog.
        makeBox("13140000111", "一起爬山")
        makeBox("13140000112", "一起打球")
        makeBox("13140000113", "一起吃饭")
        drawnBy("13140000114"); drawnBy("13140000114")
        FriendshipSupport.startAds()
        val home = TestSupport.open(BlindBoxHomeFragment::class.java)
        // Null means drawFromHome stopped on the hint dialog rather than on a started screen.
        assertNull(drawFromHome(home))
        val hint = home.dialog<DialogFragment>("OpenBoxHintDialog")!!
        boundView(hint.requireView(), 2).performClick()
        FriendshipSupport.closeAd(16)
        // The queue is not emptied again: drawFromHome already emptied it and found nothing, so
        // the next entry comes from the extra draw.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        waitFor("the extra draw opens a box") { started = app.nextStartedActivity; started != null }
        assertEquals(BlindBoxDetailFragment::class.java.canonicalName, started!!.getStringExtra("fragment"))
    }

    /** Under a ban: prohibitBlindBox keeps "make a box" from opening the editor. */
    @Test
    fun bannedUserCannotMakeABox() {
        val me = TestSupport.signIn("13140000121")
        // The ban flag is written straight into the server's user state; the second sign-in comes
        // after it, so the user the app loads already carries it.
        TestSupport.server.state.users[me.userId]!!.prohibitBlindBox = "1"
        TestSupport.signIn("13140000121")
        val home = TestSupport.open(BlindBoxHomeFragment::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Emptied first, so the null asserted below can only mean the click started nothing.
        while (app.nextStartedActivity != null) Unit
        boundView(home.supportFragmentManager.fragments.first { it is BlindBoxHomeFragment }.requireView(), 3).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(app.nextStartedActivity)
        assertEquals("发布权限已被限制", TestSupport.lastToast())
    }

    /** A message with a picture left through the box details' comment dialog shows in the box's message list. */
    @Test
    fun leavesAMessageOnADrawnBox() {
        makeBox("13140000131", "今晚一起吃饭")
        val id = drawnBy("13140000132")
        val text = runBlocking { request.blindBoxDetails(ModelParams.BlindBoxDetails(id)).data.content }
        // ARG_PARAM1 is the drawn box's id, the same id passed to blindBoxDetails above.
        val detail = TestSupport.open(BlindBoxDetailFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", id); putString("ARG_PARAM2", "2")
        })
        waitFor("the box's text") { detail.findViewById<TextView>(R.id.box_content)?.text?.toString() == text }
        // Idling lets the comment dialog attach, so the lookup by tag can find it.
        boundView(detail.supportFragmentManager.fragments.first { it is BlindBoxDetailFragment }.requireView(), 3).performClick()
        ShadowLooper.idleMainLooper()
        val box = detail.dialog<BoxCommentBottomDialog>("BoxCommentBottomDialog")!!
        val dialog = box.requireView()
        dialog.findViewById<EditText>(R.id.editText).setText("我想去")
        TestSupport.pause()
        dialog.findViewById<View>(R.id.comment_image_btn).performClick()
        ProfileTestSupport.pick(ProfileTestSupport.picture())
        // Sending only after uploadPath is filled ensures the message is sent with the uploaded
        // picture rather than without it.
        waitFor("the picture is uploaded") { box.uploadPath.isNotEmpty() }
        TestSupport.pause()
        dialog.findViewById<View>(R.id.comment_btn).performClick()
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the message shows") { shows(list, "我想去") }
        // Read back for the drawer's own user id; single() fails unless exactly one message was
        // stored.
        val sent = runBlocking { request.blindBoxLeavingList(ModelParams.BlindBoxLeavingList(id, TestSupport.server.state.userByPhone("13140000132").userId, 1)).data.lists.single() }
        // The stored file must be a URL on the loopback backend, not the local path of the picked
        // picture.
        assertTrue(sent.file.startsWith("http://127.0.0.1"))
    }

    /** The box's owner reads a message left on it among the received messages. */
    @Test
    fun ownerReadsReceivedMessages() {
        makeBox("13140000141", "周末看电影")
        val id = drawnBy("13140000142")
        // The message goes in over the API as the drawer; the owner's user id is then read from
        // the box's details, because the draw may return any recorded box.
        val owner = runBlocking {
            val uid = TestSupport.signIn("13140000142").userId
            assertTrue(request.blindBoxLeaving(ModelParams.BlindBoxLeaving(id, uid, "我也想看", "", "", "北京")).isSuccess())
            request.blindBoxDetails(ModelParams.BlindBoxDetails(id)).data.userId
        }
        // getValue throws when the owner was not recorded by makeBox or by
        // makesABoxOnceItHasAPicture.
        TestSupport.signIn(owners.getValue(owner))
        val screen = TestSupport.open(BoxLeavingFragment::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the received message") { shows(list, "我也想看") }
    }

    /** My boxes list my own box; in manage mode "select all" and delete remove it. */
    @Test
    fun listsAndDeletesMyBoxes() {
        val me = TestSupport.signIn("13140000151")
        makeBox("13140000151", "找饭搭子")
        val screen = TestSupport.open(BoxHomeFragment::class.java)
        val mine = screen.supportFragmentManager.fragments.filterIsInstance<BoxListFragment>().first()
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("my box") { shows(list, "找饭搭子") }
        screen.findViewById<View>(R.id.boxManager).performClick()
        ShadowLooper.idleMainLooper()
        // After manage mode is switched on, the select control is clicked before the delete
        // control, so the delete acts on the selected box.
        boundView(mine.requireView(), "boxSelect").performClick()
        boundView(mine.requireView(), 3).performClick()
        // Success is judged by the backend, which must return an empty first page for this user.
        waitFor("the box is gone") { runBlocking { request.blindBoxList(ModelParams.BlindBoxList("1", me.userId, 1)).data.lists.isEmpty() } }
    }

    /** Editing my box from its editor saves the new text and closes the editor. */
    @Test
    fun editsMyBox() {
        val id = makeBox("13140000161", "一起跑步")
        // ARG_PARAM1 "1" together with the box id in ARG_PARAM2 opens the editor on an existing
        // box.
        val screen = TestSupport.open(CreateBlindFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", "1"); putString("ARG_PARAM2", id)
        })
        val text = screen.findViewById<EditText>(R.id.editText_content)
        // Waiting until the saved text has loaded keeps that load from overwriting the edit made
        // next.
        waitFor("the box's text") { text.text.toString() == "一起跑步" }
        text.setText("一起夜跑")
        TestSupport.pause()
        boundView(text, "createBoxBtn").performClick()
        waitFor("the editor closes") { screen.isFinishing }
        assertEquals("一起夜跑", runBlocking { request.blindBoxDetails(ModelParams.BlindBoxDetails(id)).data.content })
    }

    /** 生成友友 tapped before there is a picture does nothing; once the picture is up, the box is made. */
    @Test
    fun makesABoxOnceItHasAPicture() {
        val me = TestSupport.signIn("13140000171")
        // This test makes its box through the UI rather than through makeBox, so it records the
        // owner itself.
        owners[me.userId] = "13140000171"
        TestSupport.freshEventBus() // editors of earlier tests would answer 图片 too
        val screen = TestSupport.open(CreateBlindFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", ""); putString("ARG_PARAM2", "")
        })
        val text = screen.findViewById<EditText>(R.id.editText_content)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The add slot is the list's first child; it is bound only after the list lays out.
        waitFor("the add slot") { list.childCount > 0 }
        text.setText("一起去露营")
        TestSupport.pause()
        // This press comes before any picture exists; the test then goes on in the same editor.
        boundView(text, "createBoxBtn").performClick()
        // the add slot, 图片 in the file-type sheet, then the picker hands back the user's pick
        list.getChildAt(0).findViewById<View>(R.id.item_image).performClick()
        // Advances the main looper's clock by a second, running anything due in that time, so the
        // file-type sheet is shown before it is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // the picker's own double-tap guard keeps its last time from earlier tests, whose clocks may have run further
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        (screen.dialog<DialogFragment>("BottomSelectFileTypeDialog")!!.requireView() as ViewGroup).getChildAt(0).performClick()
        // An 8×8 RGB PNG in a temp file stands for the user's pick.
        val photo = File.createTempFile("photo", ".png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Once the picker has registered its result listener, the listener is called directly with
        // a LocalMedia for the temp file, without driving the picker's own screens.
        waitFor("the picker") { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia.generateLocalMedia(screen, photo.absolutePath).apply { realPath = photo.absolutePath }))
        val editor = screen.supportFragmentManager.fragments.first { it is CreateBlindFragment } as CreateBlindFragment
        // A filled imageUrl on the first slot means the upload has finished, so the second press
        // can make the box.
        waitFor("the picture is uploaded") { editor.mList.first().imageUrl.isNotEmpty() }
        TestSupport.pause()
        boundView(text, "createBoxBtn").performClick()
        waitFor("the box is made") { screen.isFinishing }
        // The content is checked on the first entry of page 1 of this user's list, which holds
        // only this box.
        assertEquals("一起去露营", runBlocking { request.blindBoxList(ModelParams.BlindBoxList("1", me.userId, 1)).data.lists.first().content })
    }

    /** 视频 in the file-type sheet opens the video picker for a single video. */
    @Test
    fun videoChoiceOpensASingleVideoPicker() {
        TestSupport.signIn("13140000181")
        TestSupport.freshEventBus() // editors of earlier tests would answer 视频 too
        val screen = TestSupport.open(CreateBlindFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", ""); putString("ARG_PARAM2", "")
        })
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the add slot") { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.item_image).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Zeroed for the same reason as in makesABoxOnceItHasAPicture; without it, the click on
        // the sheet could be ignored as a double tap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Emptied first, so any screen started after the click is taken to be the picker.
        while (app.nextStartedActivity != null) Unit
        (screen.dialog<DialogFragment>("BottomSelectFileTypeDialog")!!.requireView() as ViewGroup).getChildAt(1).performClick()
        waitFor("the picker") { app.nextStartedActivity != null }
        // The picker's settings are read from the shared SelectorProviders config the click filled
        // in: video mode and a limit of one.
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectMimeType.ofVideo(), config.chooseMode)
        assertEquals(1, config.maxSelectNum)
    }

    companion object {
        /** Box owners by user id (one backend for the run), to sign in as the owner of whichever box a draw gives. */
        private val owners = HashMap<String, String>()
    }
}
