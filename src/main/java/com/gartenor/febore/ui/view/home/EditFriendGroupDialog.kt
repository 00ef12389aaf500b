/*
 * Asks for a new friend group name and hands it to the registered listener. Submit passes
 * non-empty input to setOnItemClick and then dismisses, while empty input shows a warning and
 * leaves the dialog open for another try. The binding only exists between onCreateView and
 * onDestroyView.
 */
package com.gartenor.febore.ui.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentEditFriendGroupDialogBinding

/**
 *
 * 功能描述 修改分组名称弹窗
 *
 */
class EditFriendGroupDialog : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): EditFriendGroupDialog = EditFriendGroupDialog()

    }

    private var _binding: FragmentEditFriendGroupDialogBinding? = null
    private val mBinding: FragmentEditFriendGroupDialogBinding
        get() = _binding!!

    /**
     * Optional, and when it is unset a valid submit just closes the dialog without reporting the
     * name.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditFriendGroupDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    interface OnItemClickListener {
        fun setOnItemClick(newName: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not hold the destroyed view hierarchy, and mBinding throws
        // after this point.
        _binding = null
    }

    override fun createObserver() {}

    inner class ProxyClick {
        // 取消显示
        fun onCancelClick() {
            dismiss()
        }

        // 提交修改分组名称
        fun onSubmitClick() {
            val input = mBinding.editFriendGroupName.text.toString()
            if (StringHelper.isNotEmpty(input)) {
                listener?.setOnItemClick(input)
                dismiss()
            } else {
                showWarnToast("分组名称不能为空")
            }
        }
    }
}
