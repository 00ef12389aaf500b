/*
 * Helpers shared by the plaza tests, built on TestSupport and RemoteRequest. signIn signs a phone
 * in and then puts that user's profile into appViewModel. Tests that sign in one user after
 * another therefore end with the last one as the app's user. post and openPost call the same
 * requests the screens send, and both block until they have an answer. shows, dialogView and tap
 * are the view-level steps. They wait for views to appear and drive the main looper the way a
 * user's tap would.
 */
package com.gartenor.febore.plaza

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gartenor.febore.TestSupport
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Sign-in, posting and screen opening as the app does them, for the plaza tests (phones 1313…). */
object PlazaTestSupport {

    /** Signs [phone] in and loads its profile into appViewModel, as the splash does. */
    fun signIn(phone: String): ModelResponse.UserInfo {
        val user = TestSupport.signIn(phone)
        runBlocking {
            // Fetches the signed-in user's own profile; asserting success stops a test early when
            // sign-in did not take.
            val me = RemoteRequest.getInstance().userTwoObject(ModelParams.EmptyParam())
            assertTrue(me.msg, me.isSuccess())
            appViewModel.userInfo.value = me.data
        }
        return user
    }

    /** Posts [content] to the plaza (or the feed [anonymous] names) as the signed-in user (the request CreateDynamicFragment sends). */
    fun post(user: ModelResponse.UserInfo, content: String, anonymous: String = "0") = runBlocking {
        val res = RemoteRequest.getInstance().releaseNews(
            ModelParams.ReleaseNews(userId = user.userId, anonymous = anonymous, content = content,
                lookAtDynamic = "0", commentDynamic = "0", forwardDynamic = "0"))
        assertTrue(res.msg, res.isSuccess())
    }

    /** Signs [viewer] in and opens the detail page of the post with [content], as the feed does. */
    fun openPost(content: String, viewer: String): ContainerActivity {
        // The viewer is signed in first, so the feed is fetched and the page opened as that user.
        val uid = signIn(viewer).userId
        val id = runBlocking {
            // Only the first 10 posts are searched; first throws when the content is not among
            // them.
            RemoteRequest.getInstance().dynamicList(ModelParams.DynamicList(uid, "0", "0", "0", "", "", 1, 10))
                .data.lists.first { it.dynamicListContentVo.content == content }.id
        }
        return open(DynamicDetailFragment::class.java, Bundle().apply {
            putString("groundId", id)
            putString("groundType", "0")
            putString("anonymous", "0")
        }).also { activity ->
            waitFor { shows(activity.window.decorView, content) }
            // the first page of comments replaces the list when it comes: wait for it before commenting
            val detail = activity.supportFragmentManager.fragments.first { it is DynamicDetailFragment } as DynamicDetailFragment
            // The comment list is ready once this LiveData holds any value.
            waitFor { detail.mViewModel.commentsDisplayLiveData.value != null }
        }
    }

    /** True when some TextView under [view] shows [text]. */
    fun shows(view: View?, text: String): Boolean = view != null && TestSupport.texts(view).any { it.contains(text) }

    /** The view of the dialog fragment shown under [tag] in [activity]. */
    fun dialogView(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        var dialog: DialogFragment? = null
        // The dialog is added asynchronously, so the lookup is repeated on each poll until the
        // fragment exists and its view has been created.
        waitFor { dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        return dialog!!.requireView()
    }

    /** A user's tap: past ClickHelper's fast-click window, then the click and what it posts. */
    fun tap(view: View?) {
        // Advancing the main looper by one second lets the click through the fast-click window.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view!!.performClick())
        // Runs the work the click posted to the main looper.
        ShadowLooper.idleMainLooper()
    }
}
