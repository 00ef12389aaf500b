package com.gartenor.febore.home

import android.content.Intent
import androidx.fragment.app.Fragment
import com.gartenor.febore.TestSupport
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIHelper
import com.gartenor.febore.helper.tuikit.listener.LoginListener
import com.gartenor.febore.ui.view.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Sign-in and screen opening as the app does them, for the home/chat tests (phones 1312…). */
object HomeTestSupport {

    /** Signs [other] up, then [me] in by SMS code; [me] is the app's user and signs in to IM as the app does. */
    fun twoUsers(me: String, other: String): Pair<ModelResponse.UserInfo, ModelResponse.UserInfo> {
        val b = TestSupport.signIn(other)
        val a = TestSupport.signIn(me)
        imserver.ImServer.get().user(b.userId) // the other user's IM account, as their own sign-in makes it
        var done = false
        com.gartenor.febore.MyApplication.getInstance().initSdk()
        TUIHelper.loginIm(a.userId, a.txCloudUserSig, object : LoginListener {
            override fun onLoginSuccess() { done = true }
            override fun onLoginError() {}
        })
        waitFor { done }
        assertTrue(CacheHelper.getUser()!!.userId == a.userId)
        return a to b
    }

    /** Opens [fragment] in ContainerActivity the way startContainerActivity does. */
    fun open(fragment: Class<out Fragment>, bundle: android.os.Bundle? = null): ContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(AppConfig.CONTAINER_FRAGMENT, fragment.canonicalName)
        if (bundle != null) intent.putExtra(AppConfig.CONTAINER_BUNDLE, bundle)
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [cond] holds (bounded: background requests answer within seconds). */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            ShadowLooper.idleMainLooper()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
