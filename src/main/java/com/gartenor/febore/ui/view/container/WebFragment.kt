/*
 * Shows the page from the "webUrl" argument in the com.tencent.smtt WebView. Links open in the
 * same view. The page title is copied into titleView, and the progress bar follows loading.
 * Teardown stops and destroys the WebView before the binding is cleared.
 */
package com.gartenor.febore.ui.view.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentWebBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebFragment : BaseFragment() {
    private var _binding: FragmentWebBinding? = null
    private val mBinding get() = _binding!!
    private val webUrl: String by lazy {
        // A missing argument becomes the text "null", which is then loaded as the URL.
        arguments?.getString("webUrl").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.webView.loadUrl(webUrl)
        mBinding.webView.setWebViewClient(object : WebViewClient() {
            // Keep navigation inside this WebView
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                // For a null view or empty URL the decision falls back to the superclass;
                // otherwise returning true marks the load as handled here.
                if (webView != null && StringHelper.isNotEmpty(url)) {
                    webView.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(webView, url)
            }
        })
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                // A null title is shown as the text "null".
                mBinding.titleView.setTitleContent(title.toString())
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar shows only while loading is partway through, for example visible at 45.
                // At 0 or 100 it is hidden, so it disappears when the page finishes.
                if (newProgress in 1..99) {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.setProgress(newProgress, true)
                } else {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is stopped and destroyed before the binding is cleared, so no progress or
        // title callback arrives after the view is gone.
        mBinding.webView.stopLoading()
        mBinding.webView.destroy()
        _binding = null
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): WebFragment {
            // No arguments are set here, so the caller must add "webUrl" before the fragment is
            // shown.
            return WebFragment()
        }
    }
}
