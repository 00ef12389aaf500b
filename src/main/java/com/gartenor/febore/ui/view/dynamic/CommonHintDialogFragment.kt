/*
 * Confirm dialog with one content line and cancel and submit buttons. The texts start from
 * defaults, are replaced by any arguments in onCreate, and are copied onto the views in initView.
 * setContentHint and setBtn change the texts later by writing straight to the bound views. Clicks
 * are only forwarded to the registered OnHintDialogClickListener, which also has to dismiss the
 * dialog, because the dialog never dismisses itself.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentCommonHintDialogBinding

class CommonHintDialogFragment : BaseDialogFragment() {

    private var _binding: FragmentCommonHintDialogBinding? = null
    private val mBinding get() = _binding!!
    private var listener: OnHintDialogClickListener? = null
    private var btnCancel: String = "取消"
    private var btnSubmit: String = "确定"
    private var content: String = ""
    private var submitAction: String = ""

    fun setOnHintDialogClickListener(listener: OnHintDialogClickListener) {
        this.listener = listener
    }

    /**
     * This writes to the view at once, so it may only be called while the view exists; before
     * onCreateView or after onDestroyView the binding access throws.
     */
    fun setContentHint(contents : String) {
        this.content = contents
        mBinding.hintContent.text = this.content
    }

    fun setBtn(cancel : String, submit : String) {
        this.btnCancel = cancel
        this.btnSubmit = submit
        mBinding.hintCancel.text = btnCancel
        mBinding.hintSubmit.text = btnSubmit
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments that are present override the defaults and any values set before onCreate;
        // missing keys fall back to the same defaults.
        arguments?.run {
            btnCancel = getString("btnCancel", "取消")
            btnSubmit = getString("btnSubmit", "确定")
            content = getString("content", "")
            submitAction = getString("submitAction", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommonHintDialogBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.hintCancel.text = btnCancel
        mBinding.hintSubmit.text = btnSubmit
        mBinding.hintContent.text = content
        // With no listener set, both buttons do nothing and the dialog stays open.
        mBinding.hintCancel.setOnClickListener {
            listener?.onCancelClick()
        }
        mBinding.hintSubmit.setOnClickListener {
            listener?.onSubmitClick()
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

    interface OnHintDialogClickListener {
        fun onCancelClick()

        fun onSubmitClick()
    }
}
