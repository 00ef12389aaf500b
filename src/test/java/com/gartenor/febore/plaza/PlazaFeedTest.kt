package com.gartenor.febore.plaza

import android.os.Bundle
import com.gartenor.febore.plaza.PlazaTestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.DynamicFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G1: the plaza feed lists another user's post. */
@RunWith(RobolectricTestRunner::class)
class PlazaFeedTest {

    @Test
    fun feedShowsAPost() {
        val author = signIn("13130000001")
        post(author, "广场上的第一条动态")
        signIn("13130000002")
        val activity = open(DynamicFragment::class.java, Bundle().apply {
            putString("ARG_PARAM1", "0")
            putString("ARG_PARAM2", "0")
        })
        waitFor { shows(activity.window.decorView, "广场上的第一条动态") }
    }
}
