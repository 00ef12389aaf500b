/*
 * Shows a one-time hint dialog. As soon as its view is set up it records in the cache that the
 * hole screen has been opened, then scales the view in from 0 to 1 on both axes. Its button scales
 * the view back to 0 and dismisses the dialog only when that animation ends.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.coderdream.anim.MAnim

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentHoleDialogBinding
import com.gartenor.febore.helper.CacheHelper

class HoleDialogFragment : BaseDialogFragment() {

    private var _binding: FragmentHoleDialogBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHoleDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag is written when the dialog is shown, not when it is closed, so the hint counts
        // as seen even if it is dismissed some other way.
        CacheHelper.setIsFirstOpenHole()
        MAnim.getInstance().with(view)
            .scaleXY(200, floatArrayOf(0.0f, 1.0f), floatArrayOf(0.0f, 1.0f)).start()

        mBinding.holeHintBtn.setOnClickListener {
            MAnim.getInstance().with(view)
                .scaleXY(200, floatArrayOf(1.0f, 0.0f), floatArrayOf(1.0f, 0.0f))
                .call {
                    dismiss()
                }.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    companion object {
        @JvmStatic
        fun newInstance() = HoleDialogFragment()
    }
}
