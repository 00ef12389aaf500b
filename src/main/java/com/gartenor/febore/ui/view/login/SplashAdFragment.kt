/*
 * Shows a splash ad inside a dialog fragment. onCreateView inflates the layout. initView then
 * hands the activity and the splash container to SplashAdHelper, and the dialog removes itself as
 * soon as the ad fails or closes.
 */
package com.gartenor.febore.ui.view.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.ad.show.SplashAdHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSplashAdBinding

class SplashAdFragment : BaseDialogFragment() {

    private var _binding: FragmentSplashAdBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws.
     */
    private val mBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = SplashAdFragment()
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarDarkMode()
        _binding = FragmentSplashAdBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initShowAd()
    }

    private fun initShowAd() {
        val mActivity = mActivity as Activity
        // Both listener callbacks, error and close, dismiss the dialog at once with dismissNow;
        // the close callback's type and ecpm go unused.
        SplashAdHelper.loadAndShowAd(mActivity, mBinding.splashContainer, object : SplashAdHelper.OnSplashAdListener {
            override fun onAdShowError() {
                dismissNow()
            }

            override fun onAdClose(type: Int, ecpm: Double) {
                dismissNow()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
