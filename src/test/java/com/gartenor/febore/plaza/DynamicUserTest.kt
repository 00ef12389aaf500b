/*
 * Checks that a user's home page lists that user's posts and leaves out other users' posts. Two
 * authors post, a third user signs in and opens the home page with the first author as
 * targetUserId.
 */
package com.gartenor.febore.plaza

import android.os.Bundle
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.DynamicHomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's home page lists their posts (DynamicUserFragment) and not other users' posts. */
@RunWith(RobolectricTestRunner::class)
class DynamicUserTest {

    @Test
    fun homePageListsTheUsersPosts() {
        val author = signIn("13130000081")
        post(author, "主页上的动态")
        // A second author's post gives the case that must stay off the page.
        post(signIn("13130000082"), "别人的动态")
        signIn("13130000083")
        val page = open(DynamicHomeFragment::class.java, Bundle().apply {
            putString("anonymousType", "0")
            putString("targetUserId", author.userId)
        }).window.decorView
        waitFor { shows(page, "主页上的动态") }
        // Checked only after the author's post has appeared, so the list has loaded and the
        // absence is meaningful.
        check(!shows(page, "别人的动态"))
    }
}
