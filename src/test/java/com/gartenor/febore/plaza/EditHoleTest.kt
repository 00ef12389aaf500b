/*
 * Renames the cached anonymous identity on its edit screen and checks the new name in
 * appViewModel. The old identity is seeded into CacheHelper, the new name is typed and the title
 * menu is tapped to save. The screen finishing marks the end of the save, so the check follows it.
 */
package com.gartenor.febore.plaza

import android.widget.EditText
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.TestSupport.open
import com.gartenor.febore.plaza.PlazaTestSupport.signIn
import com.gartenor.febore.TestSupport.waitFor
import com.gartenor.febore.ui.view.dynamic.EditHoleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anonymous (tree-hole) identity is renamed on the edit page and saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class EditHoleTest {

    @Test
    fun renameAnonymousIdentity() {
        signIn("13130000041")
        // Seeds a cached identity so the edit screen has an existing name to replace.
        CacheHelper.setAnonymousUser(ModelResponse.AnonymousUserInfo(anonymousUserName = "树洞旧名"))
        val activity = open(EditHoleFragment::class.java)
        activity.findViewById<EditText>(R.id.anonymous_name).setText("树洞新名")
        activity.findViewById<TextView>(R.id.titleMenu).performClick()
        // The screen closes only once the save has run, so the check below waits on that.
        waitFor { activity.isFinishing }
        // The !! fails the test if no identity is held.
        assertEquals("树洞新名", appViewModel.anonymousUserInfo.value!!.anonymousUserName)
    }
}
