package com.gartenor.febore

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app under Robolectric as a new user meets it, from the launcher's SplashActivity
 * to MainActivity and each of its tabs, printing what each screen shows.
 *     mvn -B test -Dtest=LauncherRun -Dsurefire.failIfNoSpecifiedTests=false
 * (its name is not one surefire runs by default, so `mvn test` leaves it out). The backend's log, where the SMS
 * code is read from, goes to target/febore-backend.log.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherRun {

    @Test
    fun start() {
        val path = StartPath("13180000001") { name, shows ->
            println("\n=== $name\n$shows")
        }
        println("backend ${TestSupport.server.baseUrl()}, its log ${path.log}")
        path.launch()
        path.agree()
        path.login()
        path.completeProfile("新来的朋友")
        for (tab in listOf(R.id.mainTab1, R.id.mainTab2, R.id.mainTab3, R.id.mainTab4, R.id.mainTab5)) {
            path.openTab(tab)
        }
    }
}
