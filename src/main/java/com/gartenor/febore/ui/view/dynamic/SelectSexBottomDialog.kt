/*
 * Bottom dialog offering three choices, which it reports as integer codes to an optional listener
 * before closing itself. A caller creates it with newInstance, registers an OnItemClickListener
 * through setOnItemClickListener and then shows it. With no listener set, a choice only dismisses
 * the dialog.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentSelectSexBottomDialogBinding

/**
 * 选择性别选中
 */
class SelectSexBottomDialog : BaseBottomDialogFragment() {

    private var _binding: FragmentSelectSexBottomDialogBinding? = null
    private val mBinding: FragmentSelectSexBottomDialogBinding get() = _binding!!
    /**
     * Held only in this field, so it must be set on the same instance before the user taps; null
     * is allowed.
     */
    private var listener: OnItemClickListener? = null

    companion object {

        @JvmStatic
        fun newInstance(): SelectSexBottomDialog {
            return SelectSexBottomDialog()
        }
    }

    override fun createObserver() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectSexBottomDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Codes are 1 for selectBoy, 2 for selectGirl and 3 for selectNo; each choice reports
        // before dismissing.
        mBinding.selectBoy.setOnClickListener {
            listener?.setOnItemClick(1)
            dismiss()
        }
        mBinding.selectGirl.setOnClickListener {
            listener?.setOnItemClick(2)
            dismiss()
        }
        mBinding.selectNo.setOnClickListener {
            listener?.setOnItemClick(3)
            dismiss()
        }
        // Closes without notifying the listener.
        mBinding.dismissBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view, so mBinding throws after this.
        _binding = null
    }

    /**
     * Receives 1, 2 or 3 from the click handlers in initView.
     */
    interface OnItemClickListener {
        fun setOnItemClick(type: Int)
    }
}
