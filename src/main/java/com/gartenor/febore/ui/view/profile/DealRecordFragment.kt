/*
 * Inflates a view-binding layout for this fragment and keeps the binding only while the fragment's
 * view exists. The binding is created in onCreateView, read through mBinding, and cleared in
 * onDestroyView.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseFragment
import com.gartenor.febore.databinding.FragmentDealRecordBinding

class DealRecordFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DealRecordFragment {
            // Takes no parameters and sets no arguments bundle on the new fragment.
            return DealRecordFragment()
        }
    }

    /**
     * Nullable backing field, so the binding can be dropped when the view is destroyed while the
     * fragment object lives on.
     */
    private var _binding: FragmentDealRecordBinding? = null
    /**
     * Non-null accessor for use between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDealRecordBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after teardown stops the fragment from holding the old view
        // hierarchy.
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

}
