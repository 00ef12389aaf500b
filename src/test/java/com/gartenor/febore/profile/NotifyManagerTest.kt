/*
 * Checks one notification toggle end to end. It seeds the cache with state 0 for notification 3,
 * opens the notification manager, and expects the third item's switch to read on. It then clicks
 * that item's inner Switch and expects state 1 in the cache and the item to read off. So 0 shows
 * as checked and 1 as unchecked.
 */
package com.gartenor.febore.profile

import android.widget.Switch
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.ui.view.profile.NotifyManagerFragment
import com.selsavel.tools.weight.itemview.ItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Notification preferences: the switch shows the stored state and a tap turns it off and stores that. */
@RunWith(RobolectricTestRunner::class)
class NotifyManagerTest {

    @Test
    fun switchTurnsANotificationOffAndStoresIt() {
        TestSupport.signIn("13160000008")
        CacheHelper.setNotificationState(3, 0)
        val activity = TestSupport.open(NotifyManagerFragment::class.java)
        val item = activity.findViewById<ItemLayout>(R.id.mItemLayout3)
        assertTrue(item.switchChecked)

        item.findViewById<Switch>(R.id.itemLayout_switch).performClick()
        // Runs the main-looper tasks the click posted, so the new state is stored before the cache
        // and the switch are read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, CacheHelper.getNotificationState(3))
        assertFalse(item.switchChecked)
    }
}
