/*
 * Shows a two-button hint dialog. The first button only closes it. The second passes the string
 * given to newInstance to the registered listener, then closes. That string travels through the
 * fragment arguments and is read back in onCreate before the view is built.
 */
package com.gartenor.febore.ui.view.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentSayHelloHintBinding

class SayHelloHintFragment : BaseDialogFragment() {

    private val PARAM1 = "param1"

    /**
     * Keeps "1" when there are no arguments or no value under PARAM1, so the listener always
     * receives a non-null string.
     */
    private var param1: String = "1"

    private var _binding: FragmentSayHelloHintBinding? = null

    private val mBinding get() = _binding!!

    private var listener: OnItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSayHelloHintBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.stvBtn1.setOnClickListener {
            dismiss()
        }

        mBinding.stvBtn2.setOnClickListener {
            // The listener is optional; with none registered, this tap only closes the dialog.
            this.listener?.setOnItemClick(param1)
            this.dismiss()
        }

    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            SayHelloHintFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM1, param1)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyleWithStatusBar()
        arguments?.let {
            param1 = it.getString(PARAM1, "1")
        }
    }

    override fun createObserver() {
    }


    override fun eventMessageOk(message: EventMessage) {

    }

    interface OnItemClickListener {
        fun setOnItemClick(type: String)
    }


}
