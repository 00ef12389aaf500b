/*
 * Opens AgreementFragment with a "type" argument and checks what its WebView was given: the user
 * agreement arrives as loaded data, and the privacy agreement as a URL that the test fetches
 * itself to read the text.
 */
package com.gartenor.febore.login

import android.os.Bundle
import android.webkit.WebView
import com.gartenor.febore.R
import com.gartenor.febore.TestSupport
import com.gartenor.febore.ui.view.container.AgreementFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AgreementFragment: a legal text of the given type, loaded from the backend into the web view. */
@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {

    /**
     * Returns the WebView's shadow, which records the last loadData and loadUrl calls for the
     * tests to inspect.
     */
    private fun open(type: String) = shadowOf(TestSupport.open(AgreementFragment::class.java,
        Bundle().apply { putString("type", type) }).findViewById<WebView>(R.id.webView))

    @Test
    fun userAgreementIsShown() {
        // The bare reference runs TestSupport.server's getter before the fragment loads; its value
        // is not used.
        TestSupport.server
        val web = open("userAgreement")
        TestSupport.waitFor { web.lastLoadData != null }
        assertTrue(web.lastLoadData.data, web.lastLoadData.data.contains("用户协议"))
    }

    @Test
    fun privacyAgreementPageIsServed() {
        TestSupport.server
        val web = open("privacyAgreement")
        TestSupport.waitFor { web.lastLoadedUrl != null }
        // The loaded URL is read directly over the network stream, so the server behind it must be
        // running while the test reads it.
        assertTrue(java.net.URL(web.lastLoadedUrl).readText().contains("隐私政策"))
    }
}
