package com.gartenor.febore.friendship

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gartenor.febore.ui.view.container.ContainerActivity
import com.selsavel.tools.utils.ClickHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Opens screens as the app does (startContainerActivity's intent) and waits for their requests. */
object FriendshipSupport {

    fun openInContainer(fragment: Class<out Fragment>, bundle: Bundle? = null): ActivityController<ContainerActivity> {
        // each test's clock starts anew, while ClickHelper's last click stays from the tests before (of any package)
        ClickHelper::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickHelper, 0L)
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
        intent.putExtra("fragment", fragment.canonicalName)
        bundle?.let { intent.putExtra("bundle", it) }
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
    }

    /** Sets off [act] and returns the next value [this] live data gives. */
    fun <T> LiveData<Result<T>>.next(act: () -> Unit): T {
        var got: Result<T>? = null
        val observer = Observer<Result<T>> { got = it }
        observeForever(observer)
        got = null
        act()
        waitFor("the request answers") { got != null }
        removeObserver(observer)
        return got!!.getOrThrow()
    }

    /** Runs the main looper (and its clock, 100 ms a step) until [done] holds, with a bounded wait for the background request. */
    fun waitFor(message: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(message + "; last toast: " + lastToast(), done())
    }

    /** The view the data binding of [root] (or of a layout around it) holds as `mboundView<n>` or under the given field name. */
    fun boundView(root: View, field: Any): View {
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(root)!!
        val name = if (field is Int) "mboundView$field" else field.toString()
        var type: Class<*>? = binding.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(binding) as View }
            type = type.superclass
        }
        throw AssertionError("no view $name in ${binding.javaClass.simpleName}")
    }

    /** Whether [list] shows a row with [text] (laid out first, so that its rows are bound). */
    fun shows(list: RecyclerView, text: String): Boolean {
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until (list.adapter?.itemCount ?: 0)).any { n ->
            list.findViewHolderForAdapterPosition(n)?.itemView?.let { textsOf(it).contains(text) } == true
        }
    }

    private fun textsOf(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList()

    /** The text of the latest toast (ToastHelper shows its own toast view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.selsavel.tools.R.id.toast_message)?.text?.toString()

    /** Signs [phone] in and logs its IM account in, as the app does after a sign-in. */
    fun signInWithIm(phone: String): com.gartenor.febore.data.bean.ModelResponse.UserInfo {
        val me = com.gartenor.febore.TestSupport.signIn(phone)
        var done = false
        com.gartenor.febore.MyApplication.getInstance().initSdk()
        com.gartenor.febore.helper.tuikit.TUIHelper.loginIm(me.userId, me.txCloudUserSig, object : com.gartenor.febore.helper.tuikit.listener.LoginListener {
            override fun onLoginSuccess() { done = true }
            override fun onLoginError() {}
        })
        waitFor("the IM login") { done }
        return me
    }

    /** Starts the ad SDKs as the app's start does (SplashActivity/MainActivity call this once). */
    fun startAds() = com.gartenor.febore.ad.BaseAdManager.initSdk()

    /** Waits for the placeholder video ad, lets it play [playSeconds], then closes it. */
    fun closeAd(playSeconds: Long) {
        var ad: android.app.Dialog? = null
        waitFor("the ad shows") {
            ad = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && textsOf(it.window!!.decorView).contains("Ad") }
            ad != null
        }
        ShadowLooper.idleMainLooper(playSeconds, java.util.concurrent.TimeUnit.SECONDS)
        ad!!.dismiss()
    }
}
