/*
 * Shows a confirmation dialog whose layout calls a ProxyClick handler. Cancel simply dismisses.
 * Submit posts the "submit_destroy_account" event through EventBusHelper, then dismisses, so any
 * subscriber of that event can act on the confirmation.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentDestroyHintDialogBinding

class DestroyHintDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DestroyHintDialog {
            return DestroyHintDialog()
        }
    }

    private var _binding: FragmentDestroyHintDialogBinding? = null
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDestroyHintDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The layout's click bindings call into this ProxyClick instance.
        mBinding.click = ProxyClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    inner class ProxyClick {
        /**
         * Closes the dialog without posting any event.
         */
        fun onCancelClick() {
            dismiss()
        }

        fun onSubmitClick() {
            // Posted before dismiss(), so the event goes out even as the dialog closes. Receivers
            // must compare against this exact string.
            EventBusHelper.postOk("submit_destroy_account")
            dismiss()
        }
    }

}
