/*
 * Shows a hint dialog with a message, a submit button labelled by the caller and a cancel button.
 * newInstance puts both strings into arguments, onCreate copies them into fields and initView
 * writes them to the views, so onCreate must run before initView. Submit calls the listener and
 * then dismisses; cancel only dismisses.
 */
package com.gartenor.febore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentDefaultDialogHintBinding
import kotlin.jvm.JvmStatic

/*
* 默认弹窗提示
*/
class DefaultDialogHintFragment : BaseDialogFragment() {

    private var _binding: FragmentDefaultDialogHintBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val mBinding get() = _binding!!

    /**
     * Kept only in memory, not in arguments, so a recreated fragment has no listener until it is
     * set again.
     */
    private var listener: OnItemClickListener? = null

    private var content: String = ""
    private var btnContent: String = ""

    interface OnItemClickListener {
        fun setOnItemSubmitClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, btnContent: String) =
            DefaultDialogHintFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the reads in onCreate.
                    putString("PARAM1", content)
                    putString("PARAM2", btnContent)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentDefaultDialogHintBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.dialogContent.text = content
        mBinding.btnSubmit.text = btnContent
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnSubmit.setOnClickListener {
            listener?.setOnItemSubmitClick()
            dismiss()
        }
    }

    override fun createObserver() {

    }

    override fun eventMessageOk(message: EventMessage) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys give empty strings; with no arguments at all both fields stay empty.
            content = it.getString("PARAM1", "")
            btnContent = it.getString("PARAM2", "")
        }
    }
}
