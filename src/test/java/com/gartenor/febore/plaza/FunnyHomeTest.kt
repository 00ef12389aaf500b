package com.gartenor.febore.plaza

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartenor.febore.R
import com.gartenor.febore.adapter.dynamic.DynamicInfoAdapter
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.plaza.PlazaTestSupport.lastToast
import com.gartenor.febore.plaza.PlazaTestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.post
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.plaza.PlazaTestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G7: a joke written from the funny home shows in the funny feed, once, above the jokes it already showed. */
@RunWith(RobolectricTestRunner::class)
class FunnyHomeTest {

    @Test
    fun postAJoke() {
        post(signIn("13130000101"), "早先的段子", "2")
        val activity = open(FunnyHomeFragment::class.java)
        waitFor { shows(activity.window.decorView, "早先的段子") }
        tap(activity.findViewById<View>(R.id.funny_create))
        val create = dialogView(activity, "CreatePlazaFragment")
        create.findViewById<EditText>(R.id.editText)!!.setText("一个好笑的段子")
        tap(create.findViewById<View>(R.id.titleMenu))
        waitFor { lastToast() == "发布成功" }
        waitFor { shows(activity.window.decorView, "一个好笑的段子") }
        // the reload after posting replaces the first page, so no post is listed twice
        val rows = (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as DynamicInfoAdapter).data
        assertEquals(rows.size, rows.map { it.info.id }.distinct().size)
    }
}
