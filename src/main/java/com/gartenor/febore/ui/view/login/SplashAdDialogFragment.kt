/*
 * Shows a splash ad inside a dialog fragment and dismisses itself when the ad ends. initView
 * records openTime and starts the ad, and the listener routes both the error and close outcomes to
 * dismiss(). Errors are held until 2000 ms have passed since openTime, while a close dismisses
 * immediately.
 */
package com.gartenor.febore.ui.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.ad.show.SplashAdHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSplashAdDialogBinding

/**
 * 开屏广告
 */
class SplashAdDialogFragment : BaseDialogFragment() {

    /**
     * Set when the ad request starts and read only by the error path to enforce the 2000 ms
     * minimum.
     */
    private var openTime: Long = 0

    companion object {
        @JvmStatic
        fun newInstance(): SplashAdDialogFragment {
            return SplashAdDialogFragment()
        }
    }

    private var _binding: FragmentSplashAdDialogBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction, because the getter uses !!.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSplashAdDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        openTime = System.currentTimeMillis()
        SplashAdHelper.loadAndShowAd(
            mActivity,
            mBinding.splashContainer,
            object : SplashAdHelper.OnSplashAdListener {
                override fun onAdShowError() {
                    // No close follows an error, so an error within the first 2000 ms dismisses
                    // once they are over.
                    val shown = System.currentTimeMillis() - openTime
                    if (shown > 2000) {
                        initToNextActivity()
                    } else {
                        // For example, an error after 800 ms dismisses 1200 ms later, posted on
                        // the root view.
                        mBinding.root.postDelayed({ initToNextActivity() }, 2000 - shown)
                    }
                }

                override fun onAdClose(type: Int, ecpm: Double) {
                    // No minimum is enforced here, since the ad itself has already been shown.
                    initToNextActivity()
                }
            })
    }

    /**
     * 启动下一个页面
     */
    private fun initToNextActivity() {
        dismiss()
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the view is created so that the dialog opens with the status-bar style.
        setDialogStyleWithStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
