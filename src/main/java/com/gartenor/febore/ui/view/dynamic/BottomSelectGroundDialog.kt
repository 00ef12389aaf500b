/*
 * Bottom sheet for picking a ground tab. A tap on a tab posts the tab's integer as a string
 * through EventBusHelper under the event name from the "type" argument, then dismisses the sheet.
 * The "anonymous" argument decides in initView whether two of the items are shown.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentBottomSelectGroundDialogBinding

class BottomSelectGroundDialog : BaseBottomDialogFragment() {

    /**
     * The string template turns a missing "type" argument into the literal text "null" rather than
     * a null event name.
     */
    private val type by lazy {
        "${requireArguments().getString("type")}"
    }
    private val anonymous by lazy {
        requireArguments().getString("anonymous", "0")
    }

    private var _binding: FragmentBottomSelectGroundDialogBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSelectGroundDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Only the exact value "1" hides both items; the default "0" or any other value shows
        // them.
        if (anonymous == "1") {
            mBinding.itemGroup1.setGone()
            mBinding.itemGroup2.setGone()
        } else {
            mBinding.itemGroup1.setVisible()
            mBinding.itemGroup2.setVisible()
        }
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
        fun onCancelClick() {
            dismiss()
        }

        fun onSelectTabClick(types: Int) {
            // For example, onSelectTabClick(2) posts the string "2".
            EventBusHelper.postStringOk(type, "$types")
            dismiss()
        }
    }
}
