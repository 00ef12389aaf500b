package com.gartenor.febore.plaza

import android.view.View
import android.widget.EditText
import com.gartenor.febore.R
import com.gartenor.febore.plaza.PlazaTestSupport.dialogView
import com.gartenor.febore.plaza.PlazaTestSupport.lastToast
import com.gartenor.febore.plaza.PlazaTestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.shows
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.plaza.PlazaTestSupport.tap
import com.gartenor.febore.plaza.PlazaTestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.FunnyHomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** G7: a joke written from the funny home shows in the funny feed. */
@RunWith(RobolectricTestRunner::class)
class FunnyHomeTest {

    @Test
    fun postAJoke() {
        signIn("13130000101")
        val activity = open(FunnyHomeFragment::class.java)
        tap(activity.findViewById<View>(R.id.funny_create))
        val create = dialogView(activity, "CreatePlazaFragment")
        create.findViewById<EditText>(R.id.editText)!!.setText("一个好笑的段子")
        tap(create.findViewById<View>(R.id.titleMenu))
        waitFor { lastToast() == "发布成功" }
        waitFor { shows(activity.window.decorView, "一个好笑的段子") }
    }
}
