/*
 * Dialog for typing a friend remark. Submit posts the field text as an "add_friend_remark" event
 * and closes the dialog; cancel only closes it. Handling the remark is left to whatever receives
 * that event.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentAddFriendRemarkDialogBinding

/**
 * 添加好友备注
 */
class AddFriendRemarkDialog: BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            AddFriendRemarkDialog()
    }

    inner class ProxyClick {
        /**
         * 取消
         */
        fun onCancelClick() {
            dismiss()
        }
        /**
         * 确定
         */
        fun onSubmitClick() {
            // No emptiness check here, unlike the group dialog, so an empty field posts an empty
            // string.
            EventBusHelper.postStringOk(
                "add_friend_remark",
                mBinding.addFriendRemarkName.text.toString())
            dismiss()
        }
    }

    private var _binding: FragmentAddFriendRemarkDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddFriendRemarkDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view goes away.
        _binding = null
    }
}
