/*
 * Bottom sheet offering edit, delete and cancel for one plaza post. The post's identifiers come
 * from the fragment arguments, and initView binds a ProxyClick to the layout. On edit or delete
 * the identifiers are re-posted in a Bundle through EventBusHelper under the event name given by
 * the "type" argument, and the sheet then dismisses itself. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentBottomPlazaMineDialogBinding

class BottomPlazaMineDialog : BaseBottomDialogFragment() {

    /**
     * Each argument is read once, on first access, and falls back to an empty string when absent;
     * requireArguments throws if the dialog was created without arguments.
     */
    private val groundId by lazy {
        requireArguments().getString("groundId", "")
    }
    private val groundType by lazy {
        requireArguments().getString("groundType", "")
    }
    private val targetUserId by lazy {
        requireArguments().getString("targetUserId", "")
    }
    private val followState by lazy {
        requireArguments().getString("followState", "")
    }
    private val type by lazy {
        requireArguments().getString("type", "")
    }

    private var _binding: FragmentBottomPlazaMineDialogBinding? = null
    /**
     * Non-null view of the binding; it throws if used before onCreateView or after onDestroyView
     * clears it.
     */
    private val mBinding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomPlazaMineDialogBinding.inflate(inflater, container, false)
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
        fun onEditClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("targetUserId", targetUserId)
            // The bundle's "type" key carries the action ("edit" or "delete"), while the event
            // name is the caller-supplied type argument, so receivers tell the two actions apart
            // by this key.
            bundle.putString("type", "edit")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        fun onDeleteClick() {
            val bundle = Bundle()
            bundle.putString("groundId", groundId)
            bundle.putString("groundType", groundType)
            bundle.putString("followState", followState)
            bundle.putString("targetUserId", targetUserId)
            bundle.putString("type", "delete")
            EventBusHelper.postBundleOk(type, bundle)
            dismiss()
        }

        fun onCancelClick() {
            dismiss()
        }
    }
}
