/*
 * Checks that a follow made on a post's detail page reaches both fans lists. Names are set on the
 * server records so that each user can be found by text. The fan opens the star's post and taps
 * headAddLike until it reads 已关注. fansHome then opens DynamicFansHomeFragment for a given user on
 * a given tab and returns the window's decor view for searching.
 */
package com.gartenor.febore.plaza

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.databinding.FragmentDynamicDetailBinding
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.openPost
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.DynamicDetailFragment
import com.gartenor.febore.ui.view.dynamic.DynamicFansHomeFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Following a post's author from its detail page lists them in my attention tab and me in their fans tab. */
@RunWith(RobolectricTestRunner::class)
class DynamicFansTest {

    /** The fans home of [userId], on tab [tab] (0 粉丝, 1 关注). */
    private fun fansHome(userId: String, tab: Int): View {
        val activity = open(DynamicFansHomeFragment::class.java, Bundle().apply {
            putString("anonymous", "0")
            // targetUserId picks whose lists are shown.
            putString("targetUserId", userId)
        })
        // The tab is selected after opening, switching to that list.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        return activity.window.decorView
    }

    @Test
    fun followShowsInAttentionAndFans() {
        val star = signIn("13130000053")
        TestSupport.server.state.userByPhone("13130000053").userName = "被关注的人"
        post(star, "关注我吧")
        val fan = signIn("13130000054")
        TestSupport.server.state.userByPhone("13130000054").userName = "关注别人的人"
        val detail = openPost("关注我吧", "13130000054")
        val binding = DataBindingUtil.getBinding<FragmentDynamicDetailBinding>(
            detail.supportFragmentManager.fragments.first { it is DynamicDetailFragment }.requireView())!!
        tap(binding.headAddLike)
        // The label change to 已关注 shows the follow was accepted before the lists are checked.
        waitFor { binding.headAddLike.text.toString() == "已关注" }

        val mine = fansHome(fan.userId, 1)
        waitFor { shows(mine, "被关注的人") }
        // The star's fans tab is opened while signed in as the star.
        signIn("13130000053")
        val theirs = fansHome(star.userId, 0)
        waitFor { shows(theirs, "关注别人的人") }
    }
}
