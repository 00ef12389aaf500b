/*
 * Shows a dialog with a text field and a button, and hands the typed text to a registered
 * OnItemClickListener before closing. Callers build it through newInstance, which puts a string
 * into the arguments, and onCreate reads that string back into param. A listener must be set
 * before the button is pressed, or the text is lost.
 */
package com.gartenor.febore.ui.view.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentEditContentBinding

class EditContentFragment : BaseDialogFragment() {

    private var listener: OnItemClickListener? = null


    private var _binding: FragmentEditContentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val mBinding get() = _binding!!

    private var param: String? = null

    companion object {
        const val ARG_PARAM = "ARG_PARAM"
        @JvmStatic
        fun newInstance(param: String) =
            EditContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM, param)
                }
            }
    }

    interface OnItemClickListener {
        fun setOnItemClick(content: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param = it.getString(ARG_PARAM)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEditContentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.stvBtn.setOnClickListener {
            val string = mBinding.editText.text.toString()
            // If no listener is set, the text is discarded, but the dialog still closes below.
            listener?.setOnItemClick(string)
            dismiss()
        }


    }

    override fun eventMessageOk(message: EventMessage) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding lets the inflated views be released once the dialog is gone.
        _binding = null
    }
}
