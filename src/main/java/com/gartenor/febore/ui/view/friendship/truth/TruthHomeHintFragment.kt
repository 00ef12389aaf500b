/*
 * Shows a dialog hint whose whole background is the dismiss target: a tap calls
 * CacheHelper.setTruthHint and then closes the dialog at once. The binding is created in
 * onCreateView, used by initView, and released in onDestroyView.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentTruthHomeHintBinding
import com.gartenor.febore.helper.CacheHelper

class TruthHomeHintFragment : BaseDialogFragment() {


    private var _binding: FragmentTruthHomeHintBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val mBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTruthHomeHintBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.background.setOnClickListener {
            CacheHelper.setTruthHint()
            dismissNow()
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
        fun newInstance() = TruthHomeHintFragment()
    }

}
