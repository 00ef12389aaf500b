package com.gartenor.febore.plaza

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.appViewModel
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment
import com.selsavel.tools.utils.ClickHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Sign-in, posting and screen opening as the app does them, for the plaza tests (phones 1313…). */
object PlazaTestSupport {

    /** Signs [phone] in and loads its profile into appViewModel, as the splash does. */
    fun signIn(phone: String): ModelResponse.UserInfo {
        val user = TestSupport.signIn(phone)
        runBlocking {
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
        val uid = signIn(viewer).userId
        val id = runBlocking {
            RemoteRequest.getInstance().dynamicList(ModelParams.DynamicList(uid, "0", "0", "0", "", "", 1, 10))
                .data.lists.first { it.dynamicListContentVo.content == content }.id
        }
        return open(DynamicDetailFragment::class.java, Bundle().apply {
            putString("groundId", id)
            putString("groundType", "0")
            putString("anonymous", "0")
        }).also { activity -> waitFor { shows(activity.window.decorView, content) } }
    }

    /** Opens [fragment] in ContainerActivity the way startContainerActivity does. */
    fun open(fragment: Class<out Fragment>, bundle: android.os.Bundle? = null): ContainerActivity {
        // each test's clock starts anew, while ClickHelper's last click stays from the test before
        ClickHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickHelper, 0L)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(AppConfig.CONTAINER_FRAGMENT, fragment.canonicalName)
        if (bundle != null) intent.putExtra(AppConfig.CONTAINER_BUNDLE, bundle)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().visible().get()
    }

    /** Runs the main looper until [cond] holds (bounded). */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            ShadowLooper.idleMainLooper()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; last toast: " + lastToast())
            Thread.sleep(20)
        }
    }

    /** True when some TextView under [view] shows [text]. */
    fun shows(view: View?, text: String): Boolean = when (view) {
        is TextView -> view.text?.toString()?.contains(text) == true
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** The text of the last toast the app showed (ToastHelper's layout). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString()

    /** The view of the dialog fragment shown under [tag] in [activity]. */
    fun dialogView(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        var dialog: DialogFragment? = null
        waitFor { dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        return dialog!!.requireView()
    }

    /** A user's tap: past ClickHelper's fast-click window, then the click and what it posts. */
    fun tap(view: View?) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(view!!.performClick())
        ShadowLooper.idleMainLooper()
    }
}
