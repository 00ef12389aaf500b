package com.gartenor.febore

import androidx.fragment.app.DialogFragment
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRequest
import com.gartenor.febore.helper.CacheHelper
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app under Robolectric as a new user meets it, from the launcher's SplashActivity
 * to MainActivity and each of its tabs, printing what each screen shows.
 *     mvn -B test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false
 * (its name is not one surefire runs by default, so `mvn test` leaves it out). The backend's log, where the SMS
 * code is read from, goes to target/febore-backend.log. Before the start, one other user signs up and posts on the
 * plaza through the app's requests, so that the plaza and friendship tabs have someone to show.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRun {

    @Test
    fun start() {
        val path = StartPath("13180000001") { name, shows ->
            println("\n=== $name\n$shows")
        }
        println("backend ${TestSupport.server.baseUrl()}, its log ${path.log}")
        // signIn stores this user as the app's user, and the two requests below run while it is
        // stored.
        val other = TestSupport.signIn("13180000009")
        runBlocking {
            val request = RemoteRequest.getInstance()
            request.updateUserInfo(ModelParams.UpdateUserNameAndSign("山里的风", "周末爬山"))
            request.releaseNews(ModelParams.ReleaseNews(userId = other.userId, anonymous = "0", content = "周末一起去爬山吗",
                lookAtDynamic = "0", commentDynamic = "0", forwardDynamic = "0"))
        }
        // The stored user is cleared so the launch below does not start as 13180000009.
        CacheHelper.setUser(null)
        println("other user 13180000009 (山里的风) posted on the plaza: 周末一起去爬山吗")
        path.launch()
        path.agree()
        path.login()
        path.completeProfile("新来的朋友")
        // Dialogs already over MainActivity at its start are printed too; one that has no view yet
        // is skipped.
        for (dialog in path.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) {
            dialog.view?.let { path.screen("over MainActivity: " + dialog.javaClass.simpleName, it) }
        }
        // The tabs are opened and printed in bottom-bar order.
        for (tab in listOf(R.id.mainTab1, R.id.mainTab2, R.id.mainTab3, R.id.mainTab4, R.id.mainTab5)) {
            path.openTab(tab)
        }
    }
}
