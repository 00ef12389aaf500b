/*
 * A three-button hint dialog that reports the user's choice to a single listener and then closes
 * itself. The create and watch-ad buttons call the matching listener method before dismissing, and
 * the close button only dismisses. The listener is set through setOnItemClickListener after the
 * dialog is shown; if it is still null at click time, a button only closes the dialog.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsavel.tools.utils.event.EventMessage
import com.gartenor.febore.base.BaseDialogFragment
import com.gartenor.febore.databinding.FragmentOpenBoxHintDialogBinding

/**
 * 开盲盒提示
 */
class OpenBoxHintDialog : BaseDialogFragment() {

    private var param: String? = null
    private var _binding: FragmentOpenBoxHintDialogBinding? = null
    private val mBinding get() = _binding!!
    /**
     * Set by the caller after showing; it is only read inside click handlers.
     */
    private var listener: OnItemClickListener? = null

    companion object {

        @JvmStatic
        fun newInstance(param: String) =
            OpenBoxHintDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM", param)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpenBoxHintDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getString("ARG_PARAM")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.click = ProxyClick()
    }

    override fun createObserver() {
       
    }

    inner class ProxyClick {
        fun onCreateBoxClick() {
            // The listener runs before dismiss, so the caller acts while this dialog is still
            // attached.
            listener?.setOnCreateClick()
            dismiss()
        }

        fun onWatchAdClick() {
            listener?.setOnWatchAdClick()
            dismiss()
        }

        fun onCloseClick() {
            // Closes without notifying the listener.
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface  OnItemClickListener {
        fun setOnCreateClick()

        fun setOnWatchAdClick()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the binding is not used once the fragment is destroyed.
        _binding = null
    }

    override fun eventMessageOk(message: EventMessage) {

    }


}
