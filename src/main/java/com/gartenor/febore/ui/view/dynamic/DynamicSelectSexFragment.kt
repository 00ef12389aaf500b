package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentDynamicSelectSexBinding
import com.gartenor.febore.helper.CacheHelper

class DynamicSelectSexFragment : BaseBottomDialogFragment() {

    private var _binding: FragmentDynamicSelectSexBinding? = null

    private val mBinding get() = _binding!!

    private var param1 = ""

    private var param2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument becomes an empty string instead of null.
            param1 = it.getString("ARG_PARAM1").orEmpty()
            param2 = it.getString("ARG_PARAM2").orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDynamicSelectSexBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy rather than onDestroyView, so it outlives the view
        // until the fragment itself is destroyed.
        _binding = null
    }

    inner class ProxyClick {
        fun onSelectSexClick(type: Int) {
            when (type) {
                // Type 0 stores an empty value for the plaza sex filter. Any type other than 0, 1
                // or 2 leaves the cache unchanged but is still posted.
                0 -> CacheHelper.setPlazaWatchSex("")
                1 -> CacheHelper.setPlazaWatchSex("男")
                2 -> CacheHelper.setPlazaWatchSex("女")
            }
            // param1 serves as the event key, so listeners must subscribe with the same string the
            // caller passed to newInstance. The selected type is posted even when no cache write
            // happened.
            EventBusHelper.postIntOk(param1, type)
            dismiss()
        }

        fun onSetDismissClick() {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DynamicSelectSexFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", param1)
                    putString("ARG_PARAM2", param2)
                }
            }
    }
}
