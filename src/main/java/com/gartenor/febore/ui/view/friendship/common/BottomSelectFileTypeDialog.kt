/*
 * A bottom sheet for picking a file type. The layout's click handler posts the chosen int type on
 * the event bus under "plaza_select_file" and then closes the sheet. The choice therefore reaches
 * whoever listens for that key rather than the code that opened the dialog. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.gartenor.febore.ui.view.friendship.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseBottomDialogFragment
import com.gartenor.febore.databinding.FragmentBottomSelectFileTypeDialogBinding

class BottomSelectFileTypeDialog : BaseBottomDialogFragment() {

    /**
     * Holds the view binding only while the view exists; cleared in onDestroyView so the dialog
     * keeps no reference to a torn-down view.
     */
    private var _binding: FragmentBottomSelectFileTypeDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only from view-lifetime
     * callbacks such as initView.
     */
    private val mBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSelectFileTypeDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout's data binding the object its click expressions call.
        mBinding.click = ProxyClick()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    inner class ProxyClick {

        /**
         * 选择文件
         */
        fun onSelectFile(type: Int) {
            // The type is passed on unchecked, so subscribers to this key decide what each number
            // means; the event is posted before the dialog closes.
            EventBusHelper.postIntOk("plaza_select_file", type)
            dismiss()
        }

        /**
         * 取消
         */
        fun onCancelClick() {
            dismiss()
        }
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }
}
