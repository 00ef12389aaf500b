/*
 * Bottom dialog with two actions over a data-bound layout. Delete calls the listener registered
 * through setOnItemClickListener and then dismisses the dialog. Cancel only dismisses it. With no
 * listener set, delete just closes the dialog.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentDeleteFriendBottomBinding

class DeleteFriendGroupBottomDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): DeleteFriendGroupBottomDialog {
            return DeleteFriendGroupBottomDialog()
        }
    }

    private var _binding: FragmentDeleteFriendBottomBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Optional, and set by the caller after newInstance.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeleteFriendBottomBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {}

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun setOnItemClick()
    }

    inner class ProxyClick {
        fun onDeleteGroupClick() {
            // The listener runs before dismiss, while the dialog is still attached.
            listener?.setOnItemClick()
            dismiss()
        }

        fun onCancelClick() {
            dismiss()
        }
    }
}
