package com.gartenor.febore.home

import com.gartenor.febore.TestSupport
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.CacheHelper
import org.junit.Assert.assertTrue

/** Sign-in of two users (one signed in to IM) as the app does it, for the home/chat tests (phones 1312…). */
object HomeTestSupport {

    /** Signs [other] up, then [me] in by SMS code; [me] is the app's user and signs in to IM as the app does. */
    fun twoUsers(me: String, other: String): Pair<ModelResponse.UserInfo, ModelResponse.UserInfo> {
        // The other user signs in first so that the last sign-in, and with it the cached user, is
        // me.
        val b = TestSupport.signIn(other)
        val a = TestSupport.signIn(me)
        imserver.ImServer.get().user(b.userId) // the other user's IM account, as their own sign-in makes it
        TestSupport.loginIm(a)
        assertTrue(CacheHelper.getUser()!!.userId == a.userId)
        return a to b
    }
}
