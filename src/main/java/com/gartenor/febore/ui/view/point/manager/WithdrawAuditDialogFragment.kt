/*
 * A bottom dialog offering audit choices. A caller builds it with newInstance, which stores a
 * status string in the arguments, and registers an OnItemClickListener. Clicks from the layout go
 * to ProxyClick. An audit click passes its integer type to the listener and then dismisses the
 * dialog, while cancel only dismisses.
 */
package com.gartenor.febore.ui.view.point.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentWithdrawAuditDialogBinding

class WithdrawAuditDialogFragment:BaseDialogFragment() {
    private var status = ""
    private var _binding:FragmentWithdrawAuditDialogBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Optional; when it is null, an audit click still dismisses the dialog but reports nothing.
     */
    private var listener:OnItemClickListener? = null

    fun setOnItemClickListener(listener:OnItemClickListener){
        this.listener = listener
    }
    companion object{
        @JvmStatic
        fun newInstance(status:String) =
            WithdrawAuditDialogFragment().apply {
                // The value travels in the arguments Bundle, so it is restored when the fragment
                // is recreated, and onCreate reads it back.
                arguments = Bundle().apply {
                    putString("status",status)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWithdrawAuditDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showDialog(mBinding.bottomGroup)
        // Exposes ProxyClick to the data-bound layout, which invokes these handlers on click.
        mBinding.click = ProxyClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty string when the key is absent.
            status = it.getString("status","")
        }
    }
    inner class ProxyClick{
       fun onAuditClick(type:Int){
            // The listener runs before the dismissal starts, while the binding is still in place.
            listener?.setOnItemClick(type)
            dismissDialog(mBinding.bottomGroup)
        }

        fun onCancelClick() {
            dismissDialog(mBinding.bottomGroup)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun createObserver() {
    }

    override fun eventMessageOk(message: EventMessage) {
    }

    interface OnItemClickListener{
        /**
         * Receives the type passed to onAuditClick, even though the parameter is named status.
         */
        fun setOnItemClick(status:Int)
    }
}
