/*
 * Dialog that asks for a friend group name. On submit, a non-empty name goes first to the optional
 * listener, then out as an "add_friend_group" event, and then the dialog closes. An empty name
 * shows a warning and keeps the dialog open. Cancel just closes it.
 */
package com.gartenor.febore.ui.view.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentAddFriendGroupDialogBinding

/**
 * 我的好友分组
 */
class AddFriendGroupDialog: BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            AddFriendGroupDialog()
    }

    /**
     * May be set at any time before submit; with no listener, only the event is posted.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Nullable, so submit calls it with a safe call.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun setOnItemClick(newName: String?)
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
            val suc = mBinding.addFriendGroupName.text.toString()
            // Neither the listener nor the event fires for empty input.
            if (StringHelper.isNotEmpty(suc)) {
                listener?.setOnItemClick(suc)
                // Reads the field again; nothing changes between the two reads, so the event
                // carries the same text as the listener received.
                EventBusHelper.postStringOk(
                    "add_friend_group",
                    mBinding.addFriendGroupName.text.toString())
                dismiss()
            } else {
                showWarnToast("名称不能为空")
            }
        }
    }

    private var _binding: FragmentAddFriendGroupDialogBinding? = null
    /**
     * Valid only while the view exists; _binding is null before onCreateView and after
     * onDestroyView.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddFriendGroupDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the dialog's destroyed view is not retained.
        _binding = null
    }
}
