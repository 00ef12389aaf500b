package com.gartenor.febore.login

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.container.AgreementFragment
import com.gartenor.febore.ui.view.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AgreementFragment (A3): a legal text of the given type, loaded from the backend into the web view. */
@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {

    private fun open(type: String) = shadowOf(Robolectric.buildActivity(ContainerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("fragment", AgreementFragment::class.java.canonicalName)
            .putExtra("bundle", Bundle().apply { putString("type", type) })
    ).setup().get().findViewById<WebView>(R.id.webView))

    @Test
    fun userAgreementIsShown() {
        TestSupport.server
        val web = open("userAgreement")
        LoginScreens.waitFor { web.lastLoadData != null }
        assertTrue(web.lastLoadData.data, web.lastLoadData.data.contains("用户协议"))
    }

    @Test
    fun privacyAgreementPageIsServed() {
        TestSupport.server
        val web = open("privacyAgreement")
        LoginScreens.waitFor { web.lastLoadedUrl != null }
        assertTrue(java.net.URL(web.lastLoadedUrl).readText().contains("隐私政策"))
    }
}
