package com.gartenor.febore.search

import android.content.Intent
import androidx.fragment.app.Fragment
import com.gartenor.febore.TestSupport
import com.gartenor.febore.common.AppConfig
import org.junit.Assert.assertEquals
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Steps of the search area: the screen a row opens, a list's rows. */
object Screens {

    /** Opens the screen [intent] names (an Intent to ContainerActivity) and returns its fragment of [type]. */
    fun openNext(intent: Intent?, type: Class<out Fragment>): Fragment {
        // A null intent or one naming another screen fails here, with both names shown, before
        // anything is opened.
        assertEquals(type.canonicalName, fragmentOf(intent))
        return TestSupport.openFragment(type, intent!!.getBundleExtra(AppConfig.CONTAINER_BUNDLE))
    }

    fun fragmentOf(intent: Intent?): String? = intent?.getStringExtra(AppConfig.CONTAINER_FRAGMENT)

    /** The rows a list's adapter holds. */
    fun rows(list: RecyclerView): List<*> = (list.adapter as BaseQuickAdapter<*, *>).data

    /** Taps row [position] of [list] and returns the activity it started. */
    fun clickRow(list: RecyclerView, position: Int): Intent? {
        // Robolectric does not lay the list out on its own, so it gets a 1080x1920 screen; rows
        // below that size have no view holder, and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work posted by the click before the started activity is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
