/*
 * Offers a choice between paying for VIP and watching an ad, plus a checkbox whose state is
 * written through CacheHelper. initView binds ProxyClick as the layout's click handler, and each
 * of its two button handlers calls the listener first and then dismisses.
 */
package com.gartenor.febore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.R
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSayHelloWatchAdDialogBinding
import com.gartenor.febore.helper.CacheHelper

/**
 * 打招呼观看广告弹广告
 */
class SayHelloWatchAdDialog : BaseDialogFragment() {

    private var _binding: FragmentSayHelloWatchAdDialogBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Starts false on every new instance and is not read back from CacheHelper, so the first tap
     * always shows the checked icon.
     */
    private var isCheck: Boolean = false
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /*是否购买vip*/
        fun setOnPayVipClick()

        /*是否观看广告*/
        fun setOnWatchAdClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentSayHelloWatchAdDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class ProxyClick {

        fun onShowAdHintClick() {
            // The checked state stores false and the unchecked state stores true. Starting from
            // false, a tap sets icon_check_blue_new, calls setShowWatchVideoAd(false) and then
            // sets isCheck to true.
            if (isCheck) {
                mBinding.watchCheckIv.setImageResource(R.mipmap.icon_un_check_gray)
                CacheHelper.setShowWatchVideoAd(true)
            } else {
                mBinding.watchCheckIv.setImageResource(R.mipmap.icon_check_blue_new)
                CacheHelper.setShowWatchVideoAd(false)
            }
            isCheck = !isCheck
        }

        fun onDismissClick() {
            // The dismiss button reports setOnWatchAdClick, while the submit button reports
            // setOnPayVipClick.
            listener?.setOnWatchAdClick()
            dismiss()
        }

        fun onSubmitClick() {
            listener?.setOnPayVipClick()
            dismiss()
        }

    }

}
