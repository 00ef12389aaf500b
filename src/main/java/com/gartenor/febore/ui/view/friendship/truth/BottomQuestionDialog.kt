/*
 * Shows a bottom sheet for one question that offers either deleting or reporting it, chosen by
 * comparing the "uid" argument with the current user id held in appViewModel. The layout calls
 * into ProxyClick, which passes the tap to the OnItemClickListener the caller registered and then
 * dismisses the sheet. Register the listener before the sheet is shown; with none set, taps only
 * dismiss.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.selsavel.tools.utils.view.setGone
import com.selsavel.tools.utils.view.setVisible
import com.gartenor.febore.appViewModel
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentBottomQuestionDialogBinding

class BottomQuestionDialog : BaseBottomDialogFragment() {

    private var _binding: FragmentBottomQuestionDialogBinding? = null
    private var listener: OnItemClickListener? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val mBinding get() = _binding!!
    /**
     * requireArguments throws when the sheet was created without an arguments bundle; a missing
     * "uid" key yields an empty string.
     */
    private val uid: String by lazy { requireArguments().getString("uid", "") }

    interface OnItemClickListener {
        fun setOnDeleteClick()
        fun setOnReportClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBottomQuestionDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
        // Own questions can be deleted, others' can only be reported
        if (uid == appViewModel.userId.value) {
            mBinding.deleteItemLayout.setVisible()
            mBinding.reportItemLayout.setGone()
        } else {
            mBinding.deleteItemLayout.setGone()
            mBinding.reportItemLayout.setVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    inner class ProxyClick {
        fun onDeleteClick() {
            // The listener is called before dismiss, so it runs while the sheet is still attached.
            listener?.setOnDeleteClick()
            dismiss()
        }

        fun onReportClick() {
            listener?.setOnReportClick()
            dismiss()
        }

        fun onCancelClick() {
            dismiss()
        }
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun createObserver() {
    }
}
