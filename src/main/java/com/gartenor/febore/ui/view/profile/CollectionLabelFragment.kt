/*
 * Shows a dialog where the user types a collection label and passes the entered text to other
 * screens over the event bus, using the "actionType" argument as the message type. ProxyClick is
 * handed to the layout binding in initView, and both of its buttons close the dialog.
 */
package com.gartenor.febore.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentCollectionLabelBinding

class CollectionLabelFragment : BaseDialogFragment() {

    private var _binding: FragmentCollectionLabelBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Read lazily, on the first add click. A missing argument becomes the text "null", because
     * toString is called on a nullable String.
     */
    private val actionType : String by lazy { requireArguments().getString("actionType").toString() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionLabelBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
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
        fun onCancelClick() {
            dismiss()
        }

        fun onAddCollectionLabelClick() {
            // The text is posted before dismiss, while the binding still holds the edit field.
            EventBusHelper.postStringOk(actionType, mBinding.collectionLabelEt.text.toString())
            dismiss()
        }
    }
}
